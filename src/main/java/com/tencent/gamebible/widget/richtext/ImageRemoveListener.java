/*
 * Remove-button handler for an image item.
 */
package com.tencent.gamebible.widget.richtext;

import android.view.View;

class ImageRemoveListener implements View.OnClickListener {
    final RichTextHolder.ImageHolder holder;

    ImageRemoveListener(RichTextHolder.ImageHolder imageHolder) {
        this.holder = imageHolder;
    }

    @Override
    public void onClick(View v) {
        int index = this.holder.editorModel.indexOf(this.holder.image);
        // If the cursor sits on this image it first steps back one item, e.g. from 2 to 1, so it
        // points at the preceding item.
        if (index == this.holder.editorModel.cursorPosition) {
            this.holder.editorModel.cursorPosition--;
        }
        this.holder.editorModel.remove(this.holder.image);
    }
}
