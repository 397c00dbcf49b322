/*
 * Passes each of Dialog's three constructors straight through, so screens can extend one shared
 * dialog type; the cancelable form is open only to subclasses.
 */
package com.tencent.gamebible.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
