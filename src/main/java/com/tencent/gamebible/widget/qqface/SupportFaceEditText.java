/*
 * Text field for QQ face input that keeps the input connection it hands to the keyboard and stores
 * a minimum selection end. It tells an optional listener when the back key is released, before the
 * input method handles that key.
 */
package com.tencent.gamebible.widget.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * QQ 表情专用输入框
 */

public class SupportFaceEditText extends EditText {

    private InputConnection inputConnection;
    private BackPressedListener backPressedListener;
    private int minSelectionEnd;

    public interface BackPressedListener {
        void onBackPressed();
    }

    public SupportFaceEditText(Context context) {
        super(context);
    }

    public SupportFaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportFaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The connection from super is kept in a field so it stays reachable from this view, and
        // it is returned unchanged.
        inputConnection = super.onCreateInputConnection(outAttrs);
        return inputConnection;
    }

    public void setMinSelectionEnd(int minSelectionEnd) {
        this.minSelectionEnd = minSelectionEnd;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Super runs first and its result is returned as is, so the listener only observes the
        // back key and never consumes it.
        boolean returnValue = super.onKeyPreIme(keyCode, event);
        // Checking ACTION_UP makes one press notify the listener once rather than on both down and
        // up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backPressedListener != null) {
                backPressedListener.onBackPressed();
            }
        }
        return returnValue;
    }

    public void setBackPressedListener(BackPressedListener listener) {
        backPressedListener = listener;
    }
}
