/*
 * Draws one circular colour swatch whose look follows this layout's enabled, pressed and selected
 * state. setFontColorData stores the colour and, when it is non-empty, adds a child ImageView
 * whose background is a StateListDrawable of oval shapes sized and stroked from dimension
 * resources. The child copies this layout's state, so the setEnabled and setSelected calls made by
 * FontColorsPanel switch the shape that is drawn.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.decals.data.ValueHolder;

public class FontColorsView extends LinearLayout {

    /**
     * The value is stored even when null or empty, and FontColorsPanel reads it back to compare
     * colours and report selections.
     */
    private ValueHolder fontColorData;

    public FontColorsView(Context context) {
        this(context, null);
    }

    public FontColorsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontColorsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setFontColorData(ValueHolder fontColorData) {
        // Each call with a non-empty value adds another child swatch without removing an earlier
        // one; an empty value stores the data but draws nothing.
        if (fontColorData != null && !TextUtils.isEmpty(fontColorData.getValue())) {
            addSwatch(fontColorData);
        }
        this.fontColorData = fontColorData;
    }

    private void addSwatch(ValueHolder fontColorData) {
        final ImageView swatch = new ImageView(getContext());
        final int layerListRadius = getResources().getDimensionPixelOffset(R.dimen.dc);
        final int layerListStroke = getResources().getDimensionPixelOffset(R.dimen.db);
        final int layerListWidth = getResources().getDimensionPixelOffset(R.dimen.da);
        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so values
        // must be #RRGGBB, #AARRGGBB or a colour name it knows.
        final int selectedColor = Color.parseColor(fontColorData.getValue());
        final Drawable icon = getResources().getDrawable(R.drawable.c3);

        // normal bkg
        GradientDrawable fillBkg = new GradientDrawable();
        fillBkg.setColor(selectedColor);
        fillBkg.setStroke(layerListStroke, getResources().getColor(R.color.ds));
        fillBkg.setShape(GradientDrawable.OVAL);
        fillBkg.setSize(layerListWidth, layerListWidth);
        // pressed stroke
        GradientDrawable stroke = new GradientDrawable();
        stroke.setColor(selectedColor);
        stroke.setStroke(layerListRadius, getResources().getColor(R.color.l));
        stroke.setShape(GradientDrawable.OVAL);
        stroke.setSize(layerListWidth, layerListWidth);
        // For the pressed state, the icon is layered over the outlined circle.
        LayerDrawable knob = new LayerDrawable(new Drawable[]{stroke, icon});

        // disabled bkg
        GradientDrawable fillBkg2 = new GradientDrawable();
        // The disabled look keeps the same RGB at reduced alpha, so "#ff4cbce9" becomes
        // "#9a4cbce9".
        fillBkg2.setColor(Color.parseColor(toSwatchColor(fontColorData.getValue())));
        fillBkg2.setStroke(layerListStroke, getResources().getColor(R.color.ds));
        fillBkg2.setShape(GradientDrawable.OVAL);
        fillBkg2.setSize(layerListWidth, layerListWidth);
        // selected stroke
        GradientDrawable stroke2 = new GradientDrawable();
        stroke2.setColor(selectedColor);
        stroke2.setStroke(layerListRadius, getResources().getColor(R.color.l));
        stroke2.setShape(GradientDrawable.OVAL);
        stroke2.setSize(layerListWidth, layerListWidth);
        LayerDrawable knob2 = new LayerDrawable(new Drawable[]{stroke2, icon});


        // Without this, the ImageView would not share the parent's pressed, selected and enabled
        // state, and its background would never change.
        swatch.setDuplicateParentStateEnabled(true);
        StateListDrawable swatchBkg = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so selected wins over pressed, pressed
        // wins over plain enabled, and the empty set catches the disabled case.
        swatchBkg.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, knob2);
        swatchBkg.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, knob);
        swatchBkg.addState(new int[]{android.R.attr.state_enabled}, fillBkg);
        swatchBkg.addState(new int[]{}, fillBkg2);
        // setBackground exists only from API 16, so older devices use the deprecated setter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            swatch.setBackgroundDrawable(swatchBkg);
        } else {
            swatch.setBackground(swatchBkg);
        }
        addView(swatch);
    }

    public ValueHolder getFontColorData() {
        return fontColorData;
    }

    /**
     * Builds "#9a" followed by six hex digits: "#RRGGBB" keeps its digits, "#AARRGGBB" drops its
     * alpha, "RRGGBB" is used as is, and empty input or unlisted lengths fall back to "000000".
     */
    private String toSwatchColor(String color) {
        StringBuilder builder = new StringBuilder("#9a");
        if (TextUtils.isEmpty(color) || color.length() < 1) {
            builder.append("000000");
        } else if (color.charAt(0) == '#') {
            if (color.length() == 7) {
                builder.append(color.substring(1));
            } else if (color.length() == 9) {
                builder.append(color.substring(3));
            } else {
                builder.append("000000");
            }
        } else {
            if (color.length() == 6) {
                builder.append(color);
            } else if (color.length() == 7) {
                builder.append(color);
            } else {
                builder.append("000000");
            }
        }
        return builder.toString();
    }
}
