/*
 * Opens the adapter's confirm dialog with type 0 for the member in holder.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import android.view.View;

class ManagerDialogListener implements View.OnClickListener {

    final SearchChannelMemberAdapter adapter;

    final SearchChannelMemberAdapter.ViewHolder holder;

    ManagerDialogListener(SearchChannelMemberAdapter adapter, SearchChannelMemberAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Type 0 gives the dialog the gr title and the gs message, and on confirm
        // ConfirmDialogListener takes its case 0.
        adapter.showConfirmDialog(holder, 0);
    }
}
