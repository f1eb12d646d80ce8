/*
 * Downloads the bytes at the URL given as the first argument with an HTTP GET and returns them as
 * a byte array, or logs the error and returns null if anything fails.
 */
package bios.report.dev.examples.function;

import bios.report.api.customize.CustomFunction;
import bios.report.api.utils.LoggerUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 传递图片连接并渲染
 */
public class UrlImage extends CustomFunction {

	@Override
	public Object calc(Object[] args) {
		String path = (String)args[0];
		try {
			// A URL whose connection is not HTTP fails the cast below and also ends in the null
			// result.
			URL url = new URL(path);
			// 得到连接
			HttpURLConnection urlc = (HttpURLConnection)url.openConnection();  
			// 设置请求类型
			urlc.setRequestMethod("GET");
			// 获取输入流
			try (InputStream in = urlc.getInputStream()) {
				// 为字节输出流申请缓冲区
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] tmp = new byte[1024];
				int i = 0;
				// 开始循环下载
				while((i=in.read(tmp))>=0) {
					out.write(tmp, 0, i);
				}
				return out.toByteArray();
			} finally {
				// 断开连接
				urlc.disconnect();
			}
		} catch(Exception e) {
			LoggerUtil.error("图片获取失败", e);
			return null;
		}
	}

}
