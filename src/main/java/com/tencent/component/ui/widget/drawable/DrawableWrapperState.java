package com.tencent.component.ui.widget.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Constant state of a DrawableWrapper: the wrapped drawable. A copy wraps a new drawable made
 * from the wrapped one's own constant state, when it has one.
 */
abstract class DrawableWrapperState extends Drawable.ConstantState {
    Drawable drawable;
    int changingConfigurations;

    DrawableWrapperState(Drawable drawable, DrawableWrapper owner) {
        this.drawable = drawable;
        if (drawable != null)
            drawable.setCallback(owner);
    }

    DrawableWrapperState(DrawableWrapperState state, DrawableWrapper owner, Resources res) {
        Drawable source = state.drawable;
        Drawable.ConstantState cs = source != null ? source.getConstantState() : null;
        if (cs != null)
            this.drawable = res != null ? cs.newDrawable(res) : cs.newDrawable();
        else
            this.drawable = source;
        if (this.drawable != null) {
            this.drawable.setCallback(owner);
            if (source != null)
                this.drawable.setBounds(source.getBounds());
        }
        this.changingConfigurations = state.changingConfigurations;
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
