/*
 * Runs LogReporter's log-report push through to an HTTP upload. serveUploads starts a JDK
 * HttpServer on a free local port with a handler at /app/web and points the JVM's HTTP proxy
 * properties at it. pushReport hands a Jce log report to LogReporter.onPushData and returns the
 * cache preferences, where the reporter sets lg_rptid_<id> to true when the report is done. Each
 * test pumps the main looper until that flag is set or 30 s pass. The tests cover a plain upload,
 * a reply with a Content-Length that is not a number, and a retry after a 408.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.component.ComponentContext;
import com.tencent.component.utils.Base64Util;
import com.tencent.gamebible.jce.GameBible.TClientLogReport;
import com.tencent.gamebible.jce.GameBible.TClientLogRsp;
import com.tencent.gamebible.jce.GameBible.TRspInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A log report push (10010) makes LogReporter zip the log and upload it to the upload server, here
 * an HTTP server on 127.0.0.1 that the JVM's proxy setting points the upload at.
 */
@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {

    @Test
    public void aLogReportPushUploadsTheLog() throws Exception {
        final BlockingQueue<String> uploads = new LinkedBlockingQueue<String>();
        HttpServer server = serveUploads(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // The record is the request URI, a newline, then the body; the zip's bytes survive
                // because read decodes them as ISO-8859-1.
                uploads.add(exchange.getRequestURI() + "\n" + read(exchange.getRequestBody()));
                byte[] reply = emptyLogReply();
                // A reply with a fixed length equal to the reply's byte count.
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        SharedPreferences prefs = pushReport(31);
        long deadline = System.currentTimeMillis() + 30000;
        // Waits for both the done flag and a recorded upload, since either one can come first.
        while ((!prefs.getBoolean("lg_rptid_31", false) || uploads.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        String upload = uploads.poll();
        // The request goes through a proxy, so its request URI carries the full URL, and it must
        // begin with the upload address and path.
        assertTrue(String.valueOf(upload), upload.startsWith("http://upload.example/app/web"));
        // The multipart body carries a form field named L-Cmd, and 222 must also appear in it.
        assertTrue(upload, upload.contains("name=\"L-Cmd\"") && upload.contains("222"));
        // The zip's name ends with the report id, 31, then ".zip".
        assertTrue(upload, upload.contains("_31.zip"));
        assertTrue(prefs.getBoolean("lg_rptid_31", false));
        server.stop(0);
    }

    @Test
    public void anUploadWhoseReplyHasABadContentLengthStillCompletes() throws Exception {
        HttpServer server = serveUploads(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                read(exchange.getRequestBody());
                byte[] reply = emptyLogReply();
                // a chunked reply that also names a length that is no number
                exchange.getResponseHeaders().set("Content-Length", "unknown");
                // With the JDK server, a length of 0 sends the body chunked, next to the
                // Content-Length header set just before.
                exchange.sendResponseHeaders(200, 0);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        SharedPreferences prefs = pushReport(52);
        long deadline = System.currentTimeMillis() + 30000;
        // Completion is the only check here: the flag must be set even though the reply's length
        // header does not parse.
        while (!prefs.getBoolean("lg_rptid_52", false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(prefs.getBoolean("lg_rptid_52", false));
        server.stop(0);
    }

    /** A server that times out the first upload (408) gets the same upload, log and all, on the retry. */
    @Test
    public void anUploadRetriedAfterATimeoutSendsTheLogAgain() throws Exception {
        final BlockingQueue<String> uploads = new LinkedBlockingQueue<String>();
        HttpServer server = serveUploads(new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                uploads.add(read(exchange.getRequestBody()));
                // The first request gets an empty body and a 408; every later request gets a 200
                // with the log reply.
                byte[] reply = uploads.size() == 1 ? new byte[0] : emptyLogReply();
                // -1 tells the JDK server there is no body at all.
                exchange.sendResponseHeaders(uploads.size() == 1 ? 408 : 200, reply.length == 0 ? -1 : reply.length);
                exchange.getResponseBody().write(reply);
                // Closing the exchange ends the request even when no body was written.
                exchange.close();
            }
        });
        SharedPreferences prefs = pushReport(73);
        long deadline = System.currentTimeMillis() + 30000;
        while (!prefs.getBoolean("lg_rptid_73", false) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(prefs.getBoolean("lg_rptid_73", false));
        String first = uploads.poll();
        assertTrue(first, first.contains("_73.zip"));
        // The retry's body equals the first body exactly, zip and all.
        assertEquals(first, uploads.poll());
        server.stop(0);
    }

    /** The upload server on 127.0.0.1, which the JVM's proxy setting points the upload at. */
    private static HttpServer serveUploads(HttpHandler handler) throws java.io.IOException {
        // Port 0 lets the system pick a free port, which the proxy properties then name.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/web", handler);
        server.start();
        // The proxy properties apply to the whole JVM, and each call replaces them with its own
        // server's port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static byte[] emptyLogReply() throws java.io.IOException {
        TRspInfo info = new TRspInfo();
        info.rspBuff = encode(new TClientLogRsp());
        // The reply body is Base64 text of a Jce TRspInfo whose rspBuff holds an encoded, empty
        // TClientLogRsp.
        return Base64Util.encode(encode(info)).getBytes("UTF-8");
    }

    /** Pushes a log report (10010) for the day before; the reporter marks the id done in the cache preferences. */
    private static SharedPreferences pushReport(int reportId) {
        TClientLogReport report = new TClientLogReport();
        report.platform = 1;
        // The report id becomes the suffix of the preference key lg_rptid_<id> and of the zip's
        // name.
        report.report_id = reportId;
        report.begin_time = "2026-12-14 00:00:00";
        report.end_time = "2026-12-15 00:00:00";
        // 10010 is the push command for a log report.
        LogReporter.getInstance().onPushData(10010, encode(report));
        // These are the preferences in which the reporter sets the done flag.
        return PreferenceHelper.getCachePreferences(ComponentContext.getContext());
    }

    private static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        struct.writeTo(out);
        return out.toByteArray();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reading stops once read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        // ISO-8859-1 maps each byte to one char, so binary content round-trips into the String.
        return bytes.toString("ISO-8859-1");
    }
}
