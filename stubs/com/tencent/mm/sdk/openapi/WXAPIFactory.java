// Stand-in for the WeChat SDK's factory. There is no WeChat here: the API it gives finds no
// WeChat app and takes no request, so nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new NoWeChatApi();
	}

	private static class NoWeChatApi implements IWXAPI {

		@Override
		public boolean isWXAppInstalled() {
			return false;
		}

		@Override
		public boolean sendReq(PayReq req) {
			return false;
		}
	}
}
