/*
 * Coupon record built from one JSON object by fromJson. Every field is read with optInt or
 * optString, so a missing key gives 0 or an empty string instead of throwing.
 */
package com.example.examda.model;

import org.json.JSONObject;

/**
 * 优惠券
 */
public class Coupon {

    // 优惠券ID
    private int id;
    // 优惠券金额
    private int price;
    // 满减金额
    private int money;
    // 优惠券有效日期
    private String expiresDate;
    // 是否可用
    private int isUse;

    /**
     * Example: {"id":5,"price":10} gives id 5, price 10, money 0 and isUse 0, with an empty
     * expiresDate. A decimal such as 9.8 for money is truncated to 9.
     */
    public static Coupon fromJson(JSONObject json) {
        Coupon coupon = new Coupon();
        coupon.setId(json.optInt("id"));
        coupon.setExpiresDate(json.optString("expiresDate"));
        coupon.setIsUse(json.optInt("isUse"));
        coupon.setMoney(json.optInt("money"));
        coupon.setPrice(json.optInt("price"));
        return coupon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getExpiresDate() {
        return expiresDate;
    }

    public void setExpiresDate(String expiresDate) {
        this.expiresDate = expiresDate;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }
}
