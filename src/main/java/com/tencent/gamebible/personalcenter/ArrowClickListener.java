/*
 * Row click handler that turns a click anywhere on a row into a click on the arrow image held by
 * the given view holder.
 */
package com.tencent.gamebible.personalcenter;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.widget.RowListView;

class ArrowClickListener implements RowListView.RowClickListener {
    final MessageNoticeFragment.ArrowViewHolder holder;

    ArrowClickListener(MessageNoticeFragment.ArrowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRowEvent(RowListView.RowItem row, RecyclerView.ViewHolder vh, int index) {
        // performClick runs whatever listener is set on the arrow view; in MessageNoticeFragment
        // that is the fragment's own onClick, which toggles the arrow.
        holder.view.performClick();
    }
}
