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
     * The jump happens only when the topic's jumpUrl is non-empty, but the click is reported either way. The
     * holder's context must implement NamedItem for the cast. topic, its topicExtra and topicBase
     * must be non-null.
     */
    @Override
    public void onClick(View v) {
        // 有跳转链接时跳转
        if (!TextUtils.isEmpty(holder.topic.topicExtra.jumpUrl)) {
            JumpManager.getInstance().jump(holder.getContext2(), holder.topic.topicExtra.jumpUrl);
        }
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) holder.getContext2(), "video_click", AccessReportManager.PropertiesBuilder.create()
                .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                .addLong("feed_id", holder.topic.topicBase.topicId).build());
    }
}
