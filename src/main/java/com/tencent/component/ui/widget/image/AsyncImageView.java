/*
 * Shows an image given by url or local path. setAsyncImageUrl records the url, asks ImageLoader
 * for the image and shows the default image until a result arrives, either at once from memory or
 * later through callbacks moved to the UI thread. Each result is checked against the url still
 * recorded, so the result of a replaced load is dropped. Every image shown, loaded or not, passes
 * through process, which applies the image processor and then the rounding. The unprocessed
 * drawable is kept in source, so a later change of processor or rounding can redo the work. A
 * pressed overlay is drawn on top while the view is pressed.
 */
package com.tencent.component.ui.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.component.image.dependence.loader.cache.ImageCache;
import com.tencent.component.image.dependence.loader.cache.ImageCacheLoader;
import com.tencent.component.ui.widget.drawable.DrawableWrapper;
import com.tencent.component.ui.widget.drawable.RoundedDrawable;
import com.tencent.component.utils.thread.ThreadPool;

import java.util.HashMap;

import unnamed.AsyncImageHolder;
import unnamed.DrawableTransformer;

/**
 * An image view that shows a url or a local file, loaded in the background through ImageLoader.
 * It shows the default image meanwhile and the fail image when the load fails; the loaded image
 * goes through the image processor and the rounding.
 */
public class AsyncImageView extends ExtendImageView implements AsyncImageHolder {

    /**
     * The size the image is decoded for, and how it is shown.
     */
    public static class AsyncOptions extends ImageCacheLoader.Options {
        /**
         * Both default to true; loadOptions reads clipEnabled and the load callback reads
         * animationEnabled.
         */
        boolean clipEnabled = true;
        boolean animationEnabled = true;

        /**
         * These become the decode size in loadOptions; a value of zero or less there falls back to
         * the view's current size.
         */
        public void setClipSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setSize(int width, int height) {
            setClipSize(width, height);
        }

        public void setImageSize(int width, int height) {
            setClipSize(width, height);
        }

        /**
         * Off: the image is decoded at its own size.
         */
        public void setClipEnabled(boolean enabled) {
            this.clipEnabled = enabled;
        }

        public void setAnimationEnabled(boolean enabled) {
            this.animationEnabled = enabled;
        }

        public void setConfig(Bitmap.Config config) {
            this.config = config;
        }
    }

    /**
     * Rounds a drawable after its config, moved by an offset.
     */
    protected static class RoundingProcessor extends DrawableTransformer {
        private final RoundingConfig config;
        private int offsetX;
        private int offsetY;

        RoundingProcessor(RoundingConfig config) {
            this.config = config;
        }

        /**
         * dy is cast to int, so a fraction is dropped: 2.7 becomes 2.
         */
        public void setOffset(int dx, float dy) {
            this.offsetX = dx;
            this.offsetY = (int) dy;
        }

        @Override
        public Drawable applyTransform(Drawable drawable) {
            RoundedDrawable rounded;
            // A circle ignores the radii; otherwise the config's eight radii are used.
            if (config.isCircle()) {
                rounded = new RoundedDrawable(drawable);
                rounded.setCircle(true);
            } else {
                rounded = new RoundedDrawable(drawable, config.getRadii());
            }
            rounded.setBorderWidth(config.getBorderWidth());
            rounded.setBorderColor(config.getBorderColor());
            // With no offset the rounded drawable is returned unwrapped.
            if (offsetX == 0 && offsetY == 0)
                return rounded;
            // Each offset becomes an inset on one side: a positive x insets the left and a
            // negative x the right, and y does the same for top and bottom. Offset (4, -3) gives
            // insets left 4, top 0, right 0, bottom 3.
            return new InsetDrawable(rounded, Math.max(offsetX, 0), Math.max(offsetY, 0), Math.max(-offsetX, 0),
                    Math.max(-offsetY, 0));
        }
    }

    private final AsyncOptions asyncOptions = new AsyncOptions();
    private final HashMap<String, String> extras = new HashMap<String, String>();
    private String url;
    private Drawable defaultImage;
    private Drawable failImage;
    private Drawable pressedOverlay;
    /**
     * The last drawable handed to show or onImageLoaded, before processing; applyRounding and
     * setAsyncDefaultImage read it.
     */
    private Drawable source;
    private DrawableTransformer imageProcessor;
    protected RoundingProcessor roundingProcessor;
    private AsyncImageListener asyncImageListener;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AsyncOptions getAsyncOptions() {
        return asyncOptions;
    }

    public String getAsyncImageUrl() {
        return url;
    }

    public void setAsyncImageListener(AsyncImageListener listener) {
        this.asyncImageListener = listener;
    }

    /**
     * Shows the image at the url or local path; an empty one shows the default image.
     */
    public void setAsyncImageUrl(final String url) {
        // Recorded before the load starts, because the callbacks compare their url with this field
        // to drop results of a replaced request.
        this.url = url;
        // An empty url shows the default image and makes no listener call.
        if (TextUtils.isEmpty(url)) {
            show(defaultImage);
            return;
        }
        if (asyncImageListener != null)
            asyncImageListener.onLoadStart(this);
        Drawable drawable = ImageLoader.load(getContext(), url, loadOptions(), new ImageCache.Listener() {
            @Override
            public void onLoaded(String path, final Drawable drawable) {
                // The cache may call back on a background thread, so the view is touched only on
                // the UI thread.
                ThreadPool.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onImageLoaded(url, drawable);
                        // The fade runs only for images that arrive through this callback, and
                        // only while the url is still current; an image found in memory is shown
                        // without it.
                        if (asyncOptions.animationEnabled && TextUtils.equals(url, AsyncImageView.this.url)) {
                            setAlpha(0f);
                            animate().alpha(1f).setDuration(200);
                        }
                    }
                });
            }

            @Override
            public void onFailed(String path, Throwable cause) {
                ThreadPool.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onImageFailed(url);
                    }
                });
            }

            @Override
            public void onCanceled(String path) {
            }
        });
        // A drawable returned here was already in memory and is shown at once. Null means the load
        // goes on in the background, so the default image fills the gap.
        if (drawable != null)
            onImageLoaded(url, drawable);
        else
            show(defaultImage);
    }

    public void setAsyncImage(String url) {
        setAsyncImageUrl(url);
    }

    public void loadImage(String url) {
        setAsyncImageUrl(url);
    }

    public void setImageUrl(String url) {
        setAsyncImageUrl(url);
    }

    /**
     * A fresh Options is built for each load from the view's asyncOptions.
     */
    private ImageCacheLoader.Options loadOptions() {
        ImageCacheLoader.Options options = new ImageCacheLoader.Options();
        options.config = asyncOptions.config;
        options.preferBitmap = asyncOptions.preferBitmap;
        options.transformer = asyncOptions.transformer;
        // With clipping off, width and height are not set here, so the loader gets what a fresh
        // Options holds.
        if (asyncOptions.clipEnabled) {
            // Before layout the view's size is 0. With an asyncOptions width of 0 and a view 300
            // pixels wide, the image is decoded for width 300.
            options.width = asyncOptions.width > 0 ? asyncOptions.width : getWidth();
            options.height = asyncOptions.height > 0 ? asyncOptions.height : getHeight();
        }
        return options;
    }

    private void onImageLoaded(String url, Drawable drawable) {
        // A later url replaced this one while it loaded.
        if (!TextUtils.equals(url, this.url))
            return;
        // The unprocessed drawable is kept so applyRounding can redo the processing later.
        source = drawable;
        setImageDrawable(process(drawable));
        if (asyncImageListener != null)
            asyncImageListener.onLoadSuccess(this);
    }

    private void onImageFailed(String url) {
        if (!TextUtils.equals(url, this.url))
            return;
        show(failImage);
        if (asyncImageListener != null)
            asyncImageListener.onLoadFail(this);
    }

    private void show(Drawable drawable) {
        source = drawable;
        setImageDrawable(process(drawable));
    }

    /**
     * Order matters: the image processor works on the raw image, and the rounding wraps the
     * processor's result.
     */
    private Drawable process(Drawable drawable) {
        if (drawable == null)
            return null;
        if (imageProcessor != null)
            drawable = imageProcessor.transform(drawable);
        if (roundingProcessor != null)
            drawable = roundingProcessor.transform(drawable);
        // A DrawableWrapper result is told which view shows it.
        if (drawable instanceof DrawableWrapper)
            ((DrawableWrapper) drawable).setImageView(this);
        return drawable;
    }

    public void setImageProcessor(DrawableTransformer processor) {
        this.imageProcessor = processor;
        // Redraws the current image at once under the new processor.
        applyRounding();
    }

    public void setRoundingConfig(RoundingConfig config) {
        this.roundingProcessor = config != null ? new RoundingProcessor(config) : null;
        applyRounding();
    }

    /**
     * Shows the current image again through the processor and rounding.
     */
    protected void applyRounding() {
        if (source != null)
            setImageDrawable(process(source));
    }

    @Override
    public void setAsyncDefaultImage(Drawable drawable) {
        // Checked before the field changes, because afterwards source could no longer be matched
        // against the old default.
        boolean showing = source != null && source == defaultImage;
        this.defaultImage = drawable;
        // The new default is shown when the old one was showing, or when the view shows nothing at
        // all. An image set on the view by other means is left in place.
        if (showing || (source == null && getDrawable() == null))
            show(drawable);
    }

    public void setAsyncDefaultImage(int resId) {
        // A resource id of 0 clears the default image.
        setAsyncDefaultImage(resId != 0 ? getResources().getDrawable(resId) : null);
    }

    @Override
    public void setAsyncFailImage(Drawable drawable) {
        // Only stored; it shows on the next failed load.
        this.failImage = drawable;
    }

    public void setAsyncFailImage(int resId) {
        setAsyncFailImage(resId != 0 ? getResources().getDrawable(resId) : null);
    }

    @Override
    public void setPressedStateOverlay(Drawable drawable) {
        this.pressedOverlay = drawable;
        invalidate();
    }

    @Override
    public void setAsyncExtra(String key, String value) {
        extras.put(key, value);
    }

    @Override
    protected void drawableStateChanged() {
        // Invalidating on a state change lets onDraw add or remove the overlay as the pressed
        // state flips.
        super.drawableStateChanged();
        if (pressedOverlay != null)
            invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay is stretched over the whole view and drawn after the image.
        if (pressedOverlay != null && isPressed()) {
            pressedOverlay.setBounds(0, 0, getWidth(), getHeight());
            pressedOverlay.draw(canvas);
        }
    }
}
