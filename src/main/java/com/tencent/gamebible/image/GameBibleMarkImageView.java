/*
 * Single-marker async image view that runs ImageViewHelper in every constructor, after the
 * superclass constructor. AvatarImageView builds on it and later replaces the default image and
 * the pressed overlay set here.
 */
package com.tencent.gamebible.image;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;

/**
 * <pre>
 * 使用标记模式的基类
 * {@link GameBibleAsyncImageView}
 * </pre>
 */
public class GameBibleMarkImageView extends AsyncMarkImageView
{
    public GameBibleMarkImageView(Context context)
    {
        super(context);
        initImageView(context);
    }

    public GameBibleMarkImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initImageView(context);
    }

    public GameBibleMarkImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initImageView(context);
    }

    private void initImageView(Context context)
    {
        // Runs before any subclass initialisation, so subclasses can override what it sets.
        ImageViewHelper.initImageView(context, this);
    }
}
