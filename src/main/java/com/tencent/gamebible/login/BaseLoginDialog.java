/*
 * Base for login dialogs that touch or the back key cannot cancel. The constructor turns off
 * cancelling and makes the dialog its own key listener. onKey consumes the first back-key press
 * unless a subclass's initWindow returns true. dismiss acts only while the dialog is showing.
 */
package com.tencent.gamebible.login;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.tencent.gamebible.app.base.dialog.ContentDialog;

import unnamed.ConditionalLog;

/*package*/abstract class BaseLoginDialog extends ContentDialog implements DialogInterface.OnKeyListener{
    private static final String TAG = BaseLoginDialog.class.getSimpleName();

    public BaseLoginDialog(Context context) {
        super(context);
        setCancelable(false);
        setOnKeyListener(this);
    }

    protected boolean initWindow() {
        return false;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        ConditionalLog.debug(TAG, "morgan >> base dialog onKey: code [ " + keyCode +
            " ] repeat count [ " + event.getRepeatCount() + " ]");
        // Returning true consumes the event. Repeats (count above 0) and other keys fall through
        // to the default handling.
        return !initWindow() && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
