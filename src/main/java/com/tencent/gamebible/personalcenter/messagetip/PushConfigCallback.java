/*
 * Handles the server reply to request 703, which a PushToggleListener sends after flipping a
 * toggle, and reads that listener's item, position and adapter context. On a zero return code it
 * saves the chat status for a type 1 item and caches the activity's whole config list. A nonzero
 * code or a request error shows a toast and posts a rollback to the UI thread that flips the
 * toggle back.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.content.SharedPreferences;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TSetPushConfigRsp;

import unnamed.PreferenceHelper;

/**
 * Callback for push config requests
 */
class PushConfigCallback extends ActivityRequestCallback {
    /**
     * Source of the row item, view holder and position that the success path and both rollbacks
     * work on.
     */
    final PushToggleListener listener;

    PushConfigCallback(PushToggleListener listener, Finishable activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void handleResult(int requestID, RequestType type,
                                Object result, Object... params) {
        switch (requestID) {
            case 703:// 设置推送信息通知的类型
                // A null result does nothing, so the toggle keeps its new state and the config
                // list is not cached.
                if (result != null) {
                    TSetPushConfigRsp rsp = (TSetPushConfigRsp) result;
                    if (rsp.ret == 0) {
                        SharedPreferences sp = PreferenceHelper.getNamedPreferences(listener.adapter.context, MessageTipPrefs.SP_KEY_PUSH_CHAT_STATUS);

                        if(listener.item.type == 1) { // 单独想修改聊天push状态
                            // Stores the value the listener just wrote into the config list at
                            // this position; MessageTipPrefs.getChatStatus reads it later.
                            sp.edit().putInt("status", ((MessageTipActivity)listener.adapter.context).collectListeners().pushConfigList.get(listener.position).option_status).commit();
                        }

                        ((MessageTipActivity) listener.adapter.context).getConfigCache().insert( ((MessageTipActivity)listener.adapter.context).collectListeners() );
                    } else {// 设置失败提示
                        DisplayUtils.showToast("\u8bbe\u7f6e\u5931\u8d25");
                        ThreadPool.runOnUiThread(new ToggleFailureRollback(this));
                    }
                }
                break;
        }
    }


    @Override
    protected void handleError(int requestID, RequestType type,
                               int errorCode, String msg, Object... params) {
        switch (requestID) {
            case 703:// 设置推送信息通知的类型
                DisplayUtils.showToast("\u8bbe\u7f6e\u5931\u8d25");
                ThreadPool.runOnUiThread(new ToggleNetworkRollback(this));
                break;
        }
    }
}
