/*
 * Menu action that sets the member filter to 3 and reloads. Because the filter is non-zero,
 * reloadMembers clears the current sections first.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

class FilterGagClickListener implements View.OnClickListener {
    final ChannelMembersActivity activity;

    FilterGagClickListener(ChannelMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterType = 3;
        activity.reloadMembers();
    }
}
