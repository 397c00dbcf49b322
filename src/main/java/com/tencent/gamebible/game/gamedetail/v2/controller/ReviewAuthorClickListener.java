/*
 * Opens the personal center for a review's author when the bound view is clicked. It reads
 * holder.userId at click time, so it uses whatever id the holder was last bound with.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.content.Context;
import android.view.View;

import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

class ReviewAuthorClickListener implements View.OnClickListener {
    final Context context;
    final GameDetailV2ReviewListCtrl.ReviewListViewHolder holder;

    ReviewAuthorClickListener(GameDetailV2ReviewListCtrl.ReviewListViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        PersonalCenterActivity.start(context, holder.userId);
    }

}
