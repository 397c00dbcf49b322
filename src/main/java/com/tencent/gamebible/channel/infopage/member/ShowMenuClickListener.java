/*
 * Title-bar button handler that opens the filter menu; which items the menu shows depends on the
 * activity's current channel data.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.view.View;

class ShowMenuClickListener implements View.OnClickListener {
    final ChannelMembersActivity activity;

    ShowMenuClickListener(ChannelMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenuDialog();
    }
}
