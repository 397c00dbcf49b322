/*
 * Receives bullet-comment lists from the bullet request and feeds them into the controller's video
 * layout, updating the controller's shared state on the way. The controller's loadDanmu sets
 * clearDanmuOnLoad and firstLoad before it requests, and this callback reads and resets them when
 * the result arrives. It also resets reportedPlayback, which VideoProgressListener sets to hold
 * back further progress-driven requests until a batch lands.
 */
package com.tencent.gamebible.channel.detail;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

import java.util.ArrayList;

import unnamed.AtTextHelper;

/**
 * 弹幕数据回调
 */
class DanmuListCallback extends ActivityRequestCallback{
    final TopicDetailVideoController controller;
    DanmuListCallback(TopicDetailVideoController controller, Finishable mFinishable){
        super(mFinishable);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int id, RequestType requestType, Object data, Object... extra) {
        onListLoaded(id, requestType, (ArrayList<GameBibleVideoPlayerLayout.DanmuItem>) data, extra);
    }

    protected void onListLoaded(int id, RequestType requestType, ArrayList<GameBibleVideoPlayerLayout.DanmuItem> data, Object... extra) {
        // A null list or null extras drops the result without touching any controller state.
        if (data == null || extra == null) {
            return;
        }
        //extra[0] 为返回的秒数
        if (extra[0] instanceof Integer) {
            // seekSeconds feeds the progress threshold in VideoProgressListener; with 30 here, the
            // next request fires once playback reaches 27000 ms.
            controller.seekSeconds = (Integer) extra[0];
        }
        if (requestType == RequestType.Update) {
            if (controller.clearDanmuOnLoad) {
                if (controller.videoLayout.getDanmuView() != null) {
                    controller.videoLayout.getDanmuView().clear();
                }
                controller.clearDanmuOnLoad = false;
            }
            // Only Update results get their @ markup replaced; the other branch adds the items as
            // received.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).text = AtTextHelper.replaceWithAtNames(data.get(i).text);
            }
            controller.videoLayout.addDanmu(data);
            // Clearing this flag lets VideoProgressListener send the next progress request.
            controller.reportedPlayback = false;
            if (controller.firstLoad) {
                if (controller.topic != null && controller.topic.topicBase != null && controller.topic.topicBase.video != null && !TextUtils.isEmpty(controller.topic.topicBase.video.url)) {
                    controller.videoLayout.setLiveUrl(controller.topic.topicBase.video.url, true);
                }
                controller.firstLoad = false;
            }
        } else {
            // Results of any other request type always replace what is on screen.
            if (controller.videoLayout.getDanmuView() != null) {
                controller.videoLayout.getDanmuView().clear();
            }
            controller.videoLayout.addDanmu(data);
        }
    }
}
