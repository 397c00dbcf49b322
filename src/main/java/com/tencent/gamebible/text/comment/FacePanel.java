package com.tencent.gamebible.text.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lanvevan.qqface.QQFaceCompoundView;

/**
 * The face grid of a comment panel: a chosen face goes into the edit text at its caret as the
 * face's text, and the delete cell deletes before the caret.
 */
public class FacePanel extends QQFaceCompoundView implements QQFaceCompoundView.OnFaceClickListener {

    private EditText faceEditText;

    public FacePanel(Context context) {
        super(context);
        setOnFaceClickListener(this);
    }

    public FacePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnFaceClickListener(this);
    }

    public void setFaceEditText(EditText editText) {
        this.faceEditText = editText;
    }

    @Override
    public void onFaceSelected(int faceIndex, String faceName, Drawable faceDrawable) {
        if (faceEditText != null) {
            int start = Math.max(faceEditText.getSelectionStart(), 0);
            int end = Math.max(faceEditText.getSelectionEnd(), 0);
            faceEditText.getText().replace(Math.min(start, end), Math.max(start, end), faceName);
        }
    }

    @Override
    public void onDeleteClicked() {
        if (faceEditText != null) {
            faceEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            faceEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }
}
