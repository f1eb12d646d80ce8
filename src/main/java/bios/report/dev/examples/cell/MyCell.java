/*
 * Implements a custom report cell with three renderings: calculate turns its parameters into a
 * Boolean that the cell shows as a checked or unchecked state, getImage reads an image file from
 * disk into a byte array, and renderHtml returns a fixed anchor fragment. The methods share no
 * state, so the host can call them in any order.
 */
package bios.report.dev.examples.cell;

import bios.report.api.customize.CustomCell;
import bios.report.api.utils.LoggerUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 自定义单元格范例
 */
public class MyCell implements CustomCell {
  
	/**
	 * 计算自定义单元格显示内容
	 * @param params 单元格参数
	 */
	public Object calculate(Object[] params) {
		//把参数输出
    for(int i=0;i<params.length;i++){
    	// Every parameter is logged at debug level, including null entries, which string
    	// concatenation prints as null.
    	LoggerUtil.debug("自定义单元格参数: "+params[i]);
    }
    
    //返回Boolean类型对象，单元格显示为选中或未选中状态
		if(params.length>0){ 
			// Any non-empty parameter array gives true; for example, one parameter gives a checked
			// cell, and an empty array gives false.
			return new Boolean(true);
		}else{
			return new Boolean(false);
		}
	}
	
	// 返回自定义单元格为图片状态
	public byte[] getImage(int width, int height) {
		// Width and height are only logged, and the returned bytes do not depend on them.
		LoggerUtil.debug("高 "+width+" 宽 "+height);
		InputStream in = null;
		try {
      in = new FileInputStream("d:/image.jpg");
    
      ByteArrayOutputStream b =null;
      try
      {
          b=new ByteArrayOutputStream();
          byte[] buff=new byte[1024];
          int len=0;
          try {
  					// Copies the file in 1024-byte chunks until read returns -1, and each write
  					// uses len, so a short final chunk adds only the bytes actually read.
  					while((len=in.read(buff))!=-1){
  					    b.write(buff,0,len);
  					}
  					b.flush();
  		      return b.toByteArray();
          } catch (IOException e) {}
      }
      finally
      {
          // The stream is closed in finally, whether reading succeeded or failed.
          try {
              in.close();
          } catch (IOException e) {}
      }
    } catch (Exception e1) {
    }
    // Reached when opening or reading the file fails, so the caller gets null instead of an
    // exception.
    return null;
	}

	// 返回自定义单元格为链接状态
	public String renderHtml(int width, int height) {
		return "<a href='www.reports.example'>访问该链接</a>";
	}
}
