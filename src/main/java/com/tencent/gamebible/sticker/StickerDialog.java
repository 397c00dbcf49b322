/*
 * Confirmation shown when leaving with stickers in place. The positive button reports a discard
 * and the negative one a wish to keep editing, both to the listener given by setListener.
 */
package com.tencent.gamebible.sticker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asked when leaving the sticker screen with stickers on the pictures: discard them or go on
 * editing.
 */
public class StickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface StickerDialogListener {
        void onDiscard();

        void onContinueEditing();
    }

    private StickerDialogListener listener;

    public StickerDialog(Context context) {
        super(context);
        setMessage("放弃已添加的贴纸？");
        setButton(BUTTON_POSITIVE, "放弃", this);
        setButton(BUTTON_NEGATIVE, "继续编辑", this);
    }

    public void setListener(StickerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no listener set, a button only closes the dialog.
        if (listener == null) {
            return;
        }
        // Any button other than the positive one counts as continue editing.
        if (which == BUTTON_POSITIVE) {
            listener.onDiscard();
        } else {
            listener.onContinueEditing();
        }
    }
}
