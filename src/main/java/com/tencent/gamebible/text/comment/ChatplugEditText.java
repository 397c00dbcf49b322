package com.tencent.gamebible.text.comment;

import android.content.Context;
import android.util.AttributeSet;

import com.lanvevan.qqface.FaceInputEditText;

/**
 * The input field of the comment and chat panels: an edit text that shows faces and counts them
 * toward its maximum length.
 */
public class ChatplugEditText extends FaceInputEditText {

    public ChatplugEditText(Context context) {
        super(context);
    }

    public ChatplugEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatplugEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
