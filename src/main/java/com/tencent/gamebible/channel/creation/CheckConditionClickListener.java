/*
 * Debounced click handler for the condition-check screen. A click on the view with id mz opens the
 * creation-type picker and finishes the current activity; clicks on any other view do nothing.
 */
package com.tencent.gamebible.channel.creation;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.R;

class CheckConditionClickListener extends DebouncedClickListener {

    final CheckCreateChannelConditionActivity activity;

    CheckConditionClickListener(CheckCreateChannelConditionActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (view.getId() == R.id.mz) {
            SelectCreationTypeActivity.start(activity);
            activity.finish();
        }
    }
}
