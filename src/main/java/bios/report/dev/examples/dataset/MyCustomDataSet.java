/*
 * Builds a six-column book list with a publication date column, which the report engine reads
 * through the ArrayDataSet methods. applyParams must run before getMetaData, getRowCount or
 * getRowData, because it creates both the header array and the row list. Before that, getRowCount
 * and getRowData throw NullPointerException and getMetaData returns null. The parameters passed in
 * are ignored.
 */
package bios.report.dev.examples.dataset;

import bios.report.api.customize.ArrayDataSet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyCustomDataSet implements ArrayDataSet {
	
	private String[] metaData;
	/**
	 * Raw List of Object[] rows, each ordered like metaData: title, author, publisher, date, price
	 * and ISBN.
	 */
	private List data;

	public String[] getMetaData() {
		return metaData;
	}

	public int getRowCount() {
		// After a complete build this returns 14.
		return data.size();
	}

	public Object[] getRowData(int rowIndex) {
		// rowIndex must be between 0 and getRowCount()-1, or get throws IndexOutOfBoundsException.
		// The cast holds because only Object[] rows are added.
		return (Object[])data.get(rowIndex);
	}

	public void applyParams(Object[] params) {
		// Calling applyParams again replaces both fields with new objects instead of appending to
		// the old ones.
		metaData=new String[]{"书名","作者","出版社","出版日期","价格","ISBN"};
    data=new ArrayList();
    // The dates are written as yyyy-M-d and parsed with that pattern. The first ParseException
    // stops the list, keeping only the rows added before it while metaData stays complete.
    DateFormat df=new SimpleDateFormat("yyyy-M-d");
    try {
			data.add(new Object[]{"现代音响工程(修订版)","孙建京","人民邮电出版社",df.parse("2008-4-1"),new Float(45),"9787115170958"});
			data.add(new Object[]{"软件测试","王爱平","清华大学出版社",df.parse("2008-4-1"),new Float(17),"9787811232301"}); 
			data.add(new Object[]{"MAYA 8.5从入门到精通","(美)JOHN KUNDERT-GIBBS","电子工业出版社",df.parse("2008-4-1"),new Float(74),"9787121060199"}); 
			data.add(new Object[]{"UG NX 5中文版从入门到精通","暴风创新科技","人民邮电出版社",df.parse("2008-3-21"),new Float(52),"9787115173003"}); 
			data.add(new Object[]{"JAVA语言导学(第4版)(英文版)","(美)SHARON ZAKHOUR","人民邮电出版社",df.parse("2008-3-21"),new Float(69),"9787115173072"}); 
			data.add(new Object[]{"WINDOWS VISTA ULTIMATE宝典","(美)JOEL，JR.DURHAM","人民邮电出版社",df.parse("2008-3-21"),new Float(59),"9787115172600"}); 
			data.add(new Object[]{"ADOBE AFTER EFFECTS CS3经典教程","(美)ADOBE公司","人民邮电出版社",df.parse("2008-3-21"),new Float(55),"9787115174611"}); 
			data.add(new Object[]{"VERILOG HDL程序设计实例详解","张延伟","人民邮电出版社",df.parse("2008-3-21"),new Float(48),"9787115176325"}); 
			data.add(new Object[]{"PHP 5高级应用开发实践","(美)LARRY ULLMAN","人民邮电出版社",df.parse("2008-3-21"),new Float(55),"9787115173287"}); 
			data.add(new Object[]{"新编黑客攻防从入门到精通","孙连三","人民邮电出版社",df.parse("2008-3-21"),new Float(37.5),"9787115175717"}); 
			data.add(new Object[]{"CAXA制造工程师2006基础教程","成振洋","人民邮电出版社",df.parse("2008-3-10"),new Float(12.75),"9787115171047"}); 
			data.add(new Object[]{"例证51单片机(C语言版)","张义和","人民邮电出版社",df.parse("2008-3-10"),new Float(41.25),"9787115173263"}); 
			data.add(new Object[]{"计算机网络实用技术","付捷","人民邮电出版社",df.parse("2008-3-10"),new Float(19.80),"9787115171320"}); 
			data.add(new Object[]{"FLEX程序设计","(美)CHARLES E BROWN","人民邮电出版社",df.parse("2008-3-10"),new Float(41.25),"9787115176233"}); 
		} catch (ParseException e) {
			// The failure is only printed, so applyParams returns normally with a shorter list.
			e.printStackTrace();
		} 
	}
}
