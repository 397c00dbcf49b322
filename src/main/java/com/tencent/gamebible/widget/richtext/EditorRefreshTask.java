/*
 * Rebinds only the footer rows, since the range starts after headers and items: 1 header, 5 items
 * and 1 footer give position 6, count 1.
 */
package com.tencent.gamebible.widget.richtext;

class EditorRefreshTask implements Runnable {
    final RichTextEditorView editorView;

    EditorRefreshTask(RichTextEditorView richTextEditorView) {
        this.editorView = richTextEditorView;
    }

    @Override
    public void run() {
        this.editorView.richTextAdapter.notifyItemRangeChanged(this.editorView.richTextAdapter.getHeaderCount() + this.editorView.richTextAdapter.getItemCount(), this.editorView.richTextAdapter.getFooterCount());
    }
}
