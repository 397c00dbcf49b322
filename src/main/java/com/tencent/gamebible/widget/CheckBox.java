/*
 * Frame that inflates a layout holding a background image and a check-mark image and stacks it
 * inside itself. Both images duplicate the frame's drawable state, so state-list drawables on them
 * follow this view's selected and pressed states. The background can come from a resource or from
 * a URL loaded by the async image view, and the check mark from a resource.
 */
package com.tencent.gamebible.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

public class CheckBox extends FrameLayout
{

    public CheckBox(Context context)
    {
        this(context, null);
    }

    public CheckBox(Context context, AttributeSet attributeset)
    {
        this(context, attributeset, 0);
    }

    public CheckBox(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        initView();
    }

    private void initView()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.q9, null);
        backgroundImage = (AsyncImageView)view.findViewById(R.id.it);
        backgroundImage.setDuplicateParentStateEnabled(true);
        checkButton = (ImageView)view.findViewById(R.id.d8);
        checkButton.setDuplicateParentStateEnabled(true);
        // The frame starts selected, so the duplicated children show their selected look until a
        // caller clears it.
        setSelected(true);
        // The inflated child fills the frame in both directions.
        android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(view, layoutparams);
    }

    public void setBackgroundRes(int i)
    {
        // The same resource goes on both the inner image's background and the frame's own
        // background.
        backgroundImage.setBackgroundResource(i);
        setBackgroundResource(i);
    }

    public void setBackgroundUrl(String s)
    {
        backgroundImage.setAsyncImageUrl(s);
    }

    public void setCheckButtonRes(int i)
    {
        checkButton.setImageResource(i);
    }

    private AsyncImageView backgroundImage;
    private ImageView checkButton;
}
