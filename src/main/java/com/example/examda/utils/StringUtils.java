package com.example.examda.utils;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * Replaces every occurrence of target in text. A null text is returned as is, a null or empty
	 * target changes nothing, and a null replacement counts as "".
	 */
	public static String replace(String text, String target, String replacement) {
		if (text == null || target == null || target.length() == 0) {
			return text;
		}
		return text.replace(target, replacement == null ? "" : replacement);
	}
}
