package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The AsyncImageView kind that its subclasses give a mark of their own.
 */
public class AsyncMultiMarkImageView extends AsyncImageView {

    public AsyncMultiMarkImageView(Context context) {
        super(context);
    }

    public AsyncMultiMarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncMultiMarkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
