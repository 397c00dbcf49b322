package com.tencent.gamebible.widget.richtext;

class ImageRefreshTask implements Runnable {
    final RichTextHolder.ImageHolder holder;

    ImageRefreshTask(RichTextHolder.ImageHolder imageHolder) {
        this.holder = imageHolder;
    }

    @Override
    public void run() {
        // Refreshes from getLayoutPosition() through items plus footers, so the rows below reflect the resized
        // image.
        this.holder.editorModel.notifyItemRangeChanged(this.holder.getLayoutPosition(), this.holder.editorModel.getItemCount() + this.holder.editorModel.getFooterCount());
    }
}
