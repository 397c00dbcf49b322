/*
 * Adapts a list of VH.DetailItem entries for the owning AnswerDetailBase. Each item reports its
 * own view type, and VH.create builds the matching holder from the owner's activity. Binding hands
 * the adapter, the item and its position to the holder.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerViewAdapter;

class AnswerDetailAdapter2 extends BaseRecyclerViewAdapter<VH, VH.DetailItem> {
    AnswerDetailBase owner;

    AnswerDetailAdapter2(AnswerDetailBase owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup p, int viewType) {
        // Holders are inflated against the owner's activity, not the context passed to the
        // constructor.
        return VH.create(owner.getActivity(), viewType);
    }

    @Override
    public int getDataItemViewType(int i) {
        VH.DetailItem item = getItem(i);
        return item.getViewType();
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder vh, int i) {
        // Holders that are not VH are left unbound.
        if (vh instanceof VH) {
            VH.DetailItem item = getItem(i);
            ((VH) vh).bindItem(this, item, i);
        }
    }
}
