/*
 * Opens the channel home screen for a tapped list row.
 */
package com.tencent.gamebible.channel;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.jce.GameBible.TSpecialSubjectPindaoInfo;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final ChannelListViewController controller;

    ItemClickListener(ChannelListViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift the list positions. With one header, a tap at list position 1 maps to
        // adapter item 0.
        position -= controller.listView.getInnerListView().getHeaderViewsCount();
        TSpecialSubjectPindaoInfo info = controller.adapter.getItem(position);
        ChannelHomeActivity.startChannel(controller.getHostActivity(), info.pindaoId);
    }
}
