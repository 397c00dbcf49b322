/*
 * Positive-button handler of the post deletion confirmation. It ignores the which value and
 * deletes the post held by the ActionOptionClickListener.
 */
package com.tencent.gamebible.feeds;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ActionOptionClickListener holder;

    DeleteConfirmListener(ActionOptionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        holder.owner.deletePictext(holder.bean);
    }
}
