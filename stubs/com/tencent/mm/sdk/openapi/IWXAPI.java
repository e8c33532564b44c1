// Stand-in for the WeChat SDK's API interface: just the calls the app makes.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

	boolean isWXAppInstalled();

	/** True when WeChat took the request. */
	boolean sendReq(PayReq req);
}
