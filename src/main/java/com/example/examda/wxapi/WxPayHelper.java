package com.example.examda.wxapi;

import android.content.Context;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Pays through WeChat.
 */
public class WxPayHelper {

	/**
	 * True only when WeChat took the payment. Otherwise the order stays unpaid and the user is
	 * told so.
	 */
	public boolean pay(Context context) {
		String appId = context.getString(R.string.wx_app_id);
		IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
		PayReq req = new PayReq();
		req.appId = appId;
		boolean paid = api.isWXAppInstalled() && api.sendReq(req);
		if (!paid) {
			ToastUtils.show(context, R.string.wx_pay_unpaid);
		}
		return paid;
	}
}
