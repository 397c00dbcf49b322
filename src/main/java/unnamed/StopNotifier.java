/*
 * Runnable that tells one request's listener its load has stopped, passing the request's source
 * tag and the given display options.
 */
package unnamed;

class StopNotifier implements Runnable {

    final ImageLoader2 loader;

    final LoadRequest request;

    final ImageLoader2.DisplayOptions options;

    StopNotifier(ImageLoader2 loader, LoadRequest request, ImageLoader2.DisplayOptions options) {
        this.loader = loader;
        this.request = request;
        this.options = options;
    }

    @Override
    public void run() {
        this.request.listener.onLoadStopped(request.sourceTag, options);
    }
}
