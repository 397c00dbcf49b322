/*
 * Runs 500 ms after a punch succeeds to finish the success flow. For TYPE_PUNCH items it stops the
 * sound. It then makes the current card draggable again, shows the updated joined count, resets
 * scrolling and clears isPunching.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.support.v7.widget.RecyclerView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget.DragPunchLayout;

class PunchSuccessRunnable
        implements Runnable {
    final PunchCardDialogCallback2 callback;
    final GamePunchItemInfo info;

    PunchSuccessRunnable(PunchCardDialogCallback2 callback, GamePunchItemInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        if (this.info.punchType == GamePunchItemInfo.TYPE_PUNCH) {
            InputMethodUtils.stopSound(this.callback.activity);
        }
        // The holder is null when no view is bound for the current page; only the drag step is
        // skipped then.
        RecyclerView.ViewHolder holder = this.callback.activity.mViewPager.findViewHolderForAdapterPosition(this.callback.activity.currentPage);
        if (holder != null && (holder.itemView instanceof DragPunchLayout)) {
            ((DragPunchLayout) holder.itemView).setDragable(true);
        }
        // followPindaoNumber is read after onSuccess may have raised it, so a channel joined by
        // this punch is counted.
        this.callback.activity.punchDesc.setText(String.format("已加入%1$d个打卡频道", new Object[]{Integer.valueOf(this.callback.activity.punchInfo.followPindaoNumber)}));
        this.callback.activity.resetScroll();
        // isPunching is cleared last, after the UI is back in its idle state.
        this.callback.activity.isPunching = false;
    }
}
