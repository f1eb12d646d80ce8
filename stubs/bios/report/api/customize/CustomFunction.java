// Stand-in for the report engine's API (the engine is its maker's and not available here).
package bios.report.api.customize;

/**
 * 自定义函数
 */
public abstract class CustomFunction {

	private int[] cellSize = new int[2];

	public abstract Object calc(Object[] args);

	/**
	 * 函数所在单元格的大小 {宽, 高}
	 */
	public int[] getCellSize() {
		return cellSize;
	}

	/**
	 * 引擎在调用calc之前设置单元格大小
	 */
	public void setCellSize(int width, int height) {
		cellSize = new int[]{width, height};
	}
}
