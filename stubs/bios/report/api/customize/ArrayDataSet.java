// Stand-in for the report engine's API (the engine is its maker's and not available here).
package bios.report.api.customize;

/**
 * 自定义数组数据集
 */
public interface ArrayDataSet {

	String[] getMetaData();

	int getRowCount();

	Object[] getRowData(int rowIndex);

	void applyParams(Object[] params);
}
