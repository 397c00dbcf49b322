/*
 * Adapter observer that applies a deferred focus: on a full change notification, if the adapter's
 * pendingFocus flag is set, it clears it and focuses the item at the adapter's cursorPosition.
 */
package com.tencent.gamebible.widget.richtext;

import android.support.v7.widget.RecyclerView;

class RichTextDataObserver extends RecyclerView.AdapterDataObserver {
    final RichTextEditorView editorView;

    RichTextDataObserver(RichTextEditorView richTextEditorView) {
        this.editorView = richTextEditorView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // ImageHolder.afterTextChanged sets the flag just before notifyDataSetChanged, so the new
        // or merged text item gets focus; clearing it first makes this fire once per request.
        if (this.editorView.richTextAdapter.pendingFocus) {
            this.editorView.richTextAdapter.pendingFocus = false;
            this.editorView.focusAt(this.editorView.richTextAdapter.cursorPosition);
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
    }
}
