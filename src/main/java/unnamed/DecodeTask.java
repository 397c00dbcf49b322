/*
 * Thread-pool job that resolves the cache key for a URL and display options, runs the loader's
 * loadImage with that key, and hands the outcome to handleResult, all on the pool thread. It
 * returns null; results reach callers through the loader and the listener.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.HashMap;

class DecodeTask implements ThreadPool.Job<Object> {

    final ImageLoader2 loader;

    final String url;

    final ImageLoader2.DisplayOptions options;

    final ImageLoader2.LoadListener listener;

    final HashMap extras;

    DecodeTask(ImageLoader2 loader, String url, ImageLoader2.DisplayOptions options, ImageLoader2.LoadListener listener,
            HashMap extras) {
        this.loader = loader;
        this.url = url;
        this.options = options;
        this.listener = listener;
        this.extras = extras;
    }

    @Override
    public Object run(ThreadPool.JobContext jc) {
        // Resolved first because loadImage takes the key as an argument.
        String cacheKey = loader.resolveKey(url, options);
        loader.handleResult(loader.loadImage(url, cacheKey, listener, options, extras));
        return null;
    }
}
