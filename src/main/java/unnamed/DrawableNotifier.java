/*
 * Runnable that delivers a loaded drawable to one request's listener with the request's source tag
 * and the given display options; wrapping the call lets the caller choose the thread it runs on.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class DrawableNotifier implements Runnable {

    final ImageLoader2 loader;

    final LoadRequest request;

    final Drawable drawable;

    final ImageLoader2.DisplayOptions options;

    DrawableNotifier(ImageLoader2 loader, LoadRequest request, Drawable drawable, ImageLoader2.DisplayOptions options) {
        this.loader = loader;
        this.request = request;
        this.drawable = drawable;
        this.options = options;
    }

    @Override
    public void run() {
        // Relies on request.listener being non-null; LoadRequest does not check it.
        this.request.listener.onLoadSucceeded(request.sourceTag, drawable, options);
    }
}
