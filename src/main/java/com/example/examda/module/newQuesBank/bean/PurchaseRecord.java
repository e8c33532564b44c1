/*
 * Holds one purchase record, including the buyer's details and the signing and expiry dates,
 * filled from JSON by fromJson. Most string keys are cleaned so that the literal text "null"
 * becomes an empty string. classId, productId and protocolId are copied exactly as optString
 * returns them, so they can still hold "null". The boolean isAutograph and the int expires come
 * through optBoolean and optInt and default to false and 0.
 */
package com.example.examda.module.newQuesBank.bean;

import org.json.JSONObject;

public class PurchaseRecord {
	private String productId;// 产品ID
	private String productName;// 产品标题
	private String protocolId;// 协议ID
	private String title;
	private boolean isAutograph = false;// 是否签名
	private String buyDate;// 购买时间
	/**
	 * Parsed separately from expiresDate; fromJson does not derive one from the other.
	 */
	private int expires = 0;// 过期天数
	private String expiresDate;// 过期时间
	private String userName;
	private String userIdCard;
	private String trueName;
	private String userPhone;
	private String autographDate;// 签名时间
	private String classId;// 课程ID
	private String className;// 课程名
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public String getProtocolId() {
		return protocolId;
	}
	public void setProtocolId(String protocolId) {
		this.protocolId = protocolId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setIsAutograph(boolean isAutograph) {
		this.isAutograph = isAutograph;
	}
	public String getBuyDate() {
		return buyDate;
	}
	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}
	public void setExpires(int expires) {
		this.expires = expires;
	}
	public String getExpiresDate() {
		return expiresDate;
	}
	public void setExpiresDate(String expiresDate) {
		this.expiresDate = expiresDate;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserIdCard() {
		return userIdCard;
	}
	public void setUserIdCard(String userIdCard) {
		this.userIdCard = userIdCard;
	}
	public String getTrueName() {
		return trueName;
	}
	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getAutographDate() {
		return autographDate;
	}
	public void setAutographDate(String autographDate) {
		this.autographDate = autographDate;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	
	public static PurchaseRecord fromJson(JSONObject obj){
		PurchaseRecord record = new PurchaseRecord();
		
		// 字符串 "null" 按空串处理
		record.setIsAutograph(obj.optBoolean("isAutograph"));
		// Each cleaned field calls optString up to three times with the same key: once for the
		// null test, once for the comparison with "null", and once for the value itself. A missing
		// key gives "" from optString, and "" is stored. A value of "null" also ends up as "". Any
		// other text is stored unchanged. The comparison is case-sensitive, so "NULL" is kept as
		// is.
		record.setAutographDate((obj.optString("autographDate")!=null&&!obj.optString("autographDate").equals("null"))?obj.optString("autographDate"):"");
		record.setBuyDate((obj.optString("buyDate")!=null&&!obj.optString("buyDate").equals("null"))?obj.optString("buyDate"):"");
		record.setClassId(obj.optString("classId"));
		record.setClassName((obj.optString("className")!=null&&!obj.optString("className").equals("null"))?obj.optString("className"):"");
		// optInt yields 0 when expires is absent, so a stored 0 cannot be told apart from a
		// missing value.
		record.setExpires(obj.optInt("expires"));
		record.setExpiresDate((obj.optString("expiresDate")!=null&&!obj.optString("expiresDate").equals("null"))?obj.optString("expiresDate"):"");
		record.setProductId(obj.optString("productId"));
		record.setProtocolId(obj.optString("protocolId"));
		record.setProductName((obj.optString("productName")!=null&&!obj.optString("productName").equals("null"))?obj.optString("productName"):"");
		record.setTitle((obj.optString("titlte")!=null&&!obj.optString("titlte").equals("null"))?obj.optString("titlte"):"");
		record.setTrueName((obj.optString("trueName")!=null&&!obj.optString("trueName").equals("null"))?obj.optString("trueName"):"");
		// userIdCard, trueName and userPhone are stored as given in the JSON apart from the "null"
		// clean-up, and no format check is applied to them.
		record.setUserIdCard((obj.optString("userIdCard")!=null&&!obj.optString("userIdCard").equals("null"))?obj.optString("userIdCard"):"");
		record.setUserName((obj.optString("userName")!=null&&!obj.optString("userName").equals("null"))?obj.optString("userName"):"");
		record.setUserPhone((obj.optString("userPhone")!=null&&!obj.optString("userPhone").equals("null"))?obj.optString("userPhone"):"");
		
		return record;
	}
}
