/*
 * Image listener for SingleImageViewHolder. Once an image loads, it resizes the view's height so
 * the drawable keeps its aspect ratio across the screen width; the start and failure callbacks do
 * nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.tencent.component.utils.InputMethodUtils;

class SingleImageLoadListener implements AsyncImageHolder.AsyncImageListener {
    final SingleImageViewHolder holder;

    SingleImageLoadListener(SingleImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadStart(AsyncImageHolder image) {
    }

    @Override
    public void onLoadSuccess(AsyncImageHolder image) {
        Drawable drawable = holder.imageView.getDrawable();
        if (drawable != null) {
            // scale the height so the image keeps its aspect ratio at full screen width
            int width = InputMethodUtils.getScreenWidth(this.holder.imageView.getContext()) - this.holder.imageView.getPaddingLeft() - this.holder.imageView.getPaddingRight();
            // With integer math, a 1080 px screen less 48 px padding on each side gives a width of
            // 984, so a 600 by 300 drawable gets a height of 984 * 300 / 600 = 492.
            this.holder.imageView.getLayoutParams().height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
    }

    @Override
    public void onLoadFail(AsyncImageHolder image) {
    }
}
