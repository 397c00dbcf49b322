/*
 * Requests a video's bullet-curtain messages and turns the response into player items. A
 * successful command-802 response is cast to TGetBulletCurtainRsp, and each TBulletCurtain becomes
 * a DanmuItem with its content and send time point. The list goes to the request's callback
 * together with the response's end time. Items sent by the logged-in user get their own yellow
 * 16dp text paint, and others keep the default. Failures go to the base class and are also shown
 * as a toast.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.text.TextPaint;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBulletCurtain;
import com.tencent.gamebible.jce.GameBible.TGetBulletCurtainRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import java.util.ArrayList;

import unnamed.GetBulletCurtainRequest;

/**
 * 弹幕控制器
 */
public class BulletCurtainRequestController extends RequestManager {
    /**
     * 获取视频弹幕
     * @param msgId, startTime
     */
    public void requestBulletCurtains(int msgId, String startTime, ActivityRequestCallback cb) {
        updateRequest(new GetBulletCurtainRequest(msgId, startTime), cb);
    }

    public void sendBulletCurtain(int msgId, String msgText,
                                  ActivityRequestCallback cb) {
        addRequest(new GetBulletCurtainRequest(msgId, msgText), cb);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        // The base handler runs before the conversion, so its generic success handling always
        // comes before dispatchResult.
        super.onRequestSuccess(requestType, cmdId, request, response);
        switch (cmdId) {
            case 802: {
                // 获取弹幕消息
                TGetBulletCurtainRsp rsp = (TGetBulletCurtainRsp) response.getData();
                // A null response or null list dispatches nothing, so the callback gets no result
                // for that request.
                if (rsp != null && rsp.bulletCurtainList != null) {
                    int size = rsp.bulletCurtainList.size();
                    TBulletCurtain data;
                    ArrayList<GameBibleVideoPlayerLayout.DanmuItem> list
                            = new ArrayList<GameBibleVideoPlayerLayout.DanmuItem>();
                    for (int i = 0; i < size; i++) {
                        data = rsp.bulletCurtainList.get(i);
                        GameBibleVideoPlayerLayout.DanmuItem item
                                = new GameBibleVideoPlayerLayout.DanmuItem(data.content, data.sendTimePoint);
                        // senderInfo
                        if (data.senderInfo != null && data.senderInfo.uid == LoginManager.getInstance().getCurrentUserId()) {
                            item.paint = new TextPaint();
                            // ARGB 0xFFFFFF00 is opaque yellow.
                            item.paint.setColor(0xFFFFFF00);
                            item.paint.setTextSize(DisplayUtils.dpToPx(16));
                        }
                        list.add(item);
                    }
                    // The response's endTime is passed as a second result value next to the item
                    // list.
                    dispatchResult(cmdId, request, list, rsp.endTime);
                }
                break;
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        super.onRequestFailure(requestType, cmdId, request, response);
        DisplayUtils.showToast(response.getMessage());
    }
}
