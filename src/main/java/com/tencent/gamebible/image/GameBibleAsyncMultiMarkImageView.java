/*
 * Multi-marker async image view that runs ImageViewHelper in each constructor, after the
 * superclass constructor. This gives it the same placeholder, failure image, pressed overlay and
 * page id extra as GameBibleAsyncImageView.
 */
package com.tencent.gamebible.image;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncMultiMarkImageView;

/**
 * <pre>
 * 使用标记模式的基类
 * {@link GameBibleMarkImageView}
 * </pre>
 */
public class GameBibleAsyncMultiMarkImageView extends AsyncMultiMarkImageView
{
    public GameBibleAsyncMultiMarkImageView(Context context)
    {
        super(context);
        initImageView(context);
    }

    public GameBibleAsyncMultiMarkImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initImageView(context);
    }

    public GameBibleAsyncMultiMarkImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initImageView(context);
    }

    private void initImageView(Context context)
    {
        // There is no isInEditMode check here, so the helper also runs in previews.
        ImageViewHelper.initImageView(context, this);
    }
}
