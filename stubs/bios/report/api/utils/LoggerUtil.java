// Stand-in for the report engine's API (the engine is its maker's and not available here).
package bios.report.api.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 日志工具
 */
public class LoggerUtil {

	private static final Logger LOGGER = Logger.getLogger("bios.report");

	public static void debug(String message) {
		LOGGER.fine(message);
	}

	public static void error(String message) {
		LOGGER.severe(message);
	}

	public static void error(String message, Throwable e) {
		LOGGER.log(Level.SEVERE, message, e);
	}
}
