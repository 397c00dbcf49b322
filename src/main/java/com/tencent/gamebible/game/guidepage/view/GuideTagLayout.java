/*
 * Vertical layout that fills itself with tag views from a GuidePageAdapter. With four or more
 * items it shows only the first four, which share the height equally by weight. With fewer, each
 * item gets a fixed 90dp row, centered.
 */
package com.tencent.gamebible.game.guidepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.game.guidepage.GuidePageAdapter;

/**
 * 显示TAG的layout，最多显示4个
 */
public class GuideTagLayout extends LinearLayout {
    public GuideTagLayout(Context context) {
        super(context);

        setOrientation(VERTICAL);
    }

    public GuideTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public GuideTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public void setAdapter(GuidePageAdapter adpater) {

        removeAllViews();

        LayoutParams params;
        // Each call rebuilds the children from scratch; getView gets null as its convertView, so
        // no old view is reused.
        int count = adpater.getCount();

        //  不少于4个tag时只显示前4个，按权重均分高度
        if (count >= 4) {
            // Weight sum 4 with weight 1 for each child gives every tag a quarter of the height
            // left after the margins. Items past index 3 are never added.
            setWeightSum(4);
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int)getResources().getDimension(R.dimen.z);
            params.rightMargin = (int)getResources().getDimension(R.dimen.z);
            params.topMargin = (int)getResources().getDimension(R.dimen.a0);
            params.weight = 1;

            for (int i = 0; i < 4; i++) {
                addView(adpater.getView(i, null, this), params);
            }
        }
        //  少于4个tag时每个tag使用90dp的固定高度居中显示
        else {
            // Converts dp to px with rounding. At density 3.0 this is 90*3+0.5 = 270.5, which the
            // cast cuts to 270 px.
            int height = (int)(90 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            LayoutParams itemParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            itemParams.leftMargin = (int)getResources().getDimension(R.dimen.z);
            itemParams.rightMargin = (int)getResources().getDimension(R.dimen.z);
            itemParams.topMargin = (int)getResources().getDimension(R.dimen.a0);
            itemParams.gravity = Gravity.CENTER;

            // A count of 0 adds nothing and leaves the layout empty.
            for (int i = 0; i < count; i++) {
                addView(adpater.getView(i, null, this), itemParams);
            }

        }
    }
}
