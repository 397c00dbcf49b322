/*
 * Routes server replies for the message screen into MsgViewController's package-visible state by
 * command code: 300 syncs the newest messages, 301 adds a history page, 302 confirms a delete and
 * 307 carries a max-sequence report reply. Results update msgList, oldestSeq and hasMore, hand the
 * list to the adapter again and end the refresh; errors end the refresh and show the empty view or
 * a toast.
 */
package com.tencent.gamebible.message.modules;

import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TReportReceivedMaxMsgSeqRsp;
import com.tencent.gamebible.message.data.MsgInfo;

import java.util.List;

import unnamed.ConditionalLog;

class MsgRequestCallback extends ActivityRequestCallback {
	final MsgViewController controller;

	MsgRequestCallback(MsgViewController controller, Finishable activity) {
		super(activity);
		this.controller = controller;
	}

	@Override
	protected void handleResult(int appCmd, RequestType op, Object arg0, Object... args) {
		switch (appCmd) {
		case 300: {
			List<MsgInfo> data = (List<MsgInfo>) arg0;
			if (data != null && data.size() > 0) {
				controller.prependMsgs(data);
				controller.mEmptyView.setVisibility(View.GONE);
				// Fewer than 10 items is taken as the end: a sync of 7 leaves hasMore false, one
				// of 10 sets it true.
				if (data.size() < 10) {
					controller.hasMore = false;
				} else {
					controller.hasMore = true;
				}
				controller.updateNewFlags();
				// Asks about anything newer than maxSeq, using data's first, newest item.
				controller.requestNewMsgs(data);
			} else {// 无更多信息
				controller.hasMore = false;
				// 若列表中无数据
				controller.mEmptyView.setVisibility(View.VISIBLE);
				// An empty sync also drops local messages and pending deleted sequences.
				controller.clearMsgs();
			}
			controller.adapter.setItems(controller.msgList);
			controller.refreshWithState(true, controller.hasMore, "");
			break;
		}
		case 301: {
			List<MsgInfo> data = (List<MsgInfo>) arg0;
			if (data != null && data.size() > 0) {
				controller.msgList.addAll(data);
				// History arrives newest first, so its last item becomes the bound for the next
				// page request.
				controller.oldestSeq = data.get(data.size() - 1).seq;
			}
			// hasMore comes from the first extra argument when there is one, else defaults to
			// true.
			boolean hasMore = args != null && args.length > 0 ? (Boolean) args[0] : true;
			ConditionalLog.debug(MsgViewController.TAG, "历史消息" + "--hasMore:" + hasMore);
			controller.hasMore = hasMore;
			controller.updateNewFlags();
			controller.adapter.setItems(controller.msgList);
			controller.finishRefresh(true, controller.hasMore, null);
			break;
		}
		case 302:
			int result = (Integer) arg0;
			ConditionalLog.debug(MsgViewController.TAG, "删除" + " + result=" + result);
			// removeMsg already took the row out of the list, so only the empty view needs
			// updating here.
			if (controller.msgList.size() == 0) {
				controller.mEmptyView.setVisibility(View.VISIBLE);
			}
			DisplayUtils.showToast("删除成功!");

			break;
		case 303:
			((Integer) arg0).intValue();
			break;
		case 307:
			com.tencent.gamebible.jce.GameBible.TReportReceivedMaxMsgSeqRsp rsp = (com.tencent.gamebible.jce.GameBible.TReportReceivedMaxMsgSeqRsp) arg0;
			if (rsp != null)
				ConditionalLog.debug(MsgViewController.TAG, String.format("回包协议---ret=%d", rsp.ret));
				break;
		}
	}

	@Override
	protected void handleError(int appCmd, RequestType opType, int resultCode, String msg, Object... args) {
		ConditionalLog.debug(MsgViewController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", appCmd, resultCode, msg));

		switch (appCmd) {
		case 300:// 同步失败
			controller.refreshWithState(false, false, msg);
			// The empty view shows only when nothing is left to display.
			if (controller.msgList == null || controller.msgList.size() == 0) {
				controller.mEmptyView.setVisibility(View.VISIBLE);
			}
			break;
		case 301:
			controller.finishRefresh(false, false, "");
			break;
		case 302:
			DisplayUtils.showToast(R.string.mx);
			break;
		}
	}
}
