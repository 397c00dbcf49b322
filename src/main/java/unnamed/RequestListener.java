/*
 * Callbacks for an HttpTask's lifecycle; TimeoutChecker calls onRetry after cancelling a timed-out
 * task.
 */
package unnamed;

public interface RequestListener {
    void onStart(HttpTask request);

    void onSuccess(HttpTask request, HttpRequest2 newRequest);

    void onCancel(HttpTask request);

    void onError(HttpTask request, HttpRequest2 newRequest);

    void onRetry(HttpTask request);

    void onComplete(HttpTask request);
}
