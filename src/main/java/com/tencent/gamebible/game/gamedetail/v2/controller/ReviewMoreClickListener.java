/*
 * Expands a folded review when its more button is clicked. It marks the tagged UserGameInfo as
 * expanded, so ReviewContentFoldTask keeps it open on later binds, and shows up to ten lines at
 * once.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.view.View;

import com.tencent.gamebible.game.gamedetail.v2.data.UserGameInfo;

class ReviewMoreClickListener implements View.OnClickListener {
    final GameDetailV2ReviewListCtrl.ReviewListViewHolder holder;

    ReviewMoreClickListener(GameDetailV2ReviewListCtrl.ReviewListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // ReviewContentFoldTask sets this tag only when it folds the text.
        UserGameInfo info = (UserGameInfo) view.getTag();
        info.isClickMoreBtn = true;
        holder.reveiwContent.setMaxLines(10);
        holder.moreBtn.setVisibility(View.GONE);
    }

}
