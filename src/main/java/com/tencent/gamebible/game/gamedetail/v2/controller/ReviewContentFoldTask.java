/*
 * Folds a review's text to three lines and shows the more button when the text runs past three
 * lines. If the user already expanded that review, it shows up to ten lines and hides the button.
 * getLineCount only reflects laid-out text, so the task has to run after the text view's layout.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.view.View;

import com.tencent.gamebible.game.gamedetail.v2.data.UserGameInfo;

class ReviewContentFoldTask implements Runnable {
    final GameDetailV2ReviewListCtrl.ReviewAdapter adapter;
    final GameDetailV2ReviewListCtrl.ReviewListViewHolder holder;
    final UserGameInfo info;

    ReviewContentFoldTask(GameDetailV2ReviewListCtrl.ReviewAdapter adapter, GameDetailV2ReviewListCtrl.ReviewListViewHolder holder, final UserGameInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void run() {
        if (holder.reveiwContent.getLineCount() > 3) {
            holder.reveiwContent.setMaxLines(3);
            holder.moreBtn.setVisibility(View.VISIBLE);
            // The tag carries the info to ReviewMoreClickListener, which marks it expanded.
            holder.moreBtn.setTag(info);
        } else {
            holder.moreBtn.setVisibility(View.GONE);
        }
        // Checked last, so a review already expanded stays open when the holder is bound again.
        if (info.isClickMoreBtn) {
            holder.reveiwContent.setMaxLines(10);
            holder.moreBtn.setVisibility(View.GONE);
        }
    }

}
