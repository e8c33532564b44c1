/*
 * Holds one history entry for a paper, filled from a JSON object by fromJson, which maps each key
 * to the field of the same name. Missing int keys become 0, missing boolean keys false and missing
 * strings empty. typeId, score, completedTf, paperExamType and historyIsJkMode are only written
 * here and have no getter in this class.
 */
package com.example.examda.module.newQuesBank.bean;

import org.json.JSONObject;

public class PaperHistory {
	private String paperId;
	private String paperName;
	private int typeId = 0;
	private int score = 0;
	private int clickNum = 0;
	private int examNum = 0;
	private int completedTf = 0;
	private boolean paperExamType = false;
	private boolean historyIsJkMode = false;// 是否为监控模式

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getClickNum() {
		return clickNum;
	}

	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}

	public int getExamNum() {
		return examNum;
	}

	public void setExamNum(int examNum) {
		this.examNum = examNum;
	}

	public void setCompletedTf(int completedTf) {
		this.completedTf = completedTf;
	}

	public void setPaperExamType(boolean paperExamType) {
		this.paperExamType = paperExamType;
	}

	public void setHistoryIsJkMode(boolean historyIsJkMode) {
		this.historyIsJkMode = historyIsJkMode;
	}

	public static PaperHistory fromJson(JSONObject obj) {
		PaperHistory History = new PaperHistory();

		History.setClickNum(obj.optInt("clickNum"));
		History.setCompletedTf(obj.optInt("completedTf"));
		History.setExamNum(obj.optInt("examNum"));
		// Boolean keys use optBoolean, which yields true only for a JSON true or the string "true"
		// in any case. A number such as 1 yields false.
		History.setHistoryIsJkMode(obj.optBoolean("historyIsJkMode"));
		History.setPaperExamType(obj.optBoolean("paperExamType"));
		History.setPaperId(obj.optString("paperId"));
		History.setPaperName(obj.optString("paperName"));
		History.setScore(obj.optInt("score"));
		History.setTypeId(obj.optInt("typeId"));

		return History;
	}
}
