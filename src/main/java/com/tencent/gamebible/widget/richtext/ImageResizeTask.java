package com.tencent.gamebible.widget.richtext;

class ImageResizeTask implements Runnable {
    final RichTextHolder.ImageHolder holder;

    ImageResizeTask(RichTextHolder.ImageHolder imageHolder) {
        this.holder = imageHolder;
    }

    @Override
    public void run() {
        // Refreshes from getLayoutPosition() through items plus footers, so the rows below pick up the new height.
        this.holder.editorModel.notifyItemRangeChanged(this.holder.getLayoutPosition(), this.holder.editorModel.getItemCount() + this.holder.editorModel.getFooterCount());
    }
}
