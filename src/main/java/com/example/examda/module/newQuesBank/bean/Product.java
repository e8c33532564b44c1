/*
 * Describes a purchasable product parsed from JSON by fromJson, one key per field. Prices are
 * doubles read with optDouble, and the flags isPackage, status and isReStudy are ints read with
 * optInt. packageProductIdList is kept as the raw string from the JSON rather than split into ids.
 */
package com.example.examda.module.newQuesBank.bean;

import org.json.JSONObject;

public class Product {
	private String productId;// ID
	private String productName;// 标题
	private String classId;// 课程ID
	private String packageProductIdList;// 包含产品列表
	private int status = 0;// 状态
	private String userId;
	/**
	 * The 0d initializers hold only for instances built directly; fromJson always overwrites both
	 * prices.
	 */
	private double oldPrice = 0d;// 原价
	private double price = 0d;// 现价
	private int isPackage = 0;// 是否打包
	private String protocolId;// 协议ID
	private int isReStudy = 0;// 是否复学班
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
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setPackageProductIdList(String packageProductIdList) {
		this.packageProductIdList = packageProductIdList;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public double getOldPrice() {
		return oldPrice;
	}
	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public int getIsPackage() {
		return isPackage;
	}
	public void setIsPackage(int isPackage) {
		this.isPackage = isPackage;
	}
	public String getProtocolId() {
		return protocolId;
	}
	public void setProtocolId(String protocolId) {
		this.protocolId = protocolId;
	}
	public void setIsReStudy(int isReStudy) {
		this.isReStudy = isReStudy;
	}
	public int getIsReStudy() {
		return isReStudy;
	}
	public static Product fromJson(JSONObject obj){
		Product product = new Product();
		
		product.setClassId(obj.optString("classId"));
		product.setIsPackage(obj.optInt("isPackage"));
		// The one-argument optDouble returns NaN when the key is absent or not numeric, so a
		// missing oldPrice or price becomes NaN, not 0. Every comparison with NaN is false, so a
		// caller testing price > 0 or price == 0 gets false for it.
		product.setOldPrice(obj.optDouble("oldPrice"));
		product.setPackageProductIdList(obj.optString("packageProductIdList"));
		product.setPrice(obj.optDouble("price"));
		product.setProductId(obj.optString("productId"));
		product.setUserId(obj.optString("userId"));
		product.setStatus(obj.optInt("status"));
		product.setProtocolId(obj.optString("protocolId"));
		product.setProductName(obj.optString("productName"));
		product.setIsReStudy(obj.optInt("isReStudy"));
		return product; 
	}
}
