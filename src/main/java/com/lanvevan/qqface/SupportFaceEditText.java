/*
 * EditText that keeps the input connection it last created and calls a back listener when the back
 * key is released. onKeyPreIme sees the key before the input method handles it, so the listener
 * hears the back release even while a soft keyboard is up.
 */
package com.lanvevan.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * 支持表情的输入框
 */
public class SupportFaceEditText extends EditText {

    public SupportFaceEditText(Context context) {
        super(context);
    }

    public SupportFaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportFaceEditText(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }


    private InputConnection inputConnection;

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Each new connection the framework asks for replaces the one stored before.
        inputConnection = super.onCreateInputConnection(outAttrs);
        return inputConnection;
    }


    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // super runs first and its result is returned unchanged, so the listener cannot consume
        // the key.
        boolean ret = super.onKeyPreIme(keyCode, event);
        // Only the release fires the listener, so one press calls it once; with no listener
        // nothing extra happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressedListener != null) {
            //调用键盘隐藏回调
            backPressedListener.onBackPressed();
        }
        return ret;
    }

    private OnBackPressedListener backPressedListener;

    public  void setBackPressedListener(OnBackPressedListener listener){
        backPressedListener = listener;
    }

    /**
     * 在键盘点击了返回键之后的回调
     */
    public interface OnBackPressedListener {
        void onBackPressed();
    }
}
