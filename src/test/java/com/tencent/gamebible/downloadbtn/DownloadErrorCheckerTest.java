/*
 * Checks that a download asks first on mobile data. A plain activity is resumed and handed to
 * AppActivityManager, the shadow network is set to connected mobile, and external storage is set
 * to mounted with block stats. checkAndShowError is then called for a GameDownLoadInfo and must
 * return false, and the dialog it shows is checked for its message, its download and close labels,
 * and a gone R.id.sj button.
 */
package com.tencent.gamebible.downloadbtn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/** On mobile data a download asks first, in a MessageDialog with just the buttons it sets. */
@RunWith(RobolectricTestRunner.class)
public class DownloadErrorCheckerTest {

    @Test
    public void onMobileDataTheDownloadAsksFirst() {
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        // the screen the download was asked from, as the app's lifecycle callbacks record it
        AppActivityManager.getInstance(current).onActivityResumed(current);
        ConnectivityManager network = (ConnectivityManager) current.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected TYPE_MOBILE network as the active one.
        Shadows.shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage reads then see mounted media reporting 1000 blocks in each of its three counts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        GameDownLoadInfo info = new GameDownLoadInfo("http://127.0.0.1:9/rocket.apk", "com.example.rocket", 9L, 100, "Rocket", "");

        // Returns false with the prompt left showing.
        assertFalse(DownloadErrorChecker.checkAndShowError(info));
        // getLatestDialog is the prompt the check just showed.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("You are on mobile data. Download anyway?", ((TextView) prompt.findViewById(R.id.sh)).getText().toString());
        Button download = (Button) prompt.findViewById(R.id.si);
        Button close = (Button) prompt.findViewById(R.id.sk);
        // The two labels are joined so one assert checks both and their order.
        assertEquals("Download|Close", download.getText() + "|" + close.getText());
        // no neutral button was asked for
        assertEquals(View.GONE, prompt.findViewById(R.id.sj).getVisibility());
    }
}
