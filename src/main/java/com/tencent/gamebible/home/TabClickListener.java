/*
 * Makes a tab bar view select its tab: a click logs the tab id and calls TabManager.selectTab.
 * Clicking the current tab reaches the reselect listener instead.
 */
package com.tencent.gamebible.home;

import android.view.View;

import unnamed.ConditionalLog;

class TabClickListener implements View.OnClickListener
{

    final TabManager tabManager;
    final int tabId;

    TabClickListener(TabManager manager, int i)
    {
        tabManager = manager;
        tabId = i;
    }

    @Override
    public void onClick(View v)
    {
        ConditionalLog.debug(TabManager.TAG, (new StringBuilder()).append("onClick:").append(tabId).toString());
        tabManager.selectTab(tabId);
    }
}
