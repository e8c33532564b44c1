// Stand-in for the WeChat SDK's payment request: the field the app fills.
package com.tencent.mm.sdk.modelpay;

public class PayReq {

	public String appId;
}
