/*
 * Mutable result record for one load, holding a status code and a failure cause, set by the load
 * callbacks.
 */
package unnamed;

public final class LoadState {

    private int state;

    private Throwable exception;

    LoadState() {
        this.state = 2;
    }

    final void markLoaded() {
        this.state = 1;
    }

    final void markPending() {
        this.state = 2;
    }

    /**
     * The cause may be null, as CacheLoadCallback passes for invalid drawables.
     */
    final void markFailed(Throwable throwable) {
        markPending();
        this.exception = throwable;
    }
}
