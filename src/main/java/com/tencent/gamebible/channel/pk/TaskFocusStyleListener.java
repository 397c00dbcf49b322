/*
 * Switches the thank-you field between an editing style and an idle style as the watched view's
 * focus changes.
 */
package com.tencent.gamebible.channel.pk;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

class TaskFocusStyleListener implements View.OnFocusChangeListener {
    final PkSetTaskActivity activity;

    TaskFocusStyleListener(final PkSetTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View view, final boolean b) {
        // With focus, the text uses color n and all four compound drawables are cleared. Without
        // focus, the text uses color p and the v6 icon sits on the left with 6dp padding.
        if (b) {
            this.activity.thankEdit.setTextColor(this.activity.getResources().getColor(R.color.n));
            this.activity.thankEdit.setCompoundDrawables((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        } else {
            this.activity.thankEdit.setTextColor(this.activity.getResources().getColor(R.color.p));
            this.activity.thankEdit.setCompoundDrawablePadding(DisplayUtils.dpToPx(6.0f));
            this.activity.thankEdit.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.v6), (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }
}
