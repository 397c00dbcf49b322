/*
 * Async image view whose constructors, outside layout-editor preview, apply ImageViewHelper's
 * shared defaults: a colour placeholder and failure image, a pressed overlay and a page id extra.
 */
package com.tencent.gamebible.image;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.image.AsyncImageView;

/**
 * <pre>    
 * 类描述： AsyncImageView扩展基类
 *
 * </pre>
 */
public class GameBibleAsyncImageView extends AsyncImageView {
    public GameBibleAsyncImageView(Context context) {
        super(context);
        initImageView(context);
    }

    public GameBibleAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageView(context);
    }

    public GameBibleAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initImageView(context);
    }

    private void initImageView(Context context) {
        // isInEditMode is true in a layout editor preview, where the helper is skipped.
        if (!isInEditMode()) {
            ImageViewHelper.initImageView(context, this);
        }
    }
}
