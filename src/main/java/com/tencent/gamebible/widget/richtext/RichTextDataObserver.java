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
        // The flag is cleared before focusAt, so a change raised while focusing does not focus
        // again.
        if (this.editorView.richTextAdapter.pendingFocus) {
            this.editorView.richTextAdapter.pendingFocus = false;
            this.editorView.focusAt(this.editorView.richTextAdapter.cursorPosition);
        }
    }

    @Override
    public void a(int positionStart, int itemCount) {
        super.a(positionStart, itemCount);
    }

    @Override
    public void b(int positionStart, int itemCount) {
        super.b(positionStart, itemCount);
    }

    @Override
    public void c(int positionStart, int itemCount) {
        super.c(positionStart, itemCount);
    }
}
