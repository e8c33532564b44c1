package com.example.examda.module.consult.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示：两位小数。
 */
public class MoneyFormatUtils {

	/**
	 * "12.5" gives "12.50", "3" gives "3.00" (rounded half up). null or blank gives "", text that
	 * is no number is shown as is.
	 */
	public static String format(String value) {
		if (value == null || value.trim().length() == 0) {
			return "";
		}
		try {
			return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return value;
		}
	}
}
