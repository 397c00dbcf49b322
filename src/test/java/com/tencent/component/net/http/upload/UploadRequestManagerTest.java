/*
 * Runs the upload manager against a real HTTP server on the loopback address. startServer installs
 * an /upload handler that records each request's Content-Type and body and answers "stored" with a
 * chosen status. upload builds a one-part multipart body, sends it, and blocks until a listener
 * callback puts its result in a queue. The tests compare that result, and on success the recorded
 * request, with what was sent.
 */
package com.tencent.component.net.http.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.HttpRequest2;
import unnamed.HttpTask;
import unnamed.MultiPartBody;
import unnamed.TextBody;

/**
 * An upload through the app's HTTP stack (AsyncHttpClient, OkHttp) to an HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRequestManagerTest {

    /**
     * Filled on the server's handler thread and read on the test thread, so a blocking queue
     * carries requests between them.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<String>();

    @Test
    public void multipartUploadReachesTheServerAndItsReplyTheListener() throws Exception {
        HttpServer server = startServer(200);
        try {
            Object result = upload(server);
            // The result is the failure message, so a failure string or null shows up when the
            // type check fails.
            assertTrue(String.valueOf(result), result instanceof HttpRequest2);
            assertEquals("stored", new String((byte[]) ((HttpRequest2) result).getResponseInfo().body, "UTF-8"));
            // Waits for the handler thread; null means the server saw no request within 30
            // seconds.
            String request = received.poll(30, TimeUnit.SECONDS);
            assertNotNull(request);
            // The recorded text is the Content-Type header, a newline, then the body.
            assertTrue(request, request.startsWith("multipart/form-data"));
            assertTrue(request, request.contains("name=\"log\"") && request.contains("hello"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void notFoundReachesTheListenerAsAStatusError() throws Exception {
        HttpServer server = startServer(404);
        try {
            // Built like the onFailure string: errno, a space, the message. Since resolveErrorCode
            // returns error.code, a 404 gives HttpStatusError.CODE as errno.
            assertEquals(HttpRequest2.HttpStatusError.CODE + " " + new HttpRequest2.HttpStatusError(404).getMessage(), upload(server));
        } finally {
            server.stop(0);
        }
    }

    private HttpServer startServer(final int status) throws java.io.IOException {
        // Port 0 lets the system pick a free port, read back later with getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                received.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + read(exchange.getRequestBody()));
                byte[] reply = "stored".getBytes("UTF-8");
                // The same "stored" body goes out whatever the status, so the 404 reply has a body
                // too.
                exchange.sendResponseHeaders(status, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                // Closing the response stream completes the exchange.
                out.close();
            }
        });
        server.start();
        return server;
    }

    private static Object upload(HttpServer server) throws InterruptedException {
        UploadRequestManager manager = new UploadRequestManager(RuntimeEnvironment.getApplication()) {
            @Override
            protected int resolveErrorCode(HttpTask task, HttpRequest2.TaskError error) {
                return error.code;
            }
        };
        MultiPartBody body = new MultiPartBody();
        body.addPart("log", new TextBody("hello", Charset.forName("UTF-8")));
        final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
        manager.upload("http://127.0.0.1:" + server.getAddress().getPort() + "/upload", 30000, body,
                new UploadRequestManager.UploadListener() {
                    @Override
                    public void onFailure(HttpTask task, int errno, String error) {
                        results.add(errno + " " + error);
                    }

                    @Override
                    public void onSuccess(HttpTask task, HttpRequest2 response) {
                        results.add(response);
                    }
                });
        // Null if neither callback fires within 30 seconds.
        return results.poll(30, TimeUnit.SECONDS);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Copies chunks until read reports no more bytes.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
