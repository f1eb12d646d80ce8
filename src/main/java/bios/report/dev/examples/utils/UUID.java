package bios.report.dev.examples.utils;

/**
 * 随机UUID
 */
public class UUID {

	private final String id = java.util.UUID.randomUUID().toString();

	public static UUID randomUUID() {
		return new UUID();
	}

	@Override
	public String toString() {
		return id;
	}
}
