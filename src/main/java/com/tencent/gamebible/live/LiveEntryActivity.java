/*
 * Entry point for going live. It asks the server for the user's host status and, by status code,
 * either opens the anchor web page or shows a fragment in the content container. start works from
 * any context and sends the host-info request before this activity exists. onCreate either uses a
 * status and response passed in the intent or sends the request itself. All requests go through
 * the shared static LiveEntryRequester: on success it passes each command's response data to the
 * waiting callback, and on failure it reports the response code and message.
 */
package com.tencent.gamebible.live;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.tencent.component.utils.DebugUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TLiveHostInfoRsp;
import com.tencent.gamebible.jce.GameBible.TLiveHostRegReq;
import com.tencent.gamebible.webview.WebViewActivity;

public class LiveEntryActivity extends ActionBarActivity {
	/** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
	static final LiveEntryRequester startRequester = new LiveEntryRequester();

	public static void start(Context context) {
		if (context instanceof CommonControlActivity) {
			((CommonControlActivity) context).showLoading();
		}
		// Loading is shown only when the caller is a CommonControlActivity; the callback holds the
		// context to act on the reply.
		startRequester.requestHostInfo(new HostInfoCallback(null, context));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ak);
		// The network request is skipped only when both extras are present.
		if (getIntent().hasExtra("ext_status") && getIntent().hasExtra("ext_rsp")) {
			showStateFragment(getIntent().getIntExtra("ext_status", 3),
					(TLiveHostInfoRsp) getIntent().getSerializableExtra("ext_rsp"));
		} else {
			showLoading();
			startRequester.requestHostInfo(new EntryRequestCallback(this, this));
		}
	}

	View submitButton;

	void showStateFragment(int state, TLiveHostInfoRsp rsp) {
		// Statuses 3, 1 and 2 open the anchor page, using the test host in debuggable builds, post
		// a runnable 100 ms later and return. With these values, only status 0 reaches a fragment
		// below; any other status commits an empty transaction.
		if (state == 3 || state == 1 || state == 2) {
			if(DebugUtils.isDebuggable(this)){
				WebViewActivity.launch(this, "http://test.host.example/anchor/index.shtml");
			}else{
				WebViewActivity.launch(this, "http://host.example/anchor/index.shtml");
			}
			postDelayed(new FinishActivityRunnable(this), 100);
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		switch (state) {
			case 3:
				setActionBarTitle("主播认证");
				AnchorRegFragment regFragment = new AnchorRegFragment();
				submitButton = getTitleBar().addLeftTextButton("提交", new ShowVerifyStateAction(this, regFragment));
				transaction.replace(R.id.f5, regFragment);
				break;
			case 2:
				setActionBarTitle("主播认证");
				transaction.replace(R.id.f5, new AnchorVerifyStateFragment(AnchorVerifyStateFragment.State.Verifying));
				break;
			case 1:
				setActionBarTitle("主播认证");
				transaction.replace(R.id.f5, new AnchorVerifyStateFragment(AnchorVerifyStateFragment.State.Failed));
				break;
			case 0:
				setActionBarTitle("我要直播");
				// Status 0 needs a non-null rsp to supply the QQ, room and tv ids.
				transaction.replace(R.id.f5, new LiveEntryFragment(rsp.QQ, rsp.room_id, rsp.tv_id));
				break;
		}
		transaction.commit();
	}

	static class LiveEntryRequester extends RequestManager {

		/**
		 * Command 4201 fetches host info, decoded as TLiveHostInfoRsp.
		 */
		public void requestHostInfo(ActivityRequestCallback<TLiveHostInfoRsp> callback) {
			refreshRequest(BuiltRequest.Builder.create(4201).setBodyClass(TLiveHostInfoRsp.class).build(), callback);
		}

		/**
		 * Command 4200 registers a host. A null request sends nothing, and the callback is never
		 * called.
		 */
		public void registerHost(TLiveHostRegReq req, ActivityRequestCallback callback) {
			if (req != null) {
				refreshRequest(BuiltRequest.Builder.create(4200).setBody(req).build(), callback);
			}
		}

		@Override
		protected void onRequestSuccess(RequestType rt, int cmd, Request request, ProtocolResponse response) {
			// Only this class's two commands are dispatched; any other command is ignored.
			switch (cmd) {
				case 4200:
				case 4201:
					dispatchResult(cmd, request, response.getData(), (Object) response.getData());
					break;
			}
		}

		@Override
		protected void onRequestFailure(RequestType rt, int cmd, Request request, ProtocolResponse response) {
			notifyError(request, response.getCode(), response.getMessage());
		}
	}
}
