/*
 * Image view for channel icons. It loads images asynchronously with a fixed placeholder, rounds
 * their corners and can overlay a marker badge chosen by channel type. Every constructor runs the
 * same setup, and setChannelType can be called later to switch or hide the badge.
 */
package com.tencent.gamebible.channel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleMarkImageView;

import unnamed.DrawableTransformer;
import unnamed.RadiusDrawableEffect;

public class ChannelIconImageView extends GameBibleMarkImageView {

    /**
     * One static corner effect is shared by all instances; its 3 dp radius is converted to pixels
     * once, with the application context, when the class loads.
     */
    private static DrawableTransformer imageProcessor = new RadiusDrawableEffect(InputMethodUtils.dpToPx(3.0F, ComponentContext.getContext()));

    public ChannelIconImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public ChannelIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChannelIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // In layout-editor previews the image loader setup is skipped.
        if (isInEditMode()) return;

        // The same drawable serves as both the loading image and the failure image, so a failed
        // load looks like one that is still pending.
        setAsyncDefaultImage(R.drawable.l0);
        setAsyncFailImage(R.drawable.l0);
        setPressedStateOverlay(null);
        setImageProcessor(imageProcessor);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setMarkerPosition(4);
    }

    /**
     * Types 1, 3, 4, 5 and 6 get a visible marker, and 3 and 4 share one drawable. Any other
     * value, for example 0 or 2, clears the marker and hides it, so a reused view does not keep a
     * stale badge.
     */
    public void setChannelType(int channelType) {
        switch (channelType) {
            case 1:
                setMarker(R.drawable.ll);
                setMarkerVisible(true);
                break;

            case 3:
            case 4:
                setMarker(R.drawable.ln);
                setMarkerVisible(true);
                break;

            case 5:
                setMarker(R.drawable.lm);
                setMarkerVisible(true);
                break;

            case 6:
                setMarker(R.drawable.lk);
                setMarkerVisible(true);
                break;

            default:
                setMarker(null);
                setMarkerVisible(false);
                break;
        }
    }
}
