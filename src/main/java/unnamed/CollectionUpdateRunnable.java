package unnamed;

import java.util.List;

class CollectionUpdateRunnable implements Runnable {
    final CollectionDataCallback callback;
    final List collections;

    CollectionUpdateRunnable(CollectionDataCallback callback, List collections) {
        this.callback = callback;
        this.collections = collections;
    }

    @Override
    public void run() {
        // Replaces the list even when it is null or empty, which hides the strip; collections the
        // server already sent stay (the cache read can come back after them).
        if (callback.controller.collections != null) {
            return;
        }
        callback.controller.collections = collections;
        callback.controller.showCollections();
    }
}
