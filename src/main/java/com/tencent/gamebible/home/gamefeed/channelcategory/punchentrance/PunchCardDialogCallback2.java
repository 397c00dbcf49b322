package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.punch.PunchCardDialog;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;

/**
 * Handles the punch dialog result. Both outcomes restore scrolling, stop the animation and play
 * sound b. Success also updates the counts.
 */
class PunchCardDialogCallback2
        implements PunchCardDialog.PunchResultListener {
    final PunchEntranceListActivity activity;

    PunchCardDialogCallback2(PunchEntranceListActivity paramPunchEntranceListActivity) {
        this.activity = paramPunchEntranceListActivity;
    }

    @Override
    public void onFailed() {
        if (this.activity.isFinishing()) {
            return;
        }
        // The hide runs after 50 ms and the state reset after 500 ms. Both run on the thread pool
        // after this method returns.
        ThreadPool.postDelayed(new PunchProgressHideRunnable(this), 50L);
        ThreadPool.postDelayed(new ResetPunchStateTask(this), 500L);
        this.activity.layoutManager.setScrollEnabled(true);
        this.activity.stopAnimation();
        InputMethodUtils.playSound(this.activity, R.raw.b);
    }

    @Override
    public void onSuccess(Topic paramTopic) {
        // The result is applied to whichever page is current now.
        GamePunchItemInfo localGamePunchItemInfo = this.activity.adapter.getItem(this.activity.currentPage);
        if ((localGamePunchItemInfo == null) || (this.activity.isFinishing())) {
            return;
        }
        localGamePunchItemInfo.topic = paramTopic;
        // The topic is kept even when the page's holder is gone, but the count changes and the
        // redraw are skipped.
        if (this.activity.mViewPager.findViewHolderForAdapterPosition(this.activity.currentPage) == null) {
            this.activity.layoutManager.setScrollEnabled(true);
            this.activity.stopAnimation();
            ThreadPool.postDelayed(new PunchSuccessRunnable(this, localGamePunchItemInfo), 500L);
            return;
        }
        // punching a not-yet-joined channel also joins it
        if (localGamePunchItemInfo.punchType == GamePunchItemInfo.TYPE_NEED_ADD) {
            PunchEntranceListActivity localPunchEntranceListActivity = this.activity;
            localPunchEntranceListActivity.punchInfo.followPindaoNumber += 1;
        }
        localGamePunchItemInfo.today_count += 1;
        // This is computed after today_count grows, so transTypePunch sees the new count.
        localGamePunchItemInfo.punchType = GamePunchItemInfo.transTypePunch(localGamePunchItemInfo);
        this.activity.adapter.notifyItemChanged(this.activity.currentPage);
        this.activity.layoutManager.setScrollEnabled(true);
        this.activity.stopAnimation();
        InputMethodUtils.playSound(this.activity, R.raw.b);
        // 500 ms later, PunchSuccessRunnable restores drag, refreshes the header and clears
        // isPunching.
        ThreadPool.postDelayed(new PunchSuccessRunnable(this, localGamePunchItemInfo), 500L);
        if (localGamePunchItemInfo.pindaoInfo != null) {
            // The rank is requested only when the item has a channel. rankCallback handles the
            // reply.
            this.activity.channelHelper.requestPunchInfo(localGamePunchItemInfo.pindaoInfo.pindao_id, this.activity.rankCallback);
        }
    }
}
