/*
 * Supplies one of two fixed tables to the simple array data set base class. applyParams reads flag
 * from the first parameter and rebuilds both tables. getDataArray then returns the 14 five-column
 * book rows when flag is 1, and the 5 three-column letter rows for any other value. Before
 * applyParams has run, getDataArray returns null.
 */
package bios.report.dev.examples.dataset;

import bios.report.api.customize.SimpleArrayDataSet;

public class MyArrayDataSet extends SimpleArrayDataSet {
	
	private Object[][] data1;
	private Object[][] data2;
	/**
	 * Table selector: 1 picks data1, and any other value picks data2.
	 */
	private int flag;

	public Object[][] getDataArray() {
		if(flag==1){
      return data1;
    }else{
    	return data2;
    }
	}

	public void applyParams(Object[] params) {
		// The first parameter must be an Integer, or the cast throws ClassCastException before
		// either table is built.
		flag=((Integer)params[0]).intValue();
  	// Each data1 row holds a title, author, publisher, Float price and ISBN, in that order.
  	data1=new Object[14][];
  	data1[0]=new Object[]{"现代音响工程(修订版)","孙建京","人民邮电出版社",new Float(45),"9787115170958"};
  	data1[1]=new Object[]{"软件测试","王爱平","清华大学出版社",new Float(17),"9787811232301"}; 
  	data1[2]=new Object[]{"MAYA 8.5从入门到精通","(美)JOHN KUNDERT-GIBBS","电子工业出版社",new Float(74),"9787121060199"}; 
  	data1[3]=new Object[]{"UG NX 5中文版从入门到精通","暴风创新科技","人民邮电出版社",new Float(52),"9787115173003"}; 
  	data1[4]=new Object[]{"JAVA语言导学(第4版)(英文版)","(美)SHARON ZAKHOUR","人民邮电出版社",new Float(69),"9787115173072"}; 
  	data1[5]=new Object[]{"WINDOWS VISTA ULTIMATE宝典","(美)JOEL，JR.DURHAM","人民邮电出版社",new Float(59),"9787115172600"}; 
  	data1[6]=new Object[]{"ADOBE AFTER EFFECTS CS3经典教程","(美)ADOBE公司","人民邮电出版社",new Float(55),"9787115174611"}; 
  	data1[7]=new Object[]{"VERILOG HDL程序设计实例详解","张延伟","人民邮电出版社",new Float(48),"9787115176325"}; 
  	data1[8]=new Object[]{"PHP 5高级应用开发实践","(美)LARRY ULLMAN","人民邮电出版社",new Float(55),"9787115173287"}; 
  	data1[9]=new Object[]{"新编黑客攻防从入门到精通","孙连三","人民邮电出版社",new Float(37.5),"9787115175717"};
  	data1[10]=new Object[]{"CAXA制造工程师2006基础教程","成振洋","人民邮电出版社",new Float(12.75),"9787115171047"}; 
  	data1[11]=new Object[]{"例证51单片机(C语言版)","张义和","人民邮电出版社",new Float(41.25),"9787115173263"}; 
  	data1[12]=new Object[]{"计算机网络实用技术","付捷","人民邮电出版社",new Float(19.80),"9787115171320"}; 
  	data1[13]=new Object[]{"FLEX程序设计","(美)CHARLES E BROWN","人民邮电出版社",new Float(41.25),"9787115176233"}; 

    // data2 rows have only three columns, so changing flag also changes the column count the
    // report sees.
    data2=new Object[5][];
  	data2[0]=new Object[]{"AAA","BBB","CCC"};
  	data2[1]=new Object[]{"DDD","EEE","FFF"};
  	data2[2]=new Object[]{"GGG","HHH","III"};
  	data2[3]=new Object[]{"JJJ","KKK","LLL"};
  	data2[4]=new Object[]{"MMM","NNN","OOO"};
	}
}
