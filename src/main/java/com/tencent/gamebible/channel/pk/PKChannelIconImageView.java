/*
 * A ChannelIconImageView whose three constructors each clear the async default and failure images
 * right after the superclass constructor has run. As a result no placeholder image is set through
 * those two setters.
 */
package com.tencent.gamebible.channel.pk;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.gamebible.channel.widget.ChannelIconImageView;

/**
 * 频道上用到的
 *
 */
public class PKChannelIconImageView extends ChannelIconImageView
{
    public PKChannelIconImageView(Context context)
    {
        super(context);
        clearAsyncImages();
    }

    public PKChannelIconImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        clearAsyncImages();
    }

    public PKChannelIconImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        clearAsyncImages();
    }

    /**
     * Called last in each constructor, so it overrides any values the superclass constructor set
     * for these two images.
     */
    private void clearAsyncImages()
    {
        setAsyncDefaultImage(null);
        setAsyncFailImage(null);
    }
}
