/*
 * Lays out one child per adapter item in equal shares of this LinearLayout: setAdapter rebuilds
 * the children from the adapter, giving each a weight of 1 against a weight sum equal to the item
 * count, so with 4 items each child gets a quarter of the space along the layout's orientation.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.AsyncListAdapter;

public class DynamicAverageLayout extends LinearLayout {
    public DynamicAverageLayout(Context context) {
        super(context);
    }

    public DynamicAverageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicAverageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(AsyncListAdapter adapter) {
        // A null adapter or a count of zero leaves the existing children in place rather than
        // clearing them.
        if (adapter != null) {
            int count = adapter.getCount();
            if (count > 0) {
                removeAllViews();
                setWeightSum(count);
                // One LayoutParams instance is shared by every child.
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                for (int i = 0; i < count; i++) {
                    // Passing null as the convert view offers the adapter no view to reuse.
                    View item = adapter.getView(i, null, this);
                    addView(item, lp);
                }
            }
        }
    }
}
