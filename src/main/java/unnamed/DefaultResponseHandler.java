/*
 * Turns an HTTP response into the fields of the request's ResponseInfo. handleResponse first
 * copies headers, content length, type and encoding, then either buffers the whole body in memory
 * through readBody or, when a ResponseFilter refuses it, marks the request failed with
 * InvalidContentTypeError and logs the body. readBody drains the response stream in 4096-byte
 * reads into a growing ByteBuffer, checks the job's cancel flag after every read and closes the
 * stream when done. The boolean result is true only when a body array was stored.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.component.utils.thread.ThreadPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public class DefaultResponseHandler implements ResponseHandler {

    /**
     * Consulted by shouldReadBody; while null, every body is read.
     */
    private ResponseFilter responseFilter;

    @Override
    public HttpRequest2 createTask(String url) {
        return new HttpRequest2(url);
    }

    /**
     * Metadata is stored before the body is read, so it stays available when reading fails, is
     * canceled or is refused. Returns false on refusal or when readBody yields null.
     */
    @Override
    public boolean handleResponse(HttpResponse2 response, HttpRequest2 request, HttpTask task, ThreadPool.JobContext canceller) throws IOException {
        long length = response.getContentLength();
        // -1 means the length is unknown. The header value is then parsed, and a non-numeric value
        // leaves the length unknown.
        if (length == -1) {
            String value = response.getHeader("Content-Length");
            if (!TextUtils.isEmpty(value)) {
                try {
                    length = Long.valueOf(value);
                } catch (NumberFormatException e) {
                    length = -1;
                }
            }
        }
        request.getResponseInfo().headers = response.getHeaders();
        request.getResponseInfo().contentLength = length;
        request.getResponseInfo().contentType = response.getContentType();
        request.getResponseInfo().contentEncoding = response.getContentEncoding();
        boolean completed = false;
        if (shouldReadBody(request, response)) {
            byte[] body = readBody(response, request, canceller);
            if (body != null) {
                request.getResponseInfo().body = body;
                request.getResponseInfo().bodyLength = body.length;
                completed = true;
            }
        } else {
            request.getState().setFinished(new HttpRequest2.InvalidContentTypeError(request.getResponseInfo().contentType));
            // The body is drained here only to be logged; if the job is canceled during that read,
            // the InvalidContentTypeError set above is replaced by CanceledError.
            logIllegalContent(response, request, canceller);
        }
        return completed;
    }

    /**
     * Does nothing when the content type is empty. A type starting with "text" in any case, such
     * as "text/html; charset=utf-8", is decoded as UTF-8; any other type is logged through
     * HashUtil.toHexString.
     */
    void logIllegalContent(HttpResponse2 response, HttpRequest2 request, ThreadPool.JobContext canceller) throws IOException {
        String contentType = request.getResponseInfo().contentType;
        if (!TextUtils.isEmpty(contentType)) {
            String tmp = contentType.trim();
            contentType = tmp;
            byte[] blob = readBody(response, request, canceller);
            String text = null;
            if (com.tencent.component.utils.StringUtil.startsWithIgnoreCase(contentType, "text")) {
                text = blob != null ? new String(blob, Charset.forName("UTF-8")) : null;
            } else {
                text = com.tencent.component.utils.HashUtil.toHexString(blob);
            }
            LogDispatcher.error("ResponseHandler", "Received illegal content [ contentType:" + contentType + ", content :" + text + "]");
        }
    }

    /**
     * Returns null when there is no response or stream, or when the job is canceled; otherwise it
     * returns the bytes read, in an array exactly as long as the data.
     */
    byte[] readBody(HttpResponse2 response, HttpRequest2 request, ThreadPool.JobContext canceller) throws IOException {
        if (response == null) {
            return null;
        }
        InputStream input = response.getStream();
        if (input == null) {
            return null;
        }
        // Up to getBufferSize() bytes are preallocated: a length of 100 allocates 100, while an
        // unknown (negative) length or a length of 10000 allocates 4096.
        long inputLength = response.getContentLength();
        // Lengths above Integer.MAX_VALUE cannot fit in one byte array, so they are rejected
        // before any allocation.
        if (inputLength > 0x7fffffff) {
            throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
        }
        int length = (int) (inputLength < 0 ? getBufferSize() : Math.min(inputLength, (long) getBufferSize()));
        ByteBuffer buffer = ByteBuffer.allocate(length);
        try {
            byte[] buf = new byte[4096];
            int count = -1;
            while ((count = input.read(buf)) != -1) {
                // Checked after each read and before that chunk is stored, so a canceled job stops
                // at the next chunk and the partial data is dropped.
                if (canceller.isCancelled()) {
                    request.getState().setFinished(new HttpRequest2.CanceledError());
                    return null;
                }
                // Example: with capacity 4096, position 4000 and 4096 new bytes, only 96 bytes are
                // free, so the new capacity is max(8192, 8096) = 8192.
                if (buffer.remaining() < count) {
                    // the body is longer than the initial buffer, so grow it
                    ByteBuffer larger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + count));
                    // flip sets the limit to the bytes written so far, so put copies only those
                    // bytes into the larger buffer.
                    buffer.flip();
                    larger.put(buffer);
                    buffer = larger;
                }
                buffer.put(buf, 0, count);
            }
        } finally {
            // Closed on every path, including cancel and exceptions.
            input.close();
        }
        // When the buffer is exactly full, its backing array is returned as is; otherwise a copy
        // trimmed to the written length is returned. A Content-Length of 0 with no data gives an
        // empty array.
        return buffer.hasRemaining() ? Arrays.copyOf(buffer.array(), buffer.position()) : buffer.array();
    }

    /**
     * Upper bound of the initial buffer in readBody; subclasses may override it.
     */
    protected int getBufferSize() {
        return 4096;
    }

    private boolean shouldReadBody(HttpRequest2 request, HttpResponse2 response) {
        if (responseFilter != null) {
            return responseFilter.shouldReadBody(request, response);
        }
        return true;
    }

}
