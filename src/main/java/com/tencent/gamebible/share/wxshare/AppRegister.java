/*
 * Broadcast receiver that, on every broadcast it gets, creates a WeChat API instance for the
 * receiving context and registers the app under the fixed app ID string.
 */
package com.tencent.gamebible.share.wxshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);

// 将该app注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
