/*
 * Handles the result of a punch request from PunchCardDialog and returns the activity to an idle,
 * scrollable state. On failure it enables scrolling again, stops the animation and plays R.raw.b,
 * and posts delayed tasks that stop the sound at 50 ms and run ResetPunchStateTask at 500 ms. On
 * success it stores the returned topic on the current page's item, updates that item's counts and
 * type, and redraws the page. It then schedules PunchSuccessRunnable for 500 ms later. When the
 * item has a pindaoInfo, it also requests fresh rank data, which comes back through rankCallback.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.punch.PunchCardDialog;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;

class PunchCardDialogCallback2
        implements PunchCardDialog.PunchResultListener {
    final PunchEntranceListActivity activity;

    PunchCardDialogCallback2(PunchEntranceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        // Once the activity is finishing, no UI or sound work is done.
        if (this.activity.isFinishing()) {
            return;
        }
        ThreadPool.postDelayed(new PunchProgressHideRunnable(this), 50L);
        ThreadPool.postDelayed(new ResetPunchStateTask(this), 500L);
        this.activity.layoutManager.setScrollEnabled(true);
        this.activity.stopAnimation();
        InputMethodUtils.playSound(this.activity, R.raw.b);
    }

    @Override
    public void onSuccess(Topic topic) {
        GamePunchItemInfo item = this.activity.adapter.getItem(this.activity.currentPage);
        if ((item == null) || (this.activity.isFinishing())) {
            return;
        }
        item.topic = topic;
        // If no holder is bound for the current page, the counts and type stay as they were and
        // only the shared cleanup runs, so the card is not redrawn.
        if (this.activity.mViewPager.findViewHolderForAdapterPosition(this.activity.currentPage) == null) {
            this.activity.layoutManager.setScrollEnabled(true);
            this.activity.stopAnimation();
            ThreadPool.postDelayed(new PunchSuccessRunnable(this, item), 500L);
            return;
        }
        // punching a not-yet-joined channel also joins it
        if (item.punchType == GamePunchItemInfo.TYPE_NEED_ADD) {
            this.activity.punchInfo.followPindaoNumber += 1;
        }
        item.today_count += 1;
        // The type is recomputed from the updated item before notifyItemChanged, so the rebound
        // card shows the new punch state.
        item.punchType = GamePunchItemInfo.transTypePunch(item);
        this.activity.adapter.notifyItemChanged(this.activity.currentPage);
        this.activity.layoutManager.setScrollEnabled(true);
        this.activity.stopAnimation();
        InputMethodUtils.playSound(this.activity, R.raw.b);
        ThreadPool.postDelayed(new PunchSuccessRunnable(this, item), 500L);
        // When the rank reply arrives, rankCallback compares its channel id with the page that is
        // current at that time.
        if (item.pindaoInfo != null) {
            this.activity.channelHelper.requestPunchInfo(item.pindaoInfo.pindao_id, this.activity.rankCallback);
        }
    }
}
