/*
 * Binds screenshot Pictures to image views in the horizontal list owned by GameDetailV2InfoCtrl.
 * Each item view is a bare GameBibleAsyncImageView that crops to fill. At bind time its size is
 * chosen from the picture's width and height using the owner's precomputed pixel sizes, and then
 * the image at the picture's path is loaded.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

class ScreenshotAdapter extends BaseRecyclerAdapter<GameDetailV2InfoCtrl.ScreenshotViewHolder, Picture> {
    final GameDetailV2InfoCtrl owner;

    ScreenshotAdapter(GameDetailV2InfoCtrl owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // No size is set here, because a recycled view can be bound to either orientation later.
        GameBibleAsyncImageView image = new GameBibleAsyncImageView(owner.getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new GameDetailV2InfoCtrl.ScreenshotViewHolder(image);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions and null items are skipped, leaving the view as it was last
        // bound.
        if (position >= 0 && position < getDataCount()) {
            Picture screenshot = getItem(position);
            if (screenshot == null) {
                return;
            }
            GameDetailV2InfoCtrl.ScreenshotViewHolder vh = (GameDetailV2InfoCtrl.ScreenshotViewHolder)holder;
            RecyclerView.LayoutParams params;
            // Square pictures count as landscape. For example, 1280x720 gets the landscape size
            // and 720x1280 gets the portrait size.
            if (screenshot.width >= screenshot.height) { // landscape
                params = new RecyclerView.LayoutParams(owner.landscapeWidth, owner.landscapeHeight);
            } else {
                params = new RecyclerView.LayoutParams(owner.portraitWidth, owner.portraitHeight);
            }
            // Every item, the last one included, gets the same right margin as spacing.
            params.rightMargin = owner.itemSpacing;
            vh.image.setLayoutParams(params);
            vh.image.loadImage(screenshot.path);
        }
    }

}
