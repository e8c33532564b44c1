/*
 * Parses one node of a knowledge-point tree from JSON and derives a study status from its problem
 * counts. fromJson first reads the counts and knowledgeId into locals, because the status rules
 * need them. It then sets the fields, picks studyStatus as -1, 0, 1 or 2, and finally recurses
 * into childList so that each child is built the same way before it is appended. Each node owns
 * its own child list, so no nodes share one.
 */
package com.example.examda.module.newQuesBank.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 考点数据
 */
public class KnowledgeChapter {
	private String chapterId;// 章节ID
	private String chapterName;// 章节名
	private String knowledgeId;// 考点ID
	private String knowledgeName;// 考点名称
	private String parentId;// 父节点ID
	private int problemCount;// 试题数量
	private int finishProblemCount;// 已完成试题数量
	private int errorProblemCount;// 错题数量
	/**
	 * Only stored here: it has no getter, and the study status ignores it.
	 */
	private double accuracy;// 正确率
	private int forecastScore;// 预测分数
	private int forecastRatio;// 预测分数占比
	private String examTypeId;// 试题类型ID
	private String examType;// 试题类型
	private int isForecast;// 是否预测
	/**
	 * Derived in fromJson from the counts; a "studyStatus" key in the JSON is never read, and
	 * setStudyStatus overwrites the derived value.
	 */
	private int studyStatus;// 学习状态

	/**
	 * Never null. fromJson fills it in array order.
	 */
	private List childList = new ArrayList();

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public String getKnowledgeId() {
		return knowledgeId;
	}

	public void setKnowledgeId(String knowledgeId) {
		this.knowledgeId = knowledgeId;
	}

	public void setKnowledgeName(String knowledgeName) {
		this.knowledgeName = knowledgeName;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public int getProblemCount() {
		return problemCount;
	}

	public void setProblemCount(int problemCount) {
		this.problemCount = problemCount;
	}

	public int getFinishProblemCount() {
		return finishProblemCount;
	}

	public void setFinishProblemCount(int finishProblemCount) {
		this.finishProblemCount = finishProblemCount;
	}

	public void setErrorProblemCount(int errorProblemCount) {
		this.errorProblemCount = errorProblemCount;
	}

	public void setAccuracy(double accuracy) {
		this.accuracy = accuracy;
	}

	public int getForecastScore() {
		return forecastScore;
	}

	public void setForecastScore(int forecastScore) {
		this.forecastScore = forecastScore;
	}

	public int getForecastRatio() {
		return forecastRatio;
	}

	public void setForecastRatio(int forecastRatio) {
		this.forecastRatio = forecastRatio;
	}

	public void setExamTypeId(String examTypeId) {
		this.examTypeId = examTypeId;
	}

	public String getExamType() {
		return examType;
	}

	public void setExamType(String examType) {
		this.examType = examType;
	}

	public void setIsForecast(int isForecast) {
		this.isForecast = isForecast;
	}

	public int getIsForecast() {
		return this.isForecast;
	}

	public void setStudyStatus(int studyStatus) {
		this.studyStatus = studyStatus;
	}

	public int getStudyStatus() {
		return studyStatus;
	}

	public List getChildList() {
		return this.childList;
	}

	public void addChild(KnowledgeChapter child) {
		this.childList.add(child);
	}

	/**
	 * Builds a node and its children recursively. Missing counts read as 0 and a missing accuracy
	 * reads as NaN.
	 */
	public static KnowledgeChapter fromJson(JSONObject obj) {
		// The child list starts empty for each new node, so addChild can append without a null
		// check.
		KnowledgeChapter kc = new KnowledgeChapter();
		// The counts are held in locals because both the setters and the status rules below use
		// them.
		int finishProblemCount = obj.optInt("finishProblemCount");
		int problemCount = obj.optInt("problemCount");
		int errorProblemCount = obj.optInt("errorProblemCount");
		String knowledgeId = obj.optString("knowledgeId");

		kc.setAccuracy(obj.optDouble("accuracy"));
		kc.setChapterId(obj.optString("chapterId"));
		kc.setChapterName(obj.optString("chapterName"));
		kc.setErrorProblemCount(errorProblemCount);
		kc.setExamType(obj.optString("examType"));
		kc.setExamTypeId(obj.optString("examTypeId"));
		kc.setFinishProblemCount(finishProblemCount);
		kc.setForecastRatio(obj.optInt("forecastRatio"));
		kc.setForecastScore(obj.optInt("forecastScore"));
		kc.setKnowledgeId(knowledgeId);
		kc.setKnowledgeName(obj.optString("knowledgeName"));
		kc.setProblemCount(problemCount);
		kc.setParentId(obj.optString("parentId"));
		kc.setIsForecast(obj.optInt("isForecast"));

		// -1 remains when problemCount is 0 or knowledgeId is "0". A missing knowledgeId reads as
		// "", which does not count as "0".
		int studyStatus = -1;

		// 1 when nothing is done yet, or everything is done with errors. For example, 10 problems
		// with 0 done gives 1, and 10 of 10 done with 2 errors gives 1.
		if (((finishProblemCount == 0 && problemCount > 0)
				|| (errorProblemCount > 0 && problemCount > 0 && finishProblemCount == problemCount)) && !knowledgeId.equals("0")) {
			studyStatus = 1;
		} else if (finishProblemCount == problemCount && errorProblemCount == 0 && problemCount > 0 && !knowledgeId.equals("0")) {
			studyStatus = 2;
		} else if (problemCount > 0 && !knowledgeId.equals("0")) {
			studyStatus = 0;
		}

		// The value stored is always one of -1, 0, 1 or 2.
		kc.setStudyStatus(studyStatus);

		JSONArray childArray = obj.optJSONArray("childList");
		// A missing childList gives a leaf with an empty list.
		int length = childArray != null ? childArray.length() : 0;
		JSONObject childObj = null;

		// Children are parsed depth first and appended in array order, so a child's whole subtree
		// is built before its next sibling is started.
		for (int i = 0; i < length; i++) {
			childObj = childArray.optJSONObject(i);

			kc.addChild(KnowledgeChapter.fromJson(childObj));
		}

		return kc;
	}
}
