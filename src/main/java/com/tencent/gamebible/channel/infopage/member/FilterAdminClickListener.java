/*
 * Menu action that sets the member filter to 2 and reloads. Because the filter is non-zero,
 * reloadMembers clears the current sections first.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

class FilterAdminClickListener implements View.OnClickListener {
    final ChannelMembersActivity activity;

    FilterAdminClickListener(ChannelMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterType = 2;
        activity.reloadMembers();
    }
}
