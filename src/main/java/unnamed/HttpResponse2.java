/*
 * Abstract view of a transport response that wraps the native object of type T. Subclasses such as
 * OkHttpResponse expose the status, headers, content metadata and body stream, and their close
 * releases the body.
 */
package unnamed;

import java.io.InputStream;
import java.util.Map;

public abstract class HttpResponse2<T> {
    private T response;

    public HttpResponse2(T response) {
        this.response = response;
    }

    public abstract int getStatusCode();

    public abstract String getHeader(String name);

    public abstract long getContentLength();

    public abstract String getContentType();

    public abstract String getContentEncoding();

    public abstract InputStream getStream();

    public abstract Map<String, String> getHeaders();

    public abstract void close();
}
