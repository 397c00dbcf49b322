/*
 * Click listener that forwards a tapped game to the adapter's selection listener. It reads the
 * SimpleGameInfo stored on the clicked view under tag key 1.
 */
package com.tencent.gamebible.channel.creation.games;

import com.tencent.component.utils.ViewTagUtils;
import android.view.View;

import com.tencent.gamebible.channel.creation.SimpleGameInfo;

/**
 * 游戏点击
 */
class SimpleGameClickListener implements View.OnClickListener {

    final SimpleGameAdapter adapter;

    SimpleGameClickListener(SimpleGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after construction is still used; with
        // none set, clicks do nothing.
        if (adapter.listener != null) {
            SimpleGameInfo info = (SimpleGameInfo) ViewTagUtils.getTag(v, 1);
            adapter.listener.onGameSelected(info);
        }
    }
}
