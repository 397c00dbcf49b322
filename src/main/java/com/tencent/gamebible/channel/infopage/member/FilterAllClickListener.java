/*
 * Menu action that sets the member filter to 0 and reloads. The current sections are kept until
 * the first-page result replaces them.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

class FilterAllClickListener implements View.OnClickListener {
    final ChannelMembersActivity activity;

    FilterAllClickListener(ChannelMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterType = 0;
        activity.reloadMembers();
    }
}
