/*
 * Handles debounced taps on the general section's footer by asking its search listener to open
 * game search. Nothing happens if that listener is null.
 */
package com.tencent.gamebible.channel.creation.games;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;

class GeneralChannelClickListener extends DebouncedClickListener {
    GeneralChannelClickListener(GeneralChannelSection pOuterSection) {
        outerSection = pOuterSection;
    }

    final GeneralChannelSection outerSection;

    @Override
    public void onDebouncedClick(View v) {
        if (outerSection.searchListener != null) {
            outerSection.searchListener.openGameSearch();
        }
    }
}
