/*
 * Posted from TextHolder.onTouch to run after the touch is handled: it keeps the caret shown,
 * stores the selection end as the item's cursor and rebinds all item rows.
 */
package com.tencent.gamebible.widget.richtext;

class TextFocusTask implements Runnable {
    final RichTextHolder.TextHolder holder;

    TextFocusTask(RichTextHolder.TextHolder textHolder) {
        this.holder = textHolder;
    }

    @Override
    public void run() {
        this.holder.getView().setCursorVisible(true);
        this.holder.text.cursor = this.holder.getView().getSelectionEnd();
        this.holder.editorModel.notifyItemRangeChanged(this.holder.editorModel.getHeaderCount(), this.holder.editorModel.getItemCount());
    }
}
