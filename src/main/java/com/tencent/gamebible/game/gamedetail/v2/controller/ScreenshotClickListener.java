/*
 * Opens the full-screen preview for a tapped screenshot, passing the owner's screenShots list and
 * an index into it. The first screenshot sits at list position 1, so it opens at index 0.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.picture.PreviewImageActivity;

class ScreenshotClickListener implements FriendlyRecyclerView.OnItemClickListener {
    final GameDetailV2InfoCtrl infoCtrl;

    ScreenshotClickListener(GameDetailV2InfoCtrl infoCtrl) {
        this.infoCtrl = infoCtrl;
    }

    @Override
    public void onItemClick(FriendlyRecyclerView parent, View view, RecyclerView.ViewHolder vh, int position) {
        // position 0 is the header view
        PreviewImageActivity.start(infoCtrl.getActivity(), infoCtrl.screenShots, position - 1);
    }
}
