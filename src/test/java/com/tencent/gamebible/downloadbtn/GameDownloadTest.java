package com.tencent.gamebible.downloadbtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Job 15, download and install: a game's APK is fetched to the download folder, marked done, and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest {

    @Test
    public void aDownloadedApkIsDoneAndOffersItsInstall() throws Exception {
        // The bytes are all zero; only their count matters, because it is both the server's body
        // length and the file size checked after the download.
        final byte[] apk = new byte[20000];
        HttpServer http = serve(apk);
        try {
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/rocket.apk";
            GameDownLoadInfo info = new GameDownLoadInfo(url, "com.example.rocket", 9L, apk.length, "Rocket", "");
            DownloadTasks.startDownload(info);
            // The loop ends either at STATE_DOWNLOAD_DONE or at the 30 s deadline, so a stuck
            // download fails the assertEquals below instead of hanging the run.
            long deadline = System.currentTimeMillis() + 30000;
            while (info.mState != GameDownLoadInfo.STATE_DOWNLOAD_DONE && System.currentTimeMillis() < deadline) {
                Shadows.shadowOf(Looper.getMainLooper()).idle(); // the download's events come on the main thread
                // The 20 ms sleep gives the download's own thread real time to progress between
                // looper idles, rather than spinning.
                Thread.sleep(20);
            }
            assertEquals(GameDownLoadInfo.STATE_DOWNLOAD_DONE, info.mState);
            // A file of exactly 20000 bytes shows the whole body was written, not a partial file.
            assertEquals(apk.length, new File(info.getPath()).length());

            DownloadTasks.installDownloadedApk(info);
            // Under Robolectric, started activities are recorded on the application's shadow
            // instead of launched, and getNextStartedActivity returns the next recorded intent.
            Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // Only the file name is compared, so the check holds whatever directory or scheme the
            // intent's URI uses.
            assertTrue(install.getData().getPath().endsWith(new File(info.getPath()).getName()));
        } finally {
            http.stop(0);
        }
    }

    /** Two games downloaded to the end are both known to the DownloadManager of a restarted app. */
    @Test
    public void twoDownloadedGamesAreKnownAfterARestart() throws Exception {
        final byte[] apk = new byte[3000];
        HttpServer http = serve(apk);
        try {
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            // Each record needs its own URL, because the restarted manager below looks records up
            // by mDownUrl.
            GameDownLoadInfo first = new GameDownLoadInfo(base + "/first.apk", "com.example.first", 21L, apk.length, "First", "");
            GameDownLoadInfo second = new GameDownLoadInfo(base + "/second.apk", "com.example.second", 22L, apk.length, "Second", "");
            DownloadTasks.startDownload(first);
            DownloadTasks.startDownload(second);
            long deadline = System.currentTimeMillis() + 30000;
            // The loop keeps going while either download is unfinished.
            while ((first.mState != GameDownLoadInfo.STATE_DOWNLOAD_DONE || second.mState != GameDownLoadInfo.STATE_DOWNLOAD_DONE)
                    && System.currentTimeMillis() < deadline) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Thread.sleep(500); // the last state's save runs on a pool thread

            // The no-argument constructor is reached through reflection with setAccessible. A new
            // instance built this way only knows what was saved, which is what an app restart
            // would see.
            Constructor<DownloadManager> restart = DownloadManager.class.getDeclaredConstructor();
            restart.setAccessible(true);
            DownloadManager restarted = restart.newInstance();
            for (GameDownLoadInfo info : new GameDownLoadInfo[] {first, second}) {
                GameDownLoadInfo known = restarted.getDownloadInfo(info.mDownUrl);
                // Checking for null with a message that names the URL reports which game was lost,
                // and avoids a NullPointerException on the next line.
                assertTrue(info.mDownUrl + " known", known != null);
                assertEquals(GameDownLoadInfo.STATE_DOWNLOAD_DONE, known.mState);
            }
        } finally {
            http.stop(0);
        }
    }

    /** A game paused while it waits behind another download stays paused and is not fetched. */
    @Test
    public void aQueuedDownloadPausedBeforeItsTurnIsNotFetched() throws Exception {
        final byte[] apk = new byte[3000];
        // The latch starts at one. The handler for the ahead path waits on it for up to 10 s, so
        // the first download stays in progress while the second is queued and cancelled.
        final CountDownLatch hold = new CountDownLatch(1);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                try {
                    if (exchange.getRequestURI().getPath().contains("ahead")) {
                        hold.await(10, TimeUnit.SECONDS); // keeps the download thread busy
                    }
                } catch (InterruptedException e) {
                    // Restores the thread's interrupt flag. The response below is still sent
                    // either way.
                    Thread.currentThread().interrupt();
                }
                exchange.sendResponseHeaders(200, apk.length);
                OutputStream out = exchange.getResponseBody();
                out.write(apk);
                out.close();
            }
        });
        http.start();
        try {
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            GameDownLoadInfo ahead = new GameDownLoadInfo(base + "/ahead.apk", "com.example.ahead", 31L, apk.length, "Ahead", "");
            GameDownLoadInfo waiting = new GameDownLoadInfo(base + "/waiting.apk", "com.example.waiting", 32L, apk.length, "Waiting", "");
            DownloadTasks.startDownload(ahead);
            DownloadTasks.startDownload(waiting);
            // The cancel comes while waiting can only be queued, since ahead's request is still
            // held open by the latch.
            DownloadTasks.cancelDownload(waiting);
            // The latch is released only after the cancel, so ahead can finish and the queue would
            // move on to waiting.
            hold.countDown();
            long deadline = System.currentTimeMillis() + 30000;
            // The loop leaves once ahead is done and waiting has left STATE_WAITTING, or at the
            // deadline.
            while ((ahead.mState != GameDownLoadInfo.STATE_DOWNLOAD_DONE || waiting.mState == GameDownLoadInfo.STATE_WAITTING)
                    && System.currentTimeMillis() < deadline) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // This extra 300 ms and one more idle give any fetch of waiting that began anyway time
            // to change its state or create its file before the asserts.
            Thread.sleep(300);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(GameDownLoadInfo.STATE_PAUSE, waiting.mState);
            // No file at waiting's path shows that its body was never fetched.
            assertFalse(new File(waiting.getPath()).exists());
        } finally {
            http.stop(0);
        }
    }

    /** A web server on this machine that answers every path with the APK's bytes. */
    private static HttpServer serve(final byte[] apk) throws java.io.IOException {
        // Port 0 lets the system choose a free port, which callers read back through getAddress. A
        // backlog of 0 takes the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // The status is 200 with a Content-Length of apk.length, whatever the requested
                // path.
                exchange.sendResponseHeaders(200, apk.length);
                OutputStream out = exchange.getResponseBody();
                out.write(apk);
                // Closing the body stream ends the exchange, so the client sees a complete
                // response.
                out.close();
            }
        });
        http.start();
        return http;
    }
}
