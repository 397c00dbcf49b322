/*
 * Erase listener for a sticker view that tells the live room to remove the erased sticker's view.
 * The time value is not passed on, and finishing an erase stroke does nothing here.
 */
package com.tencent.gamebible.live;

import android.view.View;

import com.tencent.gamebible.jce.GameBible.TStickerPoint;

import java.util.ArrayList;

class StickerViewCallback implements CleanableStickerView.EraseListener {
    final LiveRoomActivity activity;

    StickerViewCallback(LiveRoomActivity liveRoomActivity) {
        activity = liveRoomActivity;
    }

    @Override
    public void onErase(long time, View stickerView) {
        activity.clearExtraContentView(stickerView);
    }

    @Override
    public void onEraseFinished(ArrayList<TStickerPoint> line, boolean bErase) {
    }
}
