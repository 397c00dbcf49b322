package com.tencent.gamebible.channel.recommond.adapter;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

class BannerVideoClickListener implements View.OnClickListener {
    final BannerVideoViewHolder holder;

    BannerVideoClickListener(BannerVideoViewHolder bannerVideoViewHolder) {
        holder = bannerVideoViewHolder;
    }

    /**
     * The jump happens only when schemeUrl is non-empty, but the click is reported either way. The
     * holder's context must implement NamedItem for the cast. topic, bannerInfo and feedInfo must
     * be non-null.
     */
    @Override
    public void onClick(View v) {
        // 有跳转链接时跳转
        if (!TextUtils.isEmpty(holder.topic.bannerInfo.schemeUrl)) {
            JumpManager.getInstance().jump(holder.getContext2(), holder.topic.bannerInfo.schemeUrl);
        }
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) holder.getContext2(), "video_click", AccessReportManager.PropertiesBuilder.create()
                .addString("account_id", LoginManager.getInstance().getCurrentUserId())
                .addString("feed_id", holder.topic.feedInfo.feedId).build());
    }
}
