/*
 * Sends goods exchange requests and turns their replies into toasts, package state, callback
 * notifications and events. exchangeGoods hands a request and the caller's callback to the request
 * base class, which later calls onRequestSuccess or onRequestFailure. On success, result 0 marks
 * the stored decal package as bought and saves it, and result 1 shows a coin shortage toast,
 * reports an error and posts a "goods" event with code 2. The remaining success path notifies the
 * callback and posts code 1 with the new balance. Failures show the server message, notify the
 * error and post code 2.
 */
package com.tencent.gamebible.sticker.decals.exchange;

import android.text.TextUtils;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.StringUtil;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.ExchangeGoodsRsp;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import unnamed.ConditionalLog;
import unnamed.DecalPackageManager;
import unnamed.DecalPackageManager2;

public class ExchangeManager extends RequestManager {
    private static final String TAG = ExchangeManager.class.getSimpleName();

    /**
     * volatile lets the double-checked lookup in getInstance see a fully built instance without
     * taking the lock on every call.
     */
    private static volatile ExchangeManager instance = null;

    public static ExchangeManager getInstance() {
        if (instance == null) {
            synchronized (DecalPackageManager2.class) {
                if (instance == null) {
                    instance = new ExchangeManager();
                }
            }
        }
        return instance;
    }

    private ExchangeManager() {
    }

    public void exchangeGoods(int goodsId, ActivityRequestCallback<Integer> callback) {
        refreshRequest(new ExchangeGoodsRequest(goodsId), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmd, Request request, ProtocolResponse rspdata) {
        ConditionalLog.debug(TAG, "onRequestSucessed requestType:" + requestType + ", cmdId:" + cmd);

        ExchangeGoodsRsp rsp = (ExchangeGoodsRsp) rspdata.getData();
        if (rsp == null || request == null) {
            return;
        }

        // Stays 0 for any other request type. That skips the package update and goes straight to
        // the success toast and notification.
        int goodsId = 0;
        if (request instanceof ExchangeGoodsRequest) {
            goodsId = ((ExchangeGoodsRequest) request).goodsId;
        }
        if (goodsId > 0) {
            DecalPackageInfo info = DecalPackageManager.getInstance().getPackageById(StringUtil.toStringSafe(goodsId));
            // Package ids are strings, so the numeric goods id is converted; for example, goods 12
            // looks up package "12".
            if (info != null && rsp.result == 0) {
                info.boughtflag = true;
                DecalPackageManager.getInstance().savePackage(info);
            } else if (rsp.result == 1) { //游币不足
                DisplayUtils.showToast("游币个数不足");
                notifyError(request, rspdata.getCode(), rspdata.getMessage());
                // Code 2 together with the reply result tells event listeners that the exchange of
                // this goods id failed.
                EventCenter.getInstance().post("goods", 2, goodsId, rsp.result);
                return;
            }
        }
        DisplayUtils.showToast("兑换成功,开始下载");
        //兑换成功
        notifyResult(request, goodsId, rsp);
        // Code 1 carries the balance from the reply so listeners can refresh the shown coin count.
        EventCenter.getInstance().post("goods", 1, goodsId, rsp.balance);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmd, Request request, ProtocolResponse rspdata) {
        ConditionalLog.debug(TAG, "onRequestFailed requestType:" + requestType + ", cmdId:" + cmd);
        if (rspdata != null) {
            // The server's message is preferred; the fixed text is used only when the message is
            // empty.
            if (!TextUtils.isEmpty(rspdata.getMessage())) {
                DisplayUtils.showToast(rspdata.getMessage());
            }else {
                DisplayUtils.showToast("游币个数不足");
            }

            notifyError(request, rspdata.getCode(), rspdata.getMessage());
            if (request != null) {
                if (request instanceof ExchangeGoodsRequest) {
                    // The failure event carries the response code in place of a reply result.
                    EventCenter.getInstance().post("goods", 2,
                            ((ExchangeGoodsRequest) request).goodsId, rspdata.getCode());
                }
            }
        }
    }
}
