/*
 * A row of page dots with one image per page, where exactly one shows the selected drawable.
 */
package com.tencent.gamebible.widget.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;

public class QQFaceFlipperDotCompoundView extends LinearLayout {
    public QQFaceFlipperDotCompoundView(Context context) {
        super(context);
    }
    
    public QQFaceFlipperDotCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setDotCount(int dotCount) {
        // A count of 0 or less leaves the current dots in place; otherwise they are rebuilt and
        // the first is selected.
        if (dotCount > 0) {
            removeAllViews();
            for (int i = 0; i < dotCount; i++) {
                ImageView view = (ImageView) View.inflate(getContext(), R.layout.fn, null);
                addView(view);
            }
            setSelectDot(0);
        }
    }
    
    private void setDotSelected(int index, boolean selected) {
        if (index >= 0 && index < getChildCount()) {
            ImageView view = (ImageView) getChildAt(index);
            view.setImageResource(selected ? R.drawable.ss : R.drawable.py);
        }
    }
    
    public void setSelectDot(int index) {
        // An index outside the dots changes nothing, so the old selection stays.
        if (index >= 0 && index < getChildCount()) {
            for (int i = 0; i < getChildCount(); i++) {
                setDotSelected(i, index == i);
            }
        }
    }
}
