/*
 * Holds one class entry parsed from a JSON object; fromJson reads every field by its same-named
 * key and passes it through the matching setter. Integer flags such as isPay and isPublic come
 * from optInt, so an absent or non-numeric key leaves 0, while isFree is a real boolean read with
 * optBoolean. Several fields (id, classId, userId, validDate, complete, sortId, memberCount) have
 * setters only, so they are filled here but cannot be read back through this class.
 */
package com.example.examda.module.newQuesBank.bean;

import org.json.JSONObject;

public class ClassItem {
	private String id;
	private String classId;
	private String classChildId;
	private String classChildName;
	private int programCount = 0;
	private int memberCount = 0;
	private String userId;
	private int isPay = 0;
	private int isPublic = 0;
	/**
	 * Unlike the int flags around it, this is a boolean. optBoolean sets it true only for a JSON
	 * true or the string "true" in any letter case, and anything else, including an absent key,
	 * gives false.
	 */
	private boolean isFree = false;
	private String validDate;
	private int complete = 0;
	private String sortId;
	private int isYaTi = 0;// 是否为押题
	private int isZhenTi = 0;// 是否为真题

	public void setId(String id) {
		this.id = id;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassChildId() {
		return classChildId;
	}

	public void setClassChildId(String classChildId) {
		this.classChildId = classChildId;
	}

	public String getClassChildName() {
		return classChildName;
	}

	public void setClassChildName(String classChildName) {
		this.classChildName = classChildName;
	}

	public int getProgramCount() {
		return programCount;
	}

	public void setProgramCount(int programCount) {
		this.programCount = programCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getIsPay() {
		return isPay;
	}

	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}

	public int getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	public void setIsFree(boolean isFree) {
		this.isFree = isFree;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public int getIsYaTi() {
		return isYaTi;
	}

	public void setIsYaTi(int isYaTi) {
		this.isYaTi = isYaTi;
	}

	public int getIsZhenTi() {
		return isZhenTi;
	}

	public void setIsZhenTi(int isZhenTi) {
		this.isZhenTi = isZhenTi;
	}

	/**
	 * Each key is read on its own, so the order of these calls does not matter. Absent string keys
	 * become empty strings, not null.
	 */
	public static ClassItem fromJson(JSONObject obj) {
		ClassItem classItem = new ClassItem();

		classItem.setId(obj.optString("id"));
		classItem.setClassChildId(obj.optString("classChildId"));
		classItem.setClassId(obj.optString("classId"));
		classItem.setClassChildName(obj.optString("classChildName"));
		classItem.setComplete(obj.optInt("complete"));
		classItem.setIsFree(obj.optBoolean("isFree"));
		classItem.setIsPay(obj.optInt("isPay"));
		classItem.setIsPublic(obj.optInt("isPublic"));
		classItem.setMemberCount(obj.optInt("memberCount"));
		classItem.setProgramCount(obj.optInt("programCount"));
		classItem.setValidDate(obj.optString("validDate"));
		classItem.setUserId(obj.optString("userId"));
		classItem.setSortId(obj.optString("sortId"));
		classItem.setIsYaTi(obj.optInt("isYaTi"));
		classItem.setIsZhenTi(obj.optInt("isZhenTi"));

		return classItem;
	}
}
