package com.example.examda.module.newQuesBank.bean;

import org.json.JSONObject;

/**
 * A paper in which the user answered questions wrong: its name, the share answered wrong in
 * percent, the wrong count and the exam type (kept as text; the launches parse it).
 */
public class ErrorExamRecord {
	private String name;
	private int percent = 0;
	private int errorCount = 0;
	private String examType;

	public String getName() {
		return name;
	}

	public int getPercent() {
		return percent;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public String getExamType() {
		return examType;
	}

	/**
	 * Reads name, percent, errorCount and examType; missing numbers are 0.
	 */
	public static ErrorExamRecord fromJson(JSONObject obj) {
		ErrorExamRecord record = new ErrorExamRecord();
		record.name = obj.optString("name");
		record.percent = obj.optInt("percent");
		record.errorCount = obj.optInt("errorCount");
		record.examType = obj.optString("examType");
		return record;
	}

}
