/*
 * Adds nothing to FrameLayout. Its three constructors pass straight to the parent, so children
 * stack as FrameLayout stacks them, with later ones drawn over earlier ones.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout whose children lie over one another.
 */
public class OverlapLayout extends FrameLayout {

    public OverlapLayout(Context context) {
        super(context);
    }

    public OverlapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
