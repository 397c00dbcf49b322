/*
 * Opens the adapter's confirm dialog with type 1 for the member in holder.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import android.view.View;

class GagDialogListener implements View.OnClickListener {

    final SearchChannelMemberAdapter adapter;

    final SearchChannelMemberAdapter.ViewHolder holder;

    GagDialogListener(SearchChannelMemberAdapter adapter, SearchChannelMemberAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Type 1 gives the dialog the gt title and the gu message, and on confirm
        // ConfirmDialogListener takes its case 1.
        adapter.showConfirmDialog(holder, 1);
    }
}
