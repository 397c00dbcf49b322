/*
 * Bridges the sticker view's erase events to the activity. Each finished batch of stroke points is
 * forwarded as an erase request with its completion flag. When a sticker's view is erased, it is
 * removed from the extra content layout.
 */
package com.tencent.gamebible.live.host;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TStickerPoint;
import com.tencent.gamebible.live.CleanableStickerView;

import java.util.ArrayList;

import unnamed.ConditionalLog;

class StickerEraseListener implements CleanableStickerView.EraseListener {
    final MyCameraLiveActivity activity;

    StickerEraseListener(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEraseFinished(ArrayList<TStickerPoint> points, boolean completed) {
        ConditionalLog.verbose(MyCameraLiveActivity.TAG, "on sticker erase");
        activity.sendStickerErase(points, completed);
    }

    @Override
    public void onErase(long stickerId, View view) {
        activity.mExtraContentLayout.removeView(view);
    }
}
