/*
 * Builds an HTML fragment that draws a FusionCharts chart: calc unpacks the arguments into fields,
 * renderChart picks the swf file by chart type and writes a container div plus a script, and
 * getChartXml turns the fields into the chart's XML data, which escapeJs then embeds in a
 * JavaScript string. The fields are instance state set by calc and read by the render methods, so
 * calc must run before them on each call.
 */
package bios.report.dev.examples.function;

import bios.report.api.customize.CustomFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * Flash图表函数
 */
public class FlashChart extends CustomFunction {
	
	private String chartType;
	private String title;
	private String xName;
	private String yName;
	private List categories;
	private String[] seriesName;
	private List[] seriesData;

	@Override
	public Object calc(Object[] args) {
		// 图形基础信息
		this.chartType = (String)args[0];
		this.title = (String)args[1];
		this.xName = (String)args[2];
		this.yName = (String)args[3];
		this.categories = (List)args[4];
		// 图形系列信息
		List nameList = new ArrayList();
		List dataList = new ArrayList();
		// Arguments from index 5 come in name/data pairs; for example, nine arguments give the
		// series (args[5], args[6]) and (args[7], args[8]), while an odd count past index 4 makes
		// args[i+1] throw ArrayIndexOutOfBoundsException.
		for(int i=5;i<args.length;i+=2) {
			nameList.add(args[i]);
			dataList.add(args[i+1]);
		}
		// Each series name must be a String and each data value a List, or storing it into the
		// typed array throws ArrayStoreException.
		this.seriesName = (String[])nameList.toArray(new String[0]);
		this.seriesData =(List[])dataList.toArray(new List[0]); 
		// 渲染图形
		return renderChart();
	}
	
	private String renderChart() {
		StringBuffer buf = new StringBuffer();
		String chartId = getChartId();
		// Chart types other than pie, bar and line keep this default file.
		String swf = "FCF_Pie3D.swf";
		if("pie".equals(chartType)) {
			swf = "Pie3D.swf";
		} else if("bar".equals(chartType)) {
			swf = "MSColumn3D.swf";
		} else if("line".equals(chartType)) {
			swf = "MSLine.swf";
		}
		// size[0] and size[1] become the third and fourth FusionCharts constructor arguments, the
		// chart's width and height.
		int[] size = getCellSize();
		// 增加容器
		buf.append("<div id=\"").append(chartId).append("\" align=\"center\">FusionCharts.</div>");
		// 增加数据
		buf.append("<script type=\"text/javascript\">");
		buf.append("var chart = new FusionCharts(\"charts/").append(swf).append("\", \"ChartId\", \"").append(size[0]).append("\", \"").append(size[1]).append("\");");
		// The XML uses single-quoted attributes and sits inside a double-quoted JavaScript
		// literal; escapeJs turns quotes, backslashes, line breaks and angle brackets into escapes
		// so the data can neither end the string nor close the script tag.
		buf.append("chart.setDataXML(\"").append(escapeJs(getChartXml())).append("\");");
		buf.append("chart.render(\"").append(chartId).append("\")");
		buf.append("</script>");
		return buf.toString();
	}
	
	/**
	 * 构造ID
	 * @return
	 */
	private String getChartId() {
		// A fresh random UUID on each render keeps the div id distinct when several charts share a
		// page; the same id is later passed to chart.render.
		return new StringBuilder("chartdiv_").append(new MyUUID().calc(null)).toString();
	}

	/**
	 * 构造参数
	 * @return
	 */
	private String getChartXml() {
		StringBuffer xml = new StringBuffer();
		xml.append("<graph showNames='1' bgColor='99CCFF,FFFFFF' bgAlpha='40,100' baseFontSize='12' caption='").append(escapeXml(title)).append("' formatNumberScale='0' ");
		xml.append("xaxisname='").append(escapeXml(xName)).append("' ");
  		xml.append("yaxisname='").append(escapeXml(yName)).append("' >");
  		// Pie charts read only the first series, indexed by category position, so seriesData[0]
  		// needs at least as many items as there are categories.
  		if("pie".equals(chartType)) {
  			// 饼状图
	  		for(int i=0;i<categories.size();i++) {
	  			xml.append("<set name='").append(escapeXml(categories.get(i))).append("' value='").append(escapeXml(seriesData[0].get(i))).append("' />");
	  		}
  		} else {
  			// 其他
	  		xml.append("<categories>");
	  		for(int i=0;i<categories.size();i++) {
	  			xml.append("<category name='").append(escapeXml(categories.get(i))).append("' />");
	  		}
  	  		xml.append("</categories>");
  	  		for(int i=0;i<seriesName.length;i++) {
  	  			xml.append("<dataset seriesName='").append(escapeXml(seriesName[i])).append("' color='").append(getSerialColor(i)).append("' parentYAxis='S'>");
  	  			// Each dataset writes all of its own values, whatever the number of categories.
  	  			for(int j=0;j<seriesData[i].size();j++) {
  	  				xml.append("<set value='").append(escapeXml(seriesData[i].get(j))).append("' />");
  	  			}
  	  			xml.append("</dataset>");
  	  		}
  		}
  		xml.append("</graph>");
		return xml.toString();
	}
	
	/**
	 * XML属性值转义
	 * @param value
	 * @return
	 */
	private String escapeXml(Object value) {
		// String.valueOf turns a null value into the text "null" instead of failing.
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for(int i=0;i<s.length();i++) {
			char c = s.charAt(i);
			switch(c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * JavaScript字符串转义
	 * @param s
	 * @return
	 */
	private String escapeJs(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for(int i=0;i<s.length();i++) {
			char c = s.charAt(i);
			switch(c) {
			case '\\': sb.append("\\\\"); break;
			case '"': sb.append("\\\""); break;
			case '\'': sb.append("\\'"); break;
			case '<': sb.append("\\u003C"); break;
			case '>': sb.append("\\u003E"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 不同系列的颜色
	 * @param idx
	 * @return
	 */
	private String getSerialColor(int idx) {
		// 0：1D8BD1(蓝) 1：F1683C(橘红) 2：2AD62A(绿) 3：dbdc25(黄) 4：FDC12E(橘黄) 5：56B9F9(浅蓝)
		switch(idx) {
		case 0:
			return "1D8BD1";
		case 1:
			return "F1683C";
		case 2:
			return "2AD62A";
		case 3:
			return "DBDC25";
		case 4:
			return "FDC12E";
		case 5:
			return "56B9F9";
		// Series past index 5 reuse the first colour.
		default:
			return "1D8BD1";
		}
	}
	
}
