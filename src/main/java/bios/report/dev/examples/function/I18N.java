/*
 * Looks up a key in a properties file read from the web application's /i18n folder, choosing
 * info_<lan>.properties when a second argument is given and info.properties otherwise, and returns
 * null when the file is missing, the key is absent or reading fails.
 */
package bios.report.dev.examples.function;

import bios.report.api.customize.CustomFunction;
import bios.report.api.utils.LoggerUtil;
import bios.report.api.utils.UserContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 国际化函数
 */
public class I18N extends CustomFunction {

	@Override
	public Object calc(Object[] args) {
		String key = (String)args[0];
		return getI18nString(key, args.length>1?(String)args[1]:null);
	}
	
	/**
	 * 获取
	 * @param key
	 * @param lan
	 * @return
	 */
	private String getI18nString(String key, String lan) {
		// 国际化资源文件名
		String file = "info";
		if(lan!=null) {
			// For example, lan "en" gives the path /i18n/info_en.properties.
			file = new StringBuilder(file).append("_").append(lan).toString();
		}
		// 获取流对象
		InputStream in = UserContext.getServletContext().getResourceAsStream(new StringBuilder("/i18n/").append(file).append(".properties").toString());
		if(in==null) {
			return null;
		}
		// 读取配置
		Properties properties = new Properties();
		try {
			// Properties.load reads the stream as ISO-8859-1, so non-Latin text needs unicode
			// escapes in the file.
			properties.load(in);
			return properties.getProperty(key);
		} catch(IOException e) {
			LoggerUtil.error(new StringBuilder("读取国际化文件出错[").append(e.getMessage()).append("]").toString());
			return null;
		} finally {
			if(in!=null) {
				try {
					in.close();
				} catch(Exception e) {
				}
			}
		}
	}

}
