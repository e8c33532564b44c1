/*
 * Carries the metadata of one exam paper, copied from a JSON object by fromJson, which reads each
 * key with the opt accessor for its type and passes it to the matching setter. Only paperId,
 * classId, paperName, clickNum and problemCount can be read back through getters; the remaining
 * fields are written but stay private here. Absent keys fall back to empty strings, 0 or false, so
 * a partial JSON object still yields a fully populated instance.
 */
package com.example.examda.module.newQuesBank.bean;

import org.json.JSONObject;

public class PaperInfo {
	private String id;
	private String paperId;// 试卷ID
	private String classId;// 课程ID
	private String paperName;// 试卷名称
	private String title;// 试卷标题
	private int examTime = 0;// 考试时长
	private String addDate;// 添加时间
	private String editer;
	private int score = 0;// 试卷分数
	private int clickNum = 0;// 浏览量
	private int recTf = 0;// 是否推荐
	private int paperType = 0;// 试卷类型
	private int year = 0;// 年份
	private String sourceId;// 源ID
	private int areaCode = 0;
	private int price = 0;// 价格
	private int checkTf = 0;
	private int tikuTf = 0;
	private String msjj;// 试卷简介
	private String notes;
	private String linkPaperId;
	private int digg = 0;// 点赞数
	private boolean courseTf = false;
	private String paperKey;
	private boolean hasPaperAns = false;
	private int openStatus = 0;
	private int reviewCount = 0;
	/**
	 * maxScore, passScore and score are parsed separately, and fromJson does not relate them to
	 * one another.
	 */
	private int maxScore = 0;
	private int passScore = 0;
	private String newsUrl;
	private int problemCount = 0;
	private int examType = 0;
	private String sourceName;
	private boolean isVideoPaper = false;
	/**
	 * Stored as a float while the JSON value is read as a double, so any precision beyond float is
	 * dropped in fromJson.
	 */
	private float avgScore = 0;

	public void setId(String id) {
		this.id = id;
	}

	public String getPaperId() {
		return paperId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setEditer(String editer) {
		this.editer = editer;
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

	public void setRecTf(int recTf) {
		this.recTf = recTf;
	}

	public void setPaperType(int paperType) {
		this.paperType = paperType;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode = areaCode;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setCheckTf(int checkTf) {
		this.checkTf = checkTf;
	}

	public void setTikuTf(int tikuTf) {
		this.tikuTf = tikuTf;
	}

	public void setMsjj(String msjj) {
		this.msjj = msjj;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setLinkPaperId(String linkPaperId) {
		this.linkPaperId = linkPaperId;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public void setCourseTf(boolean courseTf) {
		this.courseTf = courseTf;
	}

	public void setPaperKey(String paperKey) {
		this.paperKey = paperKey;
	}

	public void setHasPaperAns(boolean hasPaperAns) {
		this.hasPaperAns = hasPaperAns;
	}

	public void setOpenStatus(int openStatus) {
		this.openStatus = openStatus;
	}

	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public void setAvgScore(float avgScore) {
		this.avgScore = avgScore;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public void setPassScore(int passScore) {
		this.passScore = passScore;
	}

	public void setIsVideoPaper(boolean isVideoPaper) {
		this.isVideoPaper = isVideoPaper;
	}

	public int getProblemCount() {
		return problemCount;
	}

	public void setProblemCount(int problemCount) {
		this.problemCount = problemCount;
	}

	/**
	 * obj must be non-null. The object is returned as parsed, so a paper with an empty paperId or
	 * paperName comes back unchanged.
	 */
	public static PaperInfo fromJson(JSONObject obj) {
		PaperInfo paper = new PaperInfo();

		paper.setAddDate(obj.optString("addDate"));
		// optInt also converts numeric strings and drops fractions: "12" gives 12, 12.9 gives 12,
		// and anything it cannot parse gives 0.
		paper.setAreaCode(obj.optInt("areaCode"));
		// The default of 0 makes an absent or non-numeric avgScore become 0 instead of the NaN the
		// one-argument optDouble would return. The cast then narrows it to float, for example 87.5
		// stays 87.5.
		paper.setAvgScore((float) obj.optDouble("avgScore", 0));
		paper.setCheckTf(obj.optInt("checkTf"));
		paper.setClassId(obj.optString("classId"));
		paper.setClickNum(obj.optInt("clickNum"));
		// courseTf, isVideoPaper and hasPaperAns use optBoolean, so only a JSON true or the text
		// "true" sets them, and a numeric 1 reads as false. By contrast, the int flags such as
		// recTf and checkTf are read with optInt.
		paper.setCourseTf(obj.optBoolean("courseTf"));
		paper.setDigg(obj.optInt("digg"));
		paper.setEditer(obj.optString("editer"));
		paper.setExamTime(obj.optInt("examTime"));
		paper.setExamType(obj.optInt("examType"));
		paper.setYear(obj.optInt("year"));
		paper.setIsVideoPaper(obj.optBoolean("isVideoPaper"));
		paper.setTitle(obj.optString("title"));
		paper.setTikuTf(obj.optInt("tikuTf"));
		paper.setSourceName(obj.optString("sourceName"));
		paper.setSourceId(obj.optString("sourceId"));
		paper.setScore(obj.optInt("score"));
		paper.setReviewCount(obj.optInt("reviewCount"));
		paper.setRecTf(obj.optInt("recTf"));
		paper.setPrice(obj.optInt("price"));
		paper.setPassScore(obj.optInt("passScore"));
		paper.setPaperType(obj.optInt("paperType"));
		paper.setPaperName(obj.optString("paperName"));
		paper.setPaperKey(obj.optString("paperKey"));
		paper.setPaperId(obj.optString("paperId"));
		paper.setOpenStatus(obj.optInt("openStatus"));
		paper.setNotes(obj.optString("notes"));
		paper.setHasPaperAns(obj.optBoolean("hasPaperAns"));
		paper.setId(obj.optString("id"));
		paper.setLinkPaperId(obj.optString("linkPaperId"));
		paper.setMaxScore(obj.optInt("maxScore"));
		paper.setMsjj(obj.optString("msjj"));
		paper.setNewsUrl(obj.optString("newsUrl"));
		// Like every key here, problemCount is read on its own, so reordering these calls changes
		// nothing.
		paper.setProblemCount(obj.optInt("problemCount"));

		return paper;
	}
}
