/*
 * Activity the WeChat client starts to deliver results; each launch passes its intent to the
 * shared manager's API, with the manager as event handler, then closes at once.
 */
package com.tencent.gamebible.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class WXEntryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IWXAPI api = WeChatShareManager.getInstance().getWxApi();
        // Before register has run the API is null, so the intent is dropped but the activity still
        // finishes.
        if (null != api) {
            api.handleIntent(getIntent(), WeChatShareManager.getInstance());
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final IWXAPI api = WeChatShareManager.getInstance().getWxApi();
        if (null != api) {
            api.handleIntent(getIntent(), WeChatShareManager.getInstance());
        }
        finish();
    }
}
