/*
 * Serves up to six rows, one for each character of code, under a header in Chinese or English.
 * applyParams must run first, because it sets count, which caps the row count, and the language
 * flag.
 */
package bios.report.dev.examples.dataset;

import bios.report.api.customize.ArrayDataSet;
import bios.report.api.utils.UserContext;

public class CustomDataSet2 implements ArrayDataSet {

	private String code="零一二三四五";
	private int count;
	private boolean cn;
  
  public String[] getMetaData() {
    if (cn){
    	return new String[]{"代码","名称"};
    }else{
    	return new String[]{"CODE","NAME"};
    }
  }

  public int getRowCount() {
  	// The row count is min(count, 6); for example, count 4 gives 4 rows and count 10 gives 6.
  	if(count<code.length()){
  		return count;
  	}
    return code.length();
  }

  public Object[] getRowData(int rowIndex) {
    Object[] row = new Object[2];
    row[0] = new Integer(rowIndex);
    String str = String.valueOf(code.charAt(rowIndex));
    UserContext uc = UserContext.getCurrentUserContext();
    if (uc!=null){
    	// Inside a user context, the session id is appended to each name cell.
    	str = str+" : " + uc.getRequest().getSession().getId();
    }
    row[1] = str;
    return row;
  }
  
  public void applyParams(Object[] params) {
  	count=((Integer)params[0]).intValue();
  	cn="CN".equals(params[1]);
  }

}
