// Stand-in for the report engine's API (the engine is its maker's and not available here).
package bios.report.api.utils;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * 当前请求的用户上下文，由引擎设置
 */
public class UserContext {

	private static final ThreadLocal<UserContext> CURRENT = new ThreadLocal<UserContext>();
	private static ServletContext servletContext;

	private final HttpServletRequest request;

	private UserContext(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * 当前线程的上下文，请求之外为null
	 */
	public static UserContext getCurrentUserContext() {
		return CURRENT.get();
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public static ServletContext getServletContext() {
		return servletContext;
	}

	/**
	 * 引擎在请求开始时设置，请求为null时清除当前上下文
	 */
	public static void setCurrent(ServletContext context, HttpServletRequest request) {
		servletContext = context;
		if(request==null) {
			CURRENT.remove();
		} else {
			CURRENT.set(new UserContext(request));
		}
	}
}
