/*
 * Builds a row of six fixed colour swatches, each a FontColorsView with its own click listener,
 * and keeps them in a SparseArray under keys 0 to 5. A tap goes through FontColorClickListener,
 * which calls selectView and then notifies the DecalActionListener. updateSelection lets outside
 * code enable or disable every swatch and select the one that matches a colour string. populate
 * must run first, because before it the map is empty and both selection methods return at once.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.decals.DecalActionListener;
import com.tencent.gamebible.sticker.decals.data.ValueHolder;

import java.util.ArrayList;

public class FontColorsPanel extends LinearLayout {

    /**
     * The loops below read keys 0 to size-1, which works because populate stores contiguous keys.
     */
    private SparseArray<View> views = new SparseArray<View>();

    public FontColorsPanel(Context context) {
        this(context, null);
    }

    public FontColorsPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontColorsPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Populate the panel with added views
     */
    public void populate(DecalActionListener listener) {
        // These ARGB strings are later parsed by Color.parseColor in FontColorsView, and their
        // order sets both the display order and the map keys.
        ArrayList<ValueHolder> fontColorDatas = new ArrayList<ValueHolder>() {
            {
                // black color
                add(new ValueHolder("#ff000000"));
                // white color
                add(new ValueHolder("#ffffffff"));
                // blue color
                add(new ValueHolder("#ff4cbce9"));
                // green color
                add(new ValueHolder("#ffa2d905"));
                // yellow color
                add(new ValueHolder("#ffffd501"));
                // red color
                add(new ValueHolder("#ffff5c50"));
            }
        };
        // Clearing both the children and the map lets populate run again without duplicating
        // swatches.
        removeAllViews();
        views.clear();
        // Every swatch gets this same width and the panel's full height.
        int width = getResources().getDimensionPixelOffset(R.dimen.d_);
        int index = 0;
        for (ValueHolder fontColorData : fontColorDatas) {
            FontColorsView colorsView = new FontColorsView(getContext());
            colorsView.setFontColorData(fontColorData);
            colorsView.setOnClickListener(new FontColorClickListener(this, listener));
            views.put(index, colorsView);
            addView(colorsView, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
            index++;
        }

    }

    /**
     * When disabled, or enabled with an empty colour, every swatch is deselected; otherwise only
     * matching swatches are selected, so "FF4CBCE9" selects the "#ff4cbce9" swatch.
     */
    public void updateSelection(boolean enabled, String colorValue) {
        if (views == null || views.size() == 0)
            return;
        for (int i = 0; i < views.size(); i++) {
            FontColorsView colorsView = (FontColorsView) views.get(i);
            // Keys missing from the map are skipped.
            if (colorsView == null)
                continue;
            colorsView.setEnabled(enabled);
            if (enabled && !TextUtils.isEmpty(colorValue)) {
                ValueHolder fontColorData = colorsView.getFontColorData();
                if (fontColorData != null && colorsMatch(colorValue, fontColorData.getValue())) {
                    colorsView.setSelected(true);
                } else {
                    colorsView.setSelected(false);
                }
            } else {
                colorsView.setSelected(false);
            }
        }
    }

    /**
     * Compares without regard to case, retrying with a "#" prepended when the first value lacks
     * one: "ffffd501" matches "#ffffd501", but "ffd501" does not; an empty or null side gives
     * false.
     */
    private boolean colorsMatch(String color1, String color2) {
        boolean result = false;
        if (!TextUtils.isEmpty(color1) && !TextUtils.isEmpty(color2)) {
            result = color1.equalsIgnoreCase(color2) || (!color1.startsWith("#") && ("#" + color1).equalsIgnoreCase(color2));
        }
        return result;
    }

    /**
     * update state of views
     */
    void selectView(FontColorsView colorsView) {
        // Only the passed view ends up selected, and all others are cleared.
        if (views == null || views.size() == 0)
            return;
        for (int i = 0; i < views.size(); i++) {
            FontColorsView view = (FontColorsView) views.get(i);
            if (view.equals(colorsView))
                view.setSelected(true);
            else
                view.setSelected(false);

        }
    }
}
