/*
 * Gesture feedback panel: a centred 90dp square holding a label with its icon above the text and a
 * group of level bars. showVolume and showBrightness attach it and switch the label, and setLevel
 * then lights the bars for the current value.
 */
package com.tencent.gamebible.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;

public class VolumeBrightnessView extends VideoControllerView {

    private TextView labelView;
    private ViewGroup levelBars;

    @Override
    protected View createView(Context context) {
        View root = View.inflate(context, R.layout.k8, null);
        labelView = (TextView) root.findViewById(R.id.a5c);
        levelBars = (ViewGroup) root.findViewById(R.id.a5d);
        return root;
    }

    @Override
    protected ViewGroup.LayoutParams createLayoutParams(boolean relativeParent, boolean dockInVideo) {
        // Both arguments are ignored; the panel is always 90dp square and centred, whatever kind
        // of parent it is added to.
        int size = DisplayUtils.dpToPx(90.0F);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private void setLabel(int iconId, String text) {
        // labelView is assigned only in createView, so the label is changed only after the view
        // exists.
        if (view != null) {
            labelView.setText(text);
            labelView.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
        }
    }

    public void showVolume(GameBibleVideoPlayerLayout playerLayout) {
        attachToLayout(playerLayout);
        setLabel(R.drawable.vd, "音量");
    }

    public void showBrightness(GameBibleVideoPlayerLayout playerLayout) {
        attachToLayout(playerLayout);
        setLabel(R.drawable.v9, "亮度");
    }

    // Bars are enabled from the last child backwards, one per level
    public void setLevel(int level) {
        // Child i is enabled when level >= 10 - i: level 3 enables children 7, 8 and 9, level 0
        // enables none, and 10 or more enables all; the bar group needs at least ten children.
        for (int i = 0; i < getLevelCount(); i++) {
            levelBars.getChildAt(i).setEnabled(level >= getLevelCount() - i);
        }
    }

    public int getLevelCount() {
        return 10;
    }
}
