/*
 * Reads and writes java.util.Properties files in a chosen charset, using UTF-8 by default.
 * loadProperties is the one reader: getProperty and loadMap both build on it. A missing directory,
 * a missing file or a read error each give an empty result instead of an exception. setProperty
 * rewrites the whole file with one key changed, and its errors are printed and swallowed.
 */
package com.peltelin.driver.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

/**
 * Properties文件读写帮助类
 */
public final class PropertiesUtil {

	private PropertiesUtil() {}

	public static Properties loadProperties(String filePath) {
		return loadProperties(filePath, "utf-8");
	}

	public static Properties loadProperties(String filePath, String charsetName) {
		Properties properties = new Properties();
		try {
			File file = new File(filePath);
			// A path with no parent directory is taken relative to the working directory.
			if (!new File(file.getAbsoluteFile().getParent()).exists()) {
				return properties;
			} else if (!file.exists()) {
				return properties;
			}
			Reader in = new InputStreamReader(new FileInputStream(file), charsetName);
			try {
				// The reader is closed in the finally block even when load fails. The failure then
				// reaches the outer catch, and the properties object is still returned.
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return properties;
	}

	public static String getProperty(String filePath, String key) {
		return getProperty(filePath, "utf-8", key);
	}

	public static String getProperty(String filePath, String charsetName, String key) {
		Properties properties = loadProperties(filePath, charsetName);
		// Returns null when the key is absent or the file cannot be read.
		return properties.getProperty(key);
	}

	public static void setProperty(String filePath, String key, String value) {
		setProperty(filePath, "utf-8", key, value);
	}

	public static void setProperty(String filePath, String charsetName, String key, String value) {
		try {
			// The existing entries are loaded first because opening the output stream truncates
			// the file. Without this, storing would keep only this one key; a file that fails to
			// load is left as it is.
			Properties properties = new Properties();
			if (new File(filePath).exists()) {
				Reader in = new InputStreamReader(new FileInputStream(filePath), charsetName);
				try {
					properties.load(in);
				} finally {
					in.close();
				}
			}
			properties.setProperty(key, value);
			Writer out = new OutputStreamWriter(new FileOutputStream(filePath), charsetName);
			try {
				// store writes a "#" line for the empty comment and a timestamp comment before the
				// entries. Comments from the old file are not kept, and the order of entries may
				// change.
				properties.store(out, "");
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static HashMap<String, String> loadMap(String filePath) {
		return loadMap(filePath, "utf-8");
	}

	public static HashMap<String, String> loadMap(String filePath, String charsetName) {
		HashMap<String, String> map = new HashMap<String, String>();
		Properties pro = loadProperties(filePath, charsetName);
		Enumeration<?> en = pro.propertyNames();
		while (en.hasMoreElements()) {
			// Duplicate keys in the file were already merged during load, so each name appears
			// only once in the map.
			String key = (String) en.nextElement();
			map.put(key, pro.getProperty(key));
		}
		return map;
	}
}
