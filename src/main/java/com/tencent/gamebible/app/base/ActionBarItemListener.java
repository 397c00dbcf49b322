/*
 * Adapts the action bar's left-button callback to the activity, passing the bar and the clicked
 * child unchanged to ActionBarActivity.onLeftButtonClick.
 */
package com.tencent.gamebible.app.base;

import android.view.View;

/**
 * Action栏点击侦听器, 代理触发{@link ActionBarActivity#onLeftButtonClick}回调
 *
 */
class ActionBarItemListener implements ActionBar.OnLeftButtonClickListener {
    final ActionBarActivity activity;


    ActionBarItemListener(ActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(ActionBar bar, View child) {
        activity.onLeftButtonClick(bar, child);
    }
}
