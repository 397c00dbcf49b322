/*
 * Turns responses to history request 306 into list state on the controller. New items are put at
 * the front of its message list, the first item's sequence becomes the cursor for the next pull,
 * and the adapter, list mode and refresh state are updated. On the first page only, the last
 * item's sequence is recorded with the message center and the list scrolls to the bottom on the UI
 * thread.
 */
package com.tencent.gamebible.message.activitys;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetSystemHistoryMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TMsgInfo;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.data.MsgInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;

class HistoryRequestListener extends ActivityRequestCallback {

    final SystemMsgController controller;

    HistoryRequestListener(SystemMsgController controller, Finishable finishable) {
        super(finishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int reqWhat, RequestType reqType, Object response, Object... params) {
        switch (reqWhat) {
            // system history message request
            case 306:
                TGetSystemHistoryMsgListRsp rspBody = (TGetSystemHistoryMsgListRsp) response;
                // Captured before the list changes, so the first-load scroll check below still
                // sees 0.
                long oldSeq = controller.lastMsgSeq;
                if (rspBody != null && rspBody.msg_info_list != null && rspBody.msg_info_list.size() > 0) {
                    List<MsgInfo> tmpList = new ArrayList<MsgInfo>();
                    for (TMsgInfo item : rspBody.msg_info_list) {
                        tmpList.add(new MsgInfo(item));
                    }
                    controller.msgList.addAll(0, tmpList);
                    // Example: a first response with seqs 10, 11, 12 sets the end seq to 12 and
                    // then lastMsgSeq to 10, which the next refresh sends.
                    if(controller.lastMsgSeq == 0){
                        MsgCenterManager.getInstance().setSystemEndSeq(controller.msgList.get(controller.msgList.size() - 1).seq);
                    }
                    controller.lastMsgSeq = controller.msgList.get(0).seq;
                    if (rspBody.is_end == true) {
                        controller.listView.setMode(0);
                    } else {
                        controller.listView.setMode(3);
                    }
                }

                // Runs even for an empty response, so the adapter always shows the controller's
                // list and replaces any cached items set at creation.
                controller.adapter.setItems(controller.msgList);

                if (oldSeq == 0 && controller.msgList != null && controller.msgList.size() > 0) {
                    ThreadPool.runOnUiThread(new ScrollToLastTask(this));
                }

                controller.refreshWithState(true,false,"");
                break;
        }
    }

    @Override
    protected void handleError(int reqWhat, RequestType reqType,  int error, String errorMsg, Object... params) {
        ConditionalLog.debug(SystemMsgController.TAG, String.format("UI  what:%d,errorCode:%d,errorMsg:%s", reqWhat, error, errorMsg));

        switch (reqWhat) {
            // On failure the list keeps its items, and only the refresh state gets the error text.
            case 306:
                controller.refreshWithState(false, false, errorMsg);
        }
    }
}
