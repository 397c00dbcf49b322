/*
 * List adapter for praiser rows. It inflates the given layout through the superclass and creates a
 * new VHImpl holder for every row.
 */
package com.tencent.gamebible.pictext;

import android.content.Context;

import com.tencent.gamebible.jce.GameBible.TPraiserSimpleInfo;

class PraiseUserListAdapter extends ViewHolderAdapter<TPraiserSimpleInfo> {
    final PraiseUserListAdapterViewController controller;

    PraiseUserListAdapter(PraiseUserListAdapterViewController controller, Context context, int layout) {
        super(context, layout);
        this.controller = controller;
    }

    @Override
    protected ViewHolderAdapter.ViewHolder<TPraiserSimpleInfo> newViewHolder() {
        return new PraiseUserListAdapterViewController.VHImpl();
    }
}
