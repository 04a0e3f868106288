// Stand-in for the WeChat SDK's API (com.tencent.mm.sdk.openapi.IWXAPI), a sign-in, share and
// billing service: WeChat is reported as not installed, and nothing is sent.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** The installed WeChat's API level; 0 when WeChat is not installed. */
	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);
}
