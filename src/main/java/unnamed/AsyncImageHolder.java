package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A view that shows an image loaded in the background: what it shows meanwhile and on failure,
 * and who is told how the load went.
 */
public interface AsyncImageHolder {

    interface AsyncImageListener {
        void onLoadStart(AsyncImageHolder holder);

        void onLoadSuccess(AsyncImageHolder holder);

        void onLoadFail(AsyncImageHolder holder);
    }

    void setAsyncDefaultImage(Drawable drawable);

    void setAsyncFailImage(Drawable drawable);

    void setPressedStateOverlay(Drawable drawable);

    /**
     * A value kept with the loads of this view (for example the page it is shown on).
     */
    void setAsyncExtra(String key, String value);
}
