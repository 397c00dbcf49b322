/*
 * Row click handler for the debug entry. It starts an activity through an implicit Intent with
 * action "GAMBIBLE.DEBUG.LIST", so the component that declares that action receives it.
 */
package com.tencent.gamebible.personalcenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.widget.RowListView;

/**
 * Click listener for "debug" item.
 */
class DebugClickListener implements RowListView.RowClickListener {
    final PersonalCenterFragment owner;

    DebugClickListener(PersonalCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRowEvent(RowListView.RowItem row, RecyclerView.ViewHolder vh, int index) {
        Intent intent = new Intent("GAMBIBLE.DEBUG.LIST");
        // If no activity declares the action, Android's startActivity throws
        // ActivityNotFoundException.
        owner.startActivity(intent);
    }
}
