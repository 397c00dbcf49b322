package com.tencent.biblex.app.patch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tencent.component.utils.HashUtil;
import com.tencent.gamebible.jce.GameBible.THotUpdateItem;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Downloader;

@RunWith(RobolectricTestRunner.class)
public class PatchManagerTest {

    private static THotUpdateItem item(int buildNo, String url, String md5) {
        THotUpdateItem item = new THotUpdateItem();
        item.build_no = buildNo;
        item.file_url = url;
        item.md5 = md5;
        return item;
    }

    private static void check(THotUpdateItem item) {
        ArrayList<THotUpdateItem> list = new ArrayList<THotUpdateItem>();
        list.add(item);
        PatchManager.getInstance().checkUpdate(list);
    }

    private static boolean waitFor(File file, boolean exists) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (file.exists() != exists && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle(); // the download's events come on the main thread
        }
        return file.exists() == exists;
    }

    @Test
    public void onlyAPatchOfThisBuildWithTheServersMd5IsInstalled() throws Exception {
        final byte[] patch = {1, 2, 3, 4};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, patch.length);
                exchange.getResponseBody().write(patch);
                exchange.close();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            Application app = RuntimeEnvironment.getApplication();
            PatchManager.setPatchEnabled(true);
            PatchManager.getInstance().loadPatch(app);
            String md5 = HashUtil.digestBytes(patch, "MD5");
            String buildNo = PatchManager.getOriginalInfo().getBuildNo();
            File installed = new File(SharePatchFileUtil.getPatchDirectory(app), "patch.apk");

            check(item(Integer.parseInt(buildNo) + 1, base + "other-build", md5));
            check(item(Integer.parseInt(buildNo), base + "wrong-md5", "0123"));
            // downloads run one at a time: once a later one has started, the wrong-md5 one is done
            Downloader.download(app, base + "later", app.getCacheDir().getPath(), "later", null);
            assertTrue(waitFor(new File(app.getCacheDir(), "later"), true));
            assertFalse(installed.exists());

            check(item(Integer.parseInt(buildNo), base + "good", md5));
            assertTrue(waitFor(installed, true));
        } finally {
            server.stop(0);
        }
    }
}
