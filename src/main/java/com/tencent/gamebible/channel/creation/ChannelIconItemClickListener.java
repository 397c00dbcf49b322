/*
 * Forwards a tap on a grid cell to the dialog. The icon is looked up by the clicked position in
 * the dialog's own adapter, so the picked icon comes from the same list the grid shows.
 */
package com.tencent.gamebible.channel.creation;

import android.view.View;
import android.widget.AdapterView;

class ChannelIconItemClickListener implements AdapterView.OnItemClickListener {
    ChannelIconItemClickListener(SelectChannelIconDialog pOuterDialog) {
        outerDialog = pOuterDialog;
    }

    final SelectChannelIconDialog outerDialog;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outerDialog.onIconPicked(outerDialog.iconAdapter.getItem(position));
    }
}
