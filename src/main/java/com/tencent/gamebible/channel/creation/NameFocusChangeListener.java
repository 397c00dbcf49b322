/*
 * When the watched view gains focus, it posts a SelectEndRunnable to run later, which moves the
 * caret to the end of unitEditText. Losing focus does nothing.
 */
package com.tencent.gamebible.channel.creation;

import android.view.View;

class NameFocusChangeListener implements View.OnFocusChangeListener {

    final CreateChannelActivity activity;

    NameFocusChangeListener(CreateChannelActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.post(new SelectEndRunnable(NameFocusChangeListener.this));
        }
    }
}
