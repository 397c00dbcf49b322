package com.tencent.gamebible.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadTasks;
import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TBodyUpgradeRsp;
import com.tencent.gamebible.jce.GameBible.TPkgDownInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The update check the home screen runs: UpdateManager's UpgradeRequest (cmd 2) to the server
 * stand-in on 127.0.0.1, whose forced upgrade reply opens an UpdateDialog that cannot be cancelled;
 * a normal upgrade's APK is downloaded and offered for install.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    /**
     * One server for the class; each test registers its own reply for command 2 before opening
     * home.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aForcedUpgradeOpensADialogThatCannotBeCancelled() throws Exception {
        TBodyUpgradeRsp upgrade = new TBodyUpgradeRsp();
        // A forced upgrade; its message must appear in R.id.tj and its version be remembered.
        upgrade.upgradeType = CheckUpdateResult.UPGRADETYPE_FORCE;
        upgrade.upgradeVer = "9.9";
        upgrade.upgradeMsg = "version 9.9";
        upgrade.downInfo = new TPkgDownInfo();
        upgrade.downInfo.downUrl = "http://127.0.0.1/gamebible.apk";
        server.register(2, upgrade);

        // Only setup is needed; the update request starts from there and is answered off the main
        // thread, hence the wait.
        Robolectric.buildActivity(HomeActivity.class).setup();
        long deadline = System.currentTimeMillis() + 30000;
        while (!(ShadowDialog.getLatestDialog() instanceof UpdateDialog) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertEquals("version 9.9", ((TextView) dialog.findViewById(R.id.tj)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Back on the non-cancellable dialog must leave it showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // The reply's version, "9.9", is kept as the last upgrade version.
        assertEquals("9.9", UpdateManager.getLastUpgradeVer());
    }

    /** A normal upgrade's "update" downloads the APK (from 127.0.0.1) and hands it to the installer. */
    @Test
    public void aNormalUpgradeDownloadsTheApkAndOffersItsInstall() throws Exception {
        // 20000 zero bytes served as the APK; only the saved path and the install intent are
        // checked, not the content.
        final byte[] apk = new byte[20000];
        // Port 0 lets the system pick a free port; the context path matches the URL
        // startUpgradeDownload builds for version 9.8.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/gamebible-9.8.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, apk.length);
                exchange.getResponseBody().write(apk);
                exchange.close();
            }
        });
        http.start();
        try {
            startUpgradeDownload("9.8", http.getAddress().getPort());

            Intent install = null;
            long deadline = System.currentTimeMillis() + 30000;
            // getNextStartedActivity removes each intent it returns, so intents without a type are
            // passed over until the install intent, typed as a package archive, arrives.
            while ((install == null || install.getType() == null) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(20);
            }
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer gets a URI whose path ends in "gamebible-9.8".
            assertTrue(install.getData().getPath().endsWith("gamebible-9.8"));
        } finally {
            // Stopped even when an assertion fails, so the port is released.
            http.stop(0);
        }
    }
    /** An upgrade download that breaks off part way takes its ongoing progress notification away. */
    @Test
    public void anUpgradeDownloadThatBreaksOffLeavesNoNotification() throws Exception {
        // Backlog 1 on loopback with a free port; the thread below serves exactly one connection.
        final ServerSocket http = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket socket = http.accept();
                    // One read takes in the request; its content is not checked.
                    socket.getInputStream().read(new byte[4096]);
                    // The header promises 20000 bytes but only 5000 follow, so the download stays
                    // short of its length.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 20000\r\n\r\n".getBytes("US-ASCII"));
                    socket.getOutputStream().write(new byte[5000]);
                    // After half a second with the download part way, a linger of 0 makes close
                    // reset the connection instead of ending it normally, so the client sees a
                    // broken stream.
                    Thread.sleep(500);
                    socket.setSoLinger(true, 0); // the connection drops
                    socket.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        TBodyUpgradeRsp upgrade = startUpgradeDownload("9.7", http.getLocalPort());
        // The download's state is found by the URL the reply gave.
        GameDownLoadInfo info = DownloadTasks.findDownLoadInfo(upgrade.downInfo.downUrl);
        long deadline = System.currentTimeMillis() + 30000;
        while (info.mState != GameDownLoadInfo.STATE_DOWNLOAD_FAILED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Closed only after the wait, once the one connection is over.
        http.close();

        assertEquals(GameDownLoadInfo.STATE_DOWNLOAD_FAILED, info.mState);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A failed download must leave no notification at all, its progress notification included.
        assertEquals(0, shadowOf(notifications).size());
    }

    /** An upgrade download that fails gives the dialog its Update button back, so the user can try again. */
    @Test
    public void anUpgradeDownloadThatFailsShowsItsUpdateButtonAgain() throws Exception {
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close(); // nothing answers on its port
        TBodyUpgradeRsp upgrade = startUpgradeDownload("9.6", closed.getLocalPort());
        Dialog dialog = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2); // under the mobile data question
        GameDownLoadInfo info = DownloadTasks.findDownLoadInfo(upgrade.downInfo.downUrl);
        long deadline = System.currentTimeMillis() + 30000;
        while (info.mState != GameDownLoadInfo.STATE_DOWNLOAD_FAILED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // R.id.tm is the Update button pressed in startUpgradeDownload; after the failure it must
        // be shown again.
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.findViewById(R.id.tm).isShown());
    }

    /** Serves an upgrade to version, downloaded from this machine's port, opens home and starts its download. */
    private TBodyUpgradeRsp startUpgradeDownload(String version, int port) throws Exception {
        TBodyUpgradeRsp upgrade = new TBodyUpgradeRsp();
        upgrade.upgradeType = CheckUpdateResult.UPGRADETYPE_PROMPT;
        upgrade.upgradeVer = version;
        upgrade.downInfo = new TPkgDownInfo();
        upgrade.downInfo.downUrl = "http://127.0.0.1:" + port + "/gamebible-" + version + ".apk";
        server.register(2, upgrade);
        // External storage is reported as mounted before home opens and the download starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Robolectric.buildActivity(HomeActivity.class).setup();
        long deadline = System.currentTimeMillis() + 30000;
        // The wait ends when the latest dialog is an UpdateDialog; each click below acts on
        // whichever dialog is latest, first Update, then the mobile data question that Update
        // opens.
        while (!(ShadowDialog.getLatestDialog() instanceof UpdateDialog) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.si).performClick(); // download on mobile data
        return upgrade;
    }
}
