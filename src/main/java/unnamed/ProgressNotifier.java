/*
 * Runnable wrapping one progress callback so the caller can run it on any thread; it sends the
 * source tag, the progress captured at construction, and display options to the listener.
 */
package unnamed;

class ProgressNotifier implements Runnable {

    final ImageLoader2 loader;

    final LoadRequest request;

    final float progress;

    final ImageLoader2.DisplayOptions options;

    ProgressNotifier(ImageLoader2 loader, LoadRequest request, float progress, ImageLoader2.DisplayOptions options) {
        this.loader = loader;
        this.request = request;
        this.progress = progress;
        this.options = options;
    }

    @Override
    public void run() {
        this.request.listener.onLoadProgress(request.sourceTag, progress, options);
    }
}
