package com.tencent.gamebible.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TBodyUpgradeRsp;
import com.tencent.gamebible.jce.GameBible.TPkgDownInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.NetworkManager;

/**
 * The update check the home screen runs: UpdateManager's UpgradeRequest (cmd 2) to the server
 * stand-in on 127.0.0.1, whose forced upgrade reply opens an UpdateDialog that cannot be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void aForcedUpgradeOpensADialogThatCannotBeCancelled() throws Exception {
        WnsTestServer server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
        NetworkManager.getInstance().init(RuntimeEnvironment.getApplication());
        TBodyUpgradeRsp upgrade = new TBodyUpgradeRsp();
        upgrade.upgradeType = CheckUpdateResult.UPGRADETYPE_FORCE;
        upgrade.upgradeVer = "9.9";
        upgrade.upgradeMsg = "version 9.9";
        upgrade.downInfo = new TPkgDownInfo();
        upgrade.downInfo.downUrl = "http://127.0.0.1/gamebible.apk";
        server.register(2, upgrade);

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
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("9.9", UpdateManager.getLastUpgradeVer());
        server.close();
    }
}
