/*
 * Order as sent by the server, filled through fromJson. fromJson copies each JSON key into a
 * field, several under key names that differ from the field, such as stateTf, yhqPirce, preprice
 * and yhqGuoQi. It then appends Course entries from shopList and orderMyClassList into one
 * shopList, and Promotion entries from huoDongList into activityList. Money values are ints,
 * doubles or raw strings depending on the field, so callers must convert them before combining. A
 * missing key never throws: it gives 0, NaN for the double fields, or an empty string, and a
 * missing array leaves its list empty.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单
 */
public class Order {
    // 订单id
    private String ordersId;
    // 课程费用
    private String courseMoney;
    // 订单状态
    private int state;
    // 优惠券金额
    private int yhqPrice;
    // 优惠金额
    private int cutPrice;
    // 订单类型
    private int ordersType;
    // 报名时间
    private String bmTime;
    // 电话
    private String tel;
    // 真实姓名
    private String trueName;
    // 收货人
    private String userName;
    /**
     * Read as an int from the lowercase key preprice.
     */
    private int prePrice;
    // 收货地址
    private String address;
    // 教材费用
    private String bookPrice;
    // 我的课程费用
    private String myClassPrice;
    // 实际支付
    private String actualMoney;
    // app优惠金额
    private int appCutPrice;
    // 代金券样式
    private String yhqHtml;
    // 总付款
    private String money;
    // 应付款
    private double payMoney;
    // 是否有教材
    private String isHaveBook;
    // 积分
    private String integral;
    // 代金券是否过期
    private int yhqExpired;
    // 商品
    private List shopList = new ArrayList();
    // 使用活动
    private List activityList = new ArrayList();
    /**
     * Plain int from the key types, kept apart from ordersType.
     */
    private int types;

    // 是否展示红包
    private int isShowRedBag;
    // 是否展示积分
    private int isShowIntegral;
    // 红包id
    private String redBagId;
    // 红包金额
    private double redBagPrice;
    // 是否使用红包
    private int useRedBag;
    // 是否使用积分
    private int useIntegral;
    // 账号总积分
    private String allIntegral;
    // 抵扣金额
    private double deduction;
    // 最大可抵扣金额
    private String maxDeduction;
    // 可以抵扣占用积分
    private String useInte;

    //是否还有优惠券可用
    private int showCoupon;


    /**
     * Int flag from the key showCoupon; 0 when the key is absent.
     */
    public int getShowCoupon() {
        return showCoupon;
    }

    public void setShowCoupon(int showCoupon) {
        this.showCoupon = showCoupon;
    }

    public String getUseInte() {
        return useInte;
    }

    public void setUseInte(String useInte) {
        this.useInte = useInte;
    }

    public int getIsShowRedBag() {
        return isShowRedBag;
    }

    public void setIsShowRedBag(int isShowRedBag) {
        this.isShowRedBag = isShowRedBag;
    }

    public int getIsShowIntegral() {
        return isShowIntegral;
    }

    public void setIsShowIntegral(int isShowIntegral) {
        this.isShowIntegral = isShowIntegral;
    }

    public String getRedBagId() {
        return redBagId;
    }

    public void setRedBagId(String redBagId) {
        this.redBagId = redBagId;
    }

    /**
     * NaN when redBagPirce was missing from the JSON, because fromJson reads it with optDouble.
     */
    public double getRedBagPrice() {
        return redBagPrice;
    }

    public void setRedBagPrice(double redBagPrice) {
        this.redBagPrice = redBagPrice;
    }

    public int getUseRedBag() {
        return useRedBag;
    }

    public void setUseRedBag(int useRedBag) {
        this.useRedBag = useRedBag;
    }

    public int getUseIntegral() {
        return useIntegral;
    }

    public void setUseIntegral(int useIntegral) {
        this.useIntegral = useIntegral;
    }

    public String getAllIntegral() {
        return allIntegral;
    }

    public void setAllIntegral(String allIntegral) {
        this.allIntegral = allIntegral;
    }

    /**
     * NaN when deduction was missing from the JSON.
     */
    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public String getMaxDeduction() {
        return maxDeduction;
    }

    public void setMaxDeduction(String maxDeduction) {
        this.maxDeduction = maxDeduction;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public void setCourseMoney(String courseMoney) {
        this.courseMoney = courseMoney;
    }

    /**
     * Holds the JSON key stateTf, or 0 if that key is absent.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Read from the key yhqPirce as an int, so decimals are dropped.
     */
    public int getYhqPrice() {
        return yhqPrice;
    }

    public void setYhqPrice(int yhqPrice) {
        this.yhqPrice = yhqPrice;
    }

    public int getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(int cutPrice) {
        this.cutPrice = cutPrice;
    }

    public void setOrdersType(int ordersType) {
        this.ordersType = ordersType;
    }

    public String getBmTime() {
        return bmTime;
    }

    public void setBmTime(String bmTime) {
        this.bmTime = bmTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(int prePrice) {
        this.prePrice = prePrice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public void setMyClassPrice(String myClassPrice) {
        this.myClassPrice = myClassPrice;
    }

    public String getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(String actualMoney) {
        this.actualMoney = actualMoney;
    }

    /**
     * Read from the key appCutPirce as an int.
     */
    public int getAppCutPrice() {
        return appCutPrice;
    }

    public void setAppCutPrice(int appCutPrice) {
        this.appCutPrice = appCutPrice;
    }

    public void setYhqHtml(String yhqHtml) {
        this.yhqHtml = yhqHtml;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * NaN when payMoney was missing from the JSON; check it with Double.isNaN before showing or
     * summing it.
     */
    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setIsHaveBook(String isHaveBook) {
        this.isHaveBook = isHaveBook;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setYhqExpired(int yhqExpired) {
        this.yhqExpired = yhqExpired;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers appear in this order. It holds
     * Course objects from shopList first, then from orderMyClassList.
     */
    public List getShopList() {
        return shopList;
    }

    public void addShop(Course shop) {
        shopList.add(shop);
    }

    /**
     * Live list of the Promotion objects built from huoDongList, in array order.
     */
    public List getActivityList() {
        return activityList;
    }

    public void addActivity(Promotion activity) {
        activityList.add(activity);
    }

    /**
     * Builds an Order from one non-null order JSON object; each scalar key is optional.
     */
    public static Order fromJson(JSONObject json) {
        Order order = new Order();
        order.setOrdersId(json.optString("ordersId"));
        order.setCourseMoney(json.optString("courseMoney"));
        // The order state comes from the key stateTf, not state.
        order.setState(json.optInt("stateTf"));
        // The int money fields use optInt, which truncates a decimal value: 12.9 becomes 12.
        order.setYhqPrice(json.optInt("yhqPirce"));
        order.setCutPrice(json.optInt("cutPirce"));
        order.setOrdersType(json.optInt("ordersType"));
        order.setBmTime(json.optString("bmTime"));
        order.setTel(json.optString("tel"));
        order.setTrueName(json.optString("trueName"));
        order.setUserName(json.optString("userName"));
        order.setPrePrice(json.optInt("preprice"));
        order.setAddress(json.optString("address"));
        order.setBookPrice(json.optString("bookPirce"));
        order.setMyClassPrice(json.optString("myClassPirce"));
        order.setActualMoney(json.optString("actualMoney"));
        order.setAppCutPrice(json.optInt("appCutPirce"));
        order.setYhqHtml(json.optString("yhqHtml"));
        order.setMoney(json.optString("money"));
        // payMoney, redBagPrice and deduction use optDouble, so a missing key gives NaN rather
        // than 0.
        order.setPayMoney(json.optDouble("payMoney"));
        order.setIsHaveBook(json.optString("isHaveBook"));
        order.setIntegral(json.optString("integral"));
        order.setYhqExpired(json.optInt("yhqGuoQi"));
        order.setTypes(json.optInt("types"));
        order.setIsShowRedBag(json.optInt("isShowRedBag"));
        // The keys isShowInte, isUseRedBag and isUseInte fill isShowIntegral, useRedBag and
        // useIntegral.
        order.setIsShowIntegral(json.optInt("isShowInte"));
        order.setRedBagId(json.optString("redBagId"));
        order.setRedBagPrice(json.optDouble("redBagPirce"));
        order.setUseRedBag(json.optInt("isUseRedBag"));
        order.setUseIntegral(json.optInt("isUseInte"));
        order.setAllIntegral(json.optString("allIntegral"));
        order.setDeduction(json.optDouble("deduction"));
        order.setMaxDeduction(json.optString("maxDeduction"));
        order.setUseInte(json.optString("useInte"));
        order.setShowCoupon(json.optInt("showCoupon"));

        // A shopList that is absent or not an array gives null and is skipped.
        JSONArray shopListJson = json.optJSONArray("shopList");
        if (shopListJson != null) {
            for (int i = 0; i < shopListJson.length(); i++) {
                // Each element must be a JSON object; any other type fails the cast with a
                // ClassCastException.
                order.addShop(Course.fromJson((JSONObject)shopListJson.opt(i)));
            }
        }

        // The variable is reused, and orderMyClassList entries go into the same list after the
        // shopList entries. Example: 2 shop items and 1 class item give a list of 3, with the
        // class item last.
        shopListJson = json.optJSONArray("orderMyClassList");
        if (shopListJson != null) {
            for (int i = 0; i < shopListJson.length(); i++) {
                order.addShop(Course.fromJson((JSONObject)shopListJson.opt(i)));
            }
        }

        // Each huoDongList entry becomes a Promotion in activityList, in array order.
        JSONArray activityListJson = json.optJSONArray("huoDongList");
        if (activityListJson != null) {
            for (int i = 0; i < activityListJson.length(); i++) {
                order.addActivity(Promotion.fromJson((JSONObject)activityListJson.opt(i)));
            }
        }
        return order;
    }
}
