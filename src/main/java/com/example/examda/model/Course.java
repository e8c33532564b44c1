/*
 * Course entry of an order, parsed by fromJson; Order.fromJson uses it for both the shopList and
 * orderMyClassList arrays. Every value except isMyClass is kept as a string, so callers must parse
 * prices and counts before doing arithmetic on them.
 */
package com.example.examda.model;

import org.json.JSONObject;

/**
 * 订单商品
 */
public class Course {

    // 科目id
    private String id;
    // 科目名称
    private String name;
    // 是否已加入我的课程
    private int isMyClass;
    // 是否已购买
    private String isBuy;
    // 原价
    private String oldPrice;
    // 商品价格
    private String goodPrice;
    // 已购买人数
    private String buyNum;
    // 课程数
    private String courseNum;
    // 主讲老师
    private String teacher;
    // 有效期
    private String validity;
    // 封面
    private String coverpic;
    // 图片地址
    private String imgPath;
    // 过期时间
    private String endDateTime;

    /**
     * Each key is read with optString or optInt, so an absent key gives an empty string or 0. A
     * numeric JSON value such as 99.5 for goodPrice becomes the string "99.5".
     */
    public static Course fromJson(JSONObject json) {
        Course shop = new Course();
        shop.setId(json.optString("id"));
        shop.setName(json.optString("name"));
        // isMyClass is the only integer flag here; isBuy stays a string, so compare it as text.
        shop.setIsMyClass(json.optInt("isMyClass"));
        shop.setIsBuy(json.optString("isBuy"));
        shop.setOldPrice(json.optString("oldPrice"));
        shop.setGoodPrice(json.optString("goodPrice"));
        shop.setBuyNum(json.optString("buyNum"));
        shop.setCourseNum(json.optString("courseNum"));
        shop.setTeacher(json.optString("teacher"));
        shop.setValidity(json.optString("validity"));
        shop.setCoverpic(json.optString("coverpic"));
        shop.setImgPath(json.optString("imgPath"));
        // endDateTime is stored as the raw string, with no date parsing, so a bad format only
        // shows up where the value is read.
        shop.setEndDateTime(json.optString("endDateTime"));
        return shop;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsMyClass() {
        return isMyClass;
    }

    public void setIsMyClass(int isMyClass) {
        this.isMyClass = isMyClass;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }
}
