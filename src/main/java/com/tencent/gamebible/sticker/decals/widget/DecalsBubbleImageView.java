/*
 * Shows a bubble image from a URL. A cached image is decoded at 320x320 and shown at once.
 * Otherwise a load starts through ImageLoader, and a colored placeholder with an overlay drawable
 * is shown in the meantime. What happens when the load finishes is left to BubbleBitmapCallback.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.drawable.ColorPlaceholderDrawable;
import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.gamebible.R;

/**
 * 气泡图片控件
 * <br />缓存中有图片时直接显示,否则异步加载并先显示占位图
 */
public class DecalsBubbleImageView extends ImageView{

    public DecalsBubbleImageView(Context context) {
        super(context);
    }

    public DecalsBubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecalsBubbleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Every call replaces the current drawable, so a second call on a cache miss shows the
     * placeholder again.
     */
    public void setImageUrl(String url) {
        Drawable drawable = createDrawable(url);
        this.setImageDrawable(drawable);
    }

    /**
     * 缓存中有图片时返回320x320的图片,否则开始异步加载并返回占位图
     *
     * @param url
     * @return
     */
    private Drawable createDrawable(String url) {
        Drawable drawable = null;

        if (ImageLoader.isCached(getContext(), url)) {
            Bitmap bm = ImageLoader.getCachedBitmap(getContext(), url, 320, 320);
            drawable = new BitmapDrawable(getContext().getResources(), bm);
        } else {
            BubbleBitmapCallback callback = new BubbleBitmapCallback(this);
            // The load uses the application-wide context from ComponentContext rather than this
            // view's context.
            ImageLoader.loadBitmap(ComponentContext.getContext(), url, callback);
        }

        // Reached only on a cache miss, because the cached branch always creates a BitmapDrawable.
        if (drawable == null) {
            Resources res = ComponentContext.getContext().getResources();
            Drawable predrawable = new ColorPlaceholderDrawable(res.getColor(R.color.aq));
            ((ColorPlaceholderDrawable) predrawable).setOverlay(res.getDrawable(R.drawable.pe));
            drawable = predrawable;
        }
        return drawable;
    }

    /**
     * Both callbacks are empty, so a load given this listener leaves every view unchanged.
     */
    static class BitmapLoadCallback implements ImageLoader.ImageLoadListener{
        @Override
        public void onImageLoaded(Bitmap bitmap) {

        }

        @Override
        public void onImageLoadFailed() {
        }
    }

}
