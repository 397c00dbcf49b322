/*
 * Touch handler that dismisses a ContentDialog on the first finger-down of a gesture.
 */
package com.tencent.gamebible.live;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamebible.app.base.dialog.ContentDialog;

/**
 * 触摸时关闭对话框<p/>
 */
final class DialogTouchDismissListener implements View.OnTouchListener{
    final ContentDialog dialog;

    DialogTouchDismissListener(ContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                dialog.dismiss();
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still gets the rest of
        // the gesture and its own click handling.
        return false;
    }
}
