/*
 * View whose background is a two-colour gradient read from XML: a start colour, an end colour and
 * an orientation index. When both colours are equal, it sets a plain background colour and keeps
 * no drawable. That includes a view with no attributes, where both colours default to 0. Otherwise
 * it builds a GradientDrawable and resizes it to the view in onSizeChanged.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.gamebible.R;

public class GradientView extends View
{

    public GradientView(Context context)
    {
        super(context);
        initAttributes(context, null);
    }

    public GradientView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        initAttributes(context, attributeset);
    }

    public GradientView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        initAttributes(context, attributeset);
    }

    private void initAttributes(Context context, AttributeSet attributeset)
    {
        int i;
        int j;
        int k;
        if(attributeset != null)
        {
            TypedArray typedarray = context.obtainStyledAttributes(attributeset, R.styleable.GradientView);
            i = typedarray.getColor(0, 0);
            j = typedarray.getColor(1, 0);
            // Index 3 is used as a position in GradientDrawable.Orientation.values(), where 0 is
            // TOP_BOTTOM; a value outside 0..7 throws when the array is indexed below.
            k = typedarray.getInt(3, 0);
            typedarray.recycle();
        } else
        {
            k = 0;
            i = 0;
            j = 0;
        }
        if(i == j)
        {
            setBackgroundColor(i);
            return;
        }
        android.graphics.drawable.GradientDrawable.Orientation orientation = android.graphics.drawable.GradientDrawable.Orientation.values()[k];
        int ai[] = new int[2];
        ai[0] = i;
        ai[1] = j;
        gradientDrawable = new GradientDrawable(orientation, ai);
        // setBackground exists from API 16, but the test is greater than JELLY_BEAN (16), so API
        // 16 itself takes the setBackgroundDrawable branch.
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
            setBackground(gradientDrawable);
            return;
        } else
        {
            setBackgroundDrawable(gradientDrawable);
            return;
        }
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if(gradientDrawable != null)
            gradientDrawable.setBounds(0, 0, w, h);
    }

    GradientDrawable gradientDrawable;
}
