/*
 * Forwards every click on the view it is set on to the owning action bar's left-button dispatch,
 * passing along the clicked view.
 */
package com.tencent.gamebible.app.base;

import android.view.View;

/**
 * Action栏点击侦听器, 代理触发{@link ActionBar#dispatchLeftButtonClick}回调
 *
 */
class ActionBarClickListener implements View.OnClickListener {

    final ActionBar actionBar;

    ActionBarClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        actionBar.dispatchLeftButtonClick(v);
    }

}
