/*
 * TextView that shows face codes as images by installing the face spannable factory and sending
 * all text through it.
 */
package com.lanvevan.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带表情显示的TextView
 */
public class FaceTextView extends TextView {

    public FaceTextView(Context context) {
        this(context,null);
    }

    public FaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 设置 SpannableFactory
        this.setSpannableFactory(FaceEditableFactory.FaceSpannableFactory.forContext(getContext()));
        // Sets again the text that super applied from XML before the factory existed, so that text
        // gets face spans too.
        setText(getText());

    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // SPANNABLE makes TextView build its text through the installed Spannable.Factory.
        super.setText(text, BufferType.SPANNABLE);
    }
}
