/*
 * Handles the reply to the user medal list request, what code 5221, for a MedalListController. On
 * success it fills the avatar, user name and medal-count hint from the response. It then appends
 * the page of medals and hands the controller's list to the adapter. A Refresh clears earlier
 * medals before appending and ends with refreshWithState, while a LoadMore ends with
 * finishRefresh. On error it logs, and a Refresh also empties the adapter before reporting the
 * failure.
 */
package com.tencent.gamebible.medal;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetUserMedalListRsp;

import unnamed.ConditionalLog;

class MedalListCallback extends ActivityRequestCallback {
	final MedalListController controller;
	
	MedalListCallback(MedalListController controller, Finishable finishable) {
		super(finishable);
		this.controller = controller;
	}

	@Override
	protected void handleResult(int what, RequestType type, Object result, Object... args) {
		switch (what) {
		// user medal list request
		case 5221:
			// Stays false when the response is null, so both finish calls are told false for this
			// flag.
			boolean more = false;
			//判断如果是下拉刷新，把之前的勋章全删掉
			if (type == RequestType.Refresh) {
				controller.clearMedals();
			}
			TGetUserMedalListRsp rsp = (TGetUserMedalListRsp) result;
			if (rsp != null) {
				if (rsp.userInfo != null) {
					//设置头像
					controller.mUserFaceAvatar.setVipIconLevel(rsp.userInfo.authen_type, 6);
					if (!TextUtils.isEmpty(rsp.userInfo.face)) {
						controller.mUserFaceAvatar.setAsyncImageUrl(rsp.userInfo.face);
					}
					if (!TextUtils.isEmpty(rsp.userInfo.userName)) {
						controller.mMedalUserName.setText(rsp.userInfo.userName);
					}
				}
				//设置人获得多少勋章信息
				if (!TextUtils.isEmpty(rsp.totalMedalStr)) {
					controller.mMedalHintTx.setText(rsp.totalMedalStr);
				}
				// appendMedals gets the page and its nextIndex, and its return value is what the
				// finish calls below receive.
				more = controller.appendMedals(rsp.medalList, rsp.nextIndex);
			}
			// Runs even when rsp is null, so a Refresh with a null response leaves the adapter
			// showing the list just cleared.
			controller.adapter.setItems(controller.medalList);
			// Any other request type updates the adapter but calls neither finish method.
			if (type == RequestType.LoadMore) {
				controller.finishRefresh(true, more, "");
			} else if (type == RequestType.Refresh) {
				controller.refreshWithState(true, more, "");
			}
			break;
		}
	}

	@Override
	protected void handleError(int what, RequestType type, int errorCode, String errorMsg, Object... args) {
		ConditionalLog.debug(MedalListController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", what, errorCode, errorMsg));

		switch (what) {
		case 5221:
			if (type == RequestType.LoadMore) {
				controller.finishRefresh(false, false, errorMsg);
			} else if (type == RequestType.Refresh) {
				// Only the adapter is emptied here; controller.medalList is left as it was.
				controller.adapter.setItems(null);
				controller.refreshWithState(false, false, errorMsg);
			}
			break;

		}

	}

}
