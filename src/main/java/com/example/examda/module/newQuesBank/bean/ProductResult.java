/*
 * Parses a product-list response: fromJson reads vipAboutImgUrl and turns each entry of
 * "returnProductList" into a Product.
 */
package com.example.examda.module.newQuesBank.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductResult {
    private List productList;
    private String vipAboutImgUrl;

    public List getProductList() {
        return productList;
    }

    public void setProductList(List productList) {
        this.productList = productList;
    }

    public String getVipAboutImgUrl() {
        return vipAboutImgUrl;
    }

    public void setVipAboutImgUrl(String vipAboutImgUrl) {
        this.vipAboutImgUrl = vipAboutImgUrl;
    }

    public static ProductResult fromJson(JSONObject obj) {
        ProductResult product = new ProductResult();

        product.setVipAboutImgUrl(obj.optString("vipAboutImgUrl"));

        JSONArray array = obj.optJSONArray("returnProductList");
        // The list is created before the check, so getProductList returns an empty list, not null,
        // when the array is missing or empty.
        List list = new ArrayList();

        // This if has no braces and its body is the for loop. Each array element must be a JSON
        // object, because the result of optJSONObject goes straight to Product.fromJson.
        if (array != null && array.length() > 0)

            for (int i = 0; i < array.length(); i++)
                list.add(Product.fromJson(array.optJSONObject(i)));

        product.setProductList(list);

        return product;
    }
}
