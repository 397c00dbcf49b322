/*
 * Adds to ImageView a way to set the foreground drawable by resource id.
 */
package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose foreground can be given as a resource id.
 */
public class ExtendImageView extends ImageView {

    public ExtendImageView(Context context) {
        super(context);
    }

    public ExtendImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setForeground(int resId) {
        // Resolves the id through the view's resources; an id of 0 clears the foreground.
        setForeground(resId != 0 ? getResources().getDrawable(resId) : null);
    }
}
