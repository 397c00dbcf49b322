/*
 * Click handler that opens the full rank screen on whichever tab the owning section's view pager
 * currently shows.
 */
package com.tencent.gamebible.channel.rank;

import android.view.View;

class ChannelRankItemClickListener implements View.OnClickListener {
    final ChannelRankSectionController owner;

    ChannelRankItemClickListener(ChannelRankSectionController section) {
        owner = section;
    }

    @Override
    public void onClick(View v) {
        ChannelRankActivity.start(owner.getActivity(), owner.viewPager.getCurrentItem());
    }
}
