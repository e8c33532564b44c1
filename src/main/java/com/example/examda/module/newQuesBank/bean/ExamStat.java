/*
 * Holds one exam-statistics record read from a JSON object. The static fromJson creates an empty
 * instance, copies each of the sixteen keys through its setter and returns it; no field is derived
 * from another, so the record mirrors the JSON key for key. Only typeId, examCount,
 * rightExamCount, completedTf, addTime and title have getters, and the other ten fields are
 * written but never read inside this class.
 */
package com.example.examda.module.newQuesBank.bean;

import org.json.JSONObject;

/**
 * Exam statistics kept entirely as text, including score and counts. Callers must parse any
 * numbers themselves.
 */
public class ExamStat {
	private String id;
	private String classId;
	private String type;
	private String typeId;
	private String score;
	/**
	 * examCount, doneExamCount and rightExamCount are separate texts. Any rate must be worked out
	 * by the caller after parsing; for example "8" right out of "10" done gives 0.8.
	 */
	private String examCount;
	private String doneExamCount;
	private String rightExamCount;
	private String completedTf;
	/**
	 * count comes from its own "count" key and is not tied to examCount in any way.
	 */
	private String count;
	/**
	 * addTime and timeVal are read from two different keys, and neither is computed from the
	 * other.
	 */
	private String addTime;
	private String timeVal;
	private String sourceId;
	private String title;
	private String userId;
	private String examType;
	public void setId(String id) {
		this.id = id;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getExamCount() {
		return examCount;
	}
	public void setExamCount(String examCount) {
		this.examCount = examCount;
	}
	public void setDoneExamCount(String doneExamCount) {
		this.doneExamCount = doneExamCount;
	}
	public String getRightExamCount() {
		return rightExamCount;
	}
	public void setRightExamCount(String rightExamCount) {
		this.rightExamCount = rightExamCount;
	}
	public String getCompletedTf() {
		return completedTf;
	}
	public void setCompletedTf(String completedTf) {
		this.completedTf = completedTf;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public void setTimeVal(String timeVal) {
		this.timeVal = timeVal;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setExamType(String examType) {
		this.examType = examType;
	}
	
	/**
	 * optString turns numbers into their text, so 85 becomes "85" and 85.5 becomes "85.5". A
	 * missing key gives "" and a JSON null gives "null", so callers that parse must handle both.
	 */
	public static ExamStat fromJson(JSONObject obj) {
		// Each call builds a fresh instance, so records parsed from different objects share no
		// state.
		ExamStat stat = new ExamStat();
		
		stat.setId(obj.optString("id"));
		stat.setClassId(obj.optString("classId"));
		stat.setType(obj.optString("type"));
		stat.setTypeId(obj.optString("typeId"));
		stat.setScore(obj.optString("score"));
		stat.setExamCount(obj.optString("examCount"));
		stat.setDoneExamCount(obj.optString("doneExamCount"));
		stat.setRightExamCount(obj.optString("rightExamCount"));
		// completedTf is text too, so compare it as a string, not as a boolean.
		stat.setCompletedTf(obj.optString("completedTf"));
		stat.setCount(obj.optString("count"));
		stat.setAddTime(obj.optString("addTime"));
		stat.setTimeVal(obj.optString("timeVal"));
		stat.setSourceId(obj.optString("sourceId"));
		stat.setTitle(obj.optString("title"));
		stat.setUserId(obj.optString("userId"));
		stat.setExamType(obj.optString("examType"));
		
		// Setters and fromJson leave no field null, since optString never returns null.
		return stat;
	}
}
