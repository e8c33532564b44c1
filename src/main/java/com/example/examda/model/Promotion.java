/*
 * Coupon or promotion entry from an order's huoDongList, parsed by fromJson. type, isDefault and
 * price are ints, and couponId and html are strings; a missing key gives 0 or an empty string.
 */
package com.example.examda.model;

import org.json.JSONObject;

/**
 * 优惠券,活动
 */
public class Promotion {
    // 优惠券ID
    private String couponId;
    // 金额
    private int price;
    // 是否默认
    private int isDefault;
    // 类型
    private int type;
    // 优惠券样式
    private String html;

    public static Promotion fromJson(JSONObject json) {
        Promotion promotion = new Promotion();
        promotion.setType(json.optInt("type"));
        promotion.setHtml(json.optString("html"));
        // The flag comes from the JSON key default and is stored as isDefault.
        promotion.setIsDefault(json.optInt("default"));
        promotion.setCouponId(json.optString("couponId"));
        // The price is read from the key pirce; a JSON key named price is not read.
        promotion.setPrice(json.optInt("pirce"));
        return promotion;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }
}
