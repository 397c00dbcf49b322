/*
 * Undoes a toggle after the server returns a nonzero code, run on the UI thread by
 * PushConfigCallback. It flips the row item, its icon and the activity's config list entry back,
 * e.g. a row the tap set to 1 returns to 0. Only that branch also calls notifyDataSetChanged.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import com.tencent.gamebible.R;

/**
 * Invoked when toggling is failed
 */
class ToggleFailureRollback implements Runnable {
    final PushConfigCallback callback;

    ToggleFailureRollback(PushConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.listener.item.status == 0) {
            callback.listener.item.status = 1;
            callback.listener.holder.statusIcon.setImageResource(R.drawable.a1y);
            ((MessageTipActivity) callback.listener.adapter.context).collectListeners().pushConfigList.get(callback.listener.position).option_status = 1;
        } else {
            callback.listener.item.status = 0;
            callback.listener.holder.statusIcon.setImageResource(R.drawable.a1x);
            ((MessageTipActivity) callback.listener.adapter.context).collectListeners().pushConfigList.get(callback.listener.position).option_status = 0;
            callback.listener.adapter.notifyDataSetChanged();
        }
    }
}
