// Stand-in for the report engine's API (the engine is its maker's and not available here).
package bios.report.api.customize;

/**
 * 自定义单元格
 */
public interface CustomCell {

	Object calculate(Object[] params);

	byte[] getImage(int width, int height);

	String renderHtml(int width, int height);
}
