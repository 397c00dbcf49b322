package com.tencent.gamebible.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetPushConifgStatusRsp;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.io.File;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceHelper;

/**
 * Settings (job 23): the screen asks the server stand-in for the push setting (701), keeps it and
 * hides the notification row when pushes are off; the rows show their words; the clear-cache row empties
 * the cache folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void pushesOffHideTheNotificationRowAndClearCacheEmptiesTheCache() throws Exception {
        server.register(701, new TGetPushConifgStatusRsp());
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        while ((!server.commands().contains("GameBible/701") || activity.settingMessageLayout.getVisibility() != View.GONE
                || PreferenceHelper.getNamedPreferences(activity, "SettingActivity").getInt("messageTipStatus", 1) != 0)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, activity.settingMessageLayout.getVisibility());
        assertEquals(0, PreferenceHelper.getNamedPreferences(activity, "SettingActivity").getInt("messageTipStatus", 1));
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertEquals("Profile|Clear cache|About|", rowWords(activity.userInfoLayout, activity.relativeClearCache, activity.relativeAbout));

        activity.relativeClearCache.performClick();
        // the cache is cleared on a pool thread, which then posts the toast and label 300 ms later
        deadline = System.currentTimeMillis() + 30000;
        while ((cached.exists() || !activity.getString(R.string.hh).equals(ShadowToast.getTextOfLatestToast())
                || !"0KB".contentEquals(activity.cacheSizeTextView.getText())) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertFalse(cached.exists());
        assertEquals(activity.getString(R.string.hh), ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", activity.cacheSizeTextView.getText().toString());
    }

    /** The word each row shows, where the row has a height to be tapped. */
    private static String rowWords(ViewGroup... rows) {
        StringBuilder words = new StringBuilder();
        for (ViewGroup row : rows)
            if (row.getHeight() > 0 && row.getChildCount() > 0)
                words.append(((TextView) row.getChildAt(0)).getText()).append('|');
        return words.toString();
    }
}
