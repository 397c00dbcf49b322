// Stand-in for the WeChat SDK and the WeChat app (com.tencent.mm.sdk), which are not served. No
// sign-in service is rebuilt: a sign-in request is granted at once with a fresh auth code, a share
// is taken as sent. The answer reaches the app the way WeChat's does, as an intent to the app's
// <package>.wxapi.WXEntryActivity, which hands it to handleIntent.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public final class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInApi(context.getApplicationContext());
	}

	private static final class StandInApi implements IWXAPI {

		private final Context context;

		StandInApi(Context context) {
			this.context = context;
		}

		public boolean registerApp(String appId) {
			return true;
		}

		public void unregisterApp() {
		}

		public boolean isWXAppInstalled() {
			return true;
		}

		public int getWXAppSupportAPI() {
			return 0x21020001;
		}

		public boolean sendReq(BaseReq req) {
			Intent intent = new Intent().setComponent(new ComponentName(context,
					context.getPackageName() + ".wxapi.WXEntryActivity"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("_wx_transaction", req.transaction);
			intent.putExtra("_wx_errcode", BaseResp.ErrCode.ERR_OK);
			if (req instanceof SendAuth.Req) {
				intent.putExtra("_wx_type", "auth");
				intent.putExtra("_wx_code", UUID.randomUUID().toString());
				intent.putExtra("_wx_state", ((SendAuth.Req) req).state);
			} else if (req instanceof SendMessageToWX.Req) {
				intent.putExtra("_wx_type", "share");
			} else {
				return false;
			}
			context.startActivity(intent);
			return true;
		}

		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			String type = intent != null ? intent.getStringExtra("_wx_type") : null;
			BaseResp resp;
			if ("auth".equals(type)) {
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra("_wx_code");
				auth.state = intent.getStringExtra("_wx_state");
				resp = auth;
			} else if ("share".equals(type)) {
				resp = new SendMessageToWX.Resp();
			} else {
				return false;
			}
			resp.errCode = intent.getIntExtra("_wx_errcode", BaseResp.ErrCode.ERR_OK);
			resp.transaction = intent.getStringExtra("_wx_transaction");
			handler.onResp(resp);
			return true;
		}
	}
}
