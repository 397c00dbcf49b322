/*
 * Adapts an OkHttp Response to HttpResponse2. Status and headers are read from the response, while
 * content metadata and the stream are read from its body, which is taken once at construction.
 */
package unnamed;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OkHttpResponse extends HttpResponse2<okhttp3.Response> {

    private okhttp3.Response response;
    private okhttp3.ResponseBody body;
    public OkHttpResponse(okhttp3.Response response) {
        super(response);
        this.response = response;
        body = this.response.body();
    }

    @Override
    public int getStatusCode() {
        int code = response.code();
        return code;
    }

    @Override
    public String getHeader(String name) {
        String header = response.header(name);
        return header;
    }

    @Override
    public long getContentLength() {
        // Returns 0 when there is no body. OkHttp's own value is -1 when the length is unknown,
        // and DefaultResponseHandler then tries the Content-Length header.
        long length = body != null ? body.contentLength() : 0;
        return length;
    }

    @Override
    public String getContentType() {
        // An empty string, not null, means no type; DefaultResponseHandler skips logging when the
        // type is empty.
        String contentType = "";
        if (body != null) {
            okhttp3.MediaType type = body.contentType();
            if (type != null) {
                contentType = type.toString();
            }
        }
        return contentType;
    }

    @Override
    public String getContentEncoding() {
        String encoding = response.header("Content-Encoding");
        return encoding;
    }

    @Override
    public InputStream getStream() {
        InputStream stream = body != null ? body.byteStream() : null;
        return stream;
    }

    @Override
    public Map<String, String> getHeaders() {
        okhttp3.Headers headers =  response.headers();

        HashMap<String, String> map = new HashMap<String, String>();
        // Only the first value of each name is kept, so a repeated header such as Set-Cookie
        // collapses to one entry; empty names are skipped.
        for (String name : headers.names()) {
            if (TextUtils.isEmpty(name)) {
                continue;
            }

            List<String> values = headers.values(name);
            if (values != null && values.size() > 0) {
                map.put(name, values.get(0));
            }
        }
        return map;
    }

    @Override
    public void close() {
        // Closing the body releases the underlying connection; with no body this does nothing.
        if (body != null) {
            body.close();
        }
    }
}
