package com.example.examda.module.consult.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示。The server sends a date either as text ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
 * "yyyy-MM-dd") or as milliseconds written in digits.
 */
public class DateFormatUtils {

	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	/**
	 * 日期和时间："yyyy-MM-dd HH:mm". null gives "", text that is no date is shown as is.
	 */
	public static String format(String value) {
		return format(value, "yyyy-MM-dd HH:mm");
	}

	/**
	 * 只有日期："yyyy-MM-dd". null gives "", text that is no date is shown as is.
	 */
	public static String formatDate(String value) {
		return format(value, "yyyy-MM-dd");
	}

	private static String format(String value, String pattern) {
		if (value == null) {
			return "";
		}
		Date date = parse(value.trim());
		if (date == null) {
			return value;
		}
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	private static Date parse(String text) {
		if (text.length() == 0) {
			return null;
		}
		if (text.matches("\\d+")) {
			try {
				return new Date(Long.parseLong(text));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		for (String pattern : PATTERNS) {
			SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
			parser.setLenient(false);
			try {
				return parser.parse(text);
			} catch (ParseException e) {
				// 试下一种格式
			}
		}
		return null;
	}
}
