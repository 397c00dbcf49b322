/*
 * Row click handler that turns the holder's adapter position into an item index and offers the
 * click to the adapter's item listener before falling back to onItemChanged.
 */
package com.tencent.gamebible.widget.richtext;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class ItemClickListener implements View.OnClickListener {
    final RichTextEditorView.RichTextAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final ViewGroup parent;

    ItemClickListener(RichTextEditorView.RichTextAdapter richTextAdapter, RecyclerView.ViewHolder viewHolder, ViewGroup viewGroup) {
        this.adapter = richTextAdapter;
        this.holder = viewHolder;
        this.parent = viewGroup;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = this.holder.getAdapterPosition();
        // NO_POSITION means the holder no longer maps to an adapter row, so the click is dropped.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int position = adapterPosition - this.adapter.getHeaderCount();
        RichTextEditorView.AbsRichText richText = this.adapter.getItem(position);
        // onItemChanged runs only when no listener is set or it returns false, and never for
        // type-0 items; the parent must be a RichTextEditorView for the cast.
        if ((this.adapter.itemClickListener == null || !this.adapter.itemClickListener.onItemClick(position, richText, (RichTextEditorView) this.parent)) && richText.getType() != 0) {
            this.adapter.onItemChanged(position);
        }
    }
}
