/*
 * Keeps the current user's gift balance, cached in per-user shared preferences, and sends the
 * gain, exchange and vote requests for it. Results arrive in onRequestSuccess keyed by command id.
 * Commands 4102 and 4101 overwrite the balance from the server's reply, while 1232, a vote,
 * decrements it locally and posts a ChannelGift event. Every failure goes to dispatchError, and
 * vote failures also show a toast.
 */
package com.tencent.gamebible.live.gift;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBodyGainFreeItemResp;
import com.tencent.gamebible.jce.GameBible.TBodyGetFreeItemBalanceResp;
import com.tencent.gamebible.login.LoginManager;

import unnamed.ConditionalLog;
import unnamed.ExchangeFreeItemRequest;
import unnamed.GainFreeItemRequest;
import unnamed.PreferenceHelper;
import unnamed.VoteGiftRequest;

/**
 * 游戏互动礼物投票管理器
 */
public class LiveGiftCountManager extends RequestManager {
    /**
     * A per-user preferences store, so the cached balance belongs to whoever was logged in when
     * this manager was built.
     */
    private SharedPreferences prefs = null;

    private int giftNum = 0;

    public LiveGiftCountManager() {
        prefs = PreferenceHelper.getPreferencesForId(ComponentContext.getContext(),
                LoginManager.getInstance().getCurrentUserId());

        // Starts from the cached balance, or 0 if none was saved, until a server response replaces
        // it.
        giftNum = prefs.getInt("key_live_gifts_num", 0);
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void gainFreeItem(int itemId, ActivityRequestCallback<Integer> callback) {
        Request request = new GainFreeItemRequest(itemId);
        refreshRequest(request, callback);
    }

    public void exchangeFreeItem(int itemId, int changeCount, ActivityRequestCallback callback) {
        Request request = new ExchangeFreeItemRequest(itemId, changeCount);
        refreshRequest(request, callback);
    }

    public void voteLiveGift(long senderId, ActivityRequestCallback<Long> callback) {
        Request request = new VoteGiftRequest(senderId);
        refreshRequest(request, callback);
    }

    /**
     * Updates the in-memory balance and writes it synchronously with commit, so the stored value
     * is current before callers are notified.
     */
    private void setGiftNum(int num) {
        giftNum = num;
        if (prefs != null) {
            prefs.edit().putInt("key_live_gifts_num", giftNum).commit();
        }
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmdId, Request request, ProtocolResponse response) {
        switch (cmdId) {
            // 获取礼物数量
            case 4102: {
                if (response != null) {
                    TBodyGainFreeItemResp bodyResp = (TBodyGainFreeItemResp) response.getData();
                    if (bodyResp != null) {
                        setGiftNum(bodyResp.iBalance);
                        // Callers get success only when iRet is 0, yet the balance from the reply
                        // is stored either way.
                        dispatchResult(cmdId, request, giftNum, bodyResp.iRet == 0);
                    }
                }
                break;
            }
            case 4101: {
                // The result is dispatched only when the response carries data.
                if (response != null && response.getData() != null) {
                    TBodyGetFreeItemBalanceResp bodyResp = (TBodyGetFreeItemBalanceResp) response.getData();
                    if (bodyResp != null) {
                        setGiftNum(bodyResp.iBalance);
                    }
                    dispatchResult(cmdId, request, giftNum);
                }
                break;
            }
            // 礼物投票
            case 1232: {
                if (request != null && request instanceof VoteGiftRequest) {
                    // Callers receive the voted sender id, taken from the request, before the
                    // balance is reduced.
                    dispatchResult(cmdId, request, ((VoteGiftRequest) request).senderId);

                    // Each vote costs one gift counted locally, for example 5 becomes 4. Nothing
                    // clamps the value, so 0 becomes -1; the new value is sent in the ChannelGift
                    // event.
                    giftNum--;
                    setGiftNum(giftNum);

                    EventCenter.getInstance().post("ChannelGift", 1, giftNum);
                }
                break;
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmdId, Request request, ProtocolResponse errResp) {
        switch (cmdId) {
            case 1232:
                // An empty server message falls back to a fixed vote-failure toast.
                if (TextUtils.isEmpty(errResp.getMessage())) {
                    DisplayUtils.showToast("投票失败");
                } else {
                    DisplayUtils.showToast(errResp.getMessage());
                }
                dispatchError(cmdId, request, errResp.getCode(), errResp.getMessage());
                break;

            case 4101:
                dispatchError(cmdId, request, errResp.getCode(), errResp.getMessage());
                break;

            case 4102:
                // Only this command logs before dispatching the error.
                ConditionalLog.error("LiveGiftManager", "cmd = " + cmdId + " get live gift num error");
                dispatchError(cmdId, request, errResp.getCode(), errResp.getMessage());
                break;

            default:
                dispatchError(cmdId, request, errResp.getCode(), errResp.getMessage());
                break;
        }
    }
}
