/*
 * Reports tab-strip taps for MsgTabFragment: a chat tab tap logs a click carrying whether unread
 * chat messages exist, and an interactive tab tap logs one carrying whether the new-interactive
 * count is above zero. Reselecting a tab reports nothing.
 */
package com.tencent.gamebible.message;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.gamebible.message.business.MsgCenterManager;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.UnreadCounter;

class TabSelectListener implements OnTabSelectListener {
    final MsgTabFragment owner;
    
    TabSelectListener(MsgTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelect(int position) {
        ConditionalLog.debug(MsgTabFragment.TAG, "onTabSelect position:" + position);
        if (position == 0) {
            AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "chat_tab_click", UnreadCounter.createRedDotProperties(UnreadCounter.hasUnreadMessages()));
        } else if (position == 1) {
            // A count of zero or less is reported as no red dot.
            boolean hasInteractiveMsg = MsgCenterManager.getInstance().getNewInteractiveNum() > 0;
            AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "interactive_tab_click", UnreadCounter.createRedDotProperties(hasInteractiveMsg));
        }
    }

    @Override
    public void onTabReselect(int position) {}
}
