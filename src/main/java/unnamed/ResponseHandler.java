/*
 * Creates the HttpRequest2 for a URL and fills it from a response, returning true when the body
 * was stored.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;

import java.io.IOException;

public interface ResponseHandler {
    boolean handleResponse(HttpResponse2 response, HttpRequest2 request, HttpTask task, ThreadPool.JobContext canceller) throws IOException;

    HttpRequest2 createTask(String url);
}
