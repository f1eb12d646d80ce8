// Stand-in for the report engine's API (the engine is its maker's and not available here).
package bios.report.api.customize;

/**
 * 简单数组数据集
 */
public abstract class SimpleArrayDataSet {

	public abstract Object[][] getDataArray();

	public abstract void applyParams(Object[] params);
}
