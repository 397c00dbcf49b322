/*
 * Opens the jump URL of the holder's banner when the banner view is tapped; nothing happens while
 * the holder has no banner.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import com.tencent.gamebible.jump.JumpManager;

class HomeFeedBannerClickListener implements View.OnClickListener {

    final HomeFeedBannerViewHolder holder;

    HomeFeedBannerClickListener(HomeFeedBannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.banner != null) {
            JumpManager.getInstance().jump(holder.getContext2(), holder.banner.jumpUrl);
        }
    }
}
