/*
 * Wraps the thread-pool Future of a running HttpRequest2.
 */
package unnamed;

public class RequestHandle {

    private com.tencent.component.utils.thread.Future<HttpRequest2> future;

    public RequestHandle(com.tencent.component.utils.thread.Future<HttpRequest2> future) {
        this.future = future;
    }
}
