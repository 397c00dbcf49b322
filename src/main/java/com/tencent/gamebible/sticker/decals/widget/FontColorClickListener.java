/*
 * Handles a tap on one colour swatch by marking it selected in the panel and then reporting its
 * colour data to the decal listener.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.view.View;

import com.tencent.gamebible.sticker.decals.DecalActionListener;

class FontColorClickListener implements View.OnClickListener {
    final FontColorsPanel panel;
    final DecalActionListener listener;

    FontColorClickListener(FontColorsPanel panel, DecalActionListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener, or a source that is not a FontColorsView, the tap is ignored and the
        // selection does not change.
        if (listener != null && v instanceof FontColorsView) {
            panel.selectView((FontColorsView) v);
            listener.onFontColorSelect(((FontColorsView) v).getFontColorData());
        }
    }
}
