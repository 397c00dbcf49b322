/*
 * Replays an item click on the adapter's listener for the item at the current cursor position,
 * with no view; that listener must be set when this runs.
 */
package com.tencent.gamebible.widget.richtext;

class ItemClickTask implements Runnable {
    final RichTextEditorView.AbsRichText richText;
    final RichTextEditorView editorView;

    ItemClickTask(RichTextEditorView richTextEditorView, RichTextEditorView.AbsRichText absRichText) {
        this.editorView = richTextEditorView;
        this.richText = absRichText;
    }

    @Override
    public void run() {
        this.editorView.richTextAdapter.itemClickListener.onItemClick(this.editorView.richTextAdapter.cursorPosition, this.richText, null);
    }
}
