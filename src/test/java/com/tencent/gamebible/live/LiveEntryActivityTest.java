package com.tencent.gamebible.live;

import static com.tencent.gamebible.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TLiveHostInfoRsp;
import com.tencent.gamebible.live.host.MyCameraLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The live entry screen as the host-info reply opens it (state 0: the entry page with the host's ids):
 * it comes back after a rotation, with its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEntryActivityTest {

    private static ActivityController<LiveEntryActivity> openEntry() {
        TLiveHostInfoRsp rsp = new TLiveHostInfoRsp();
        rsp.QQ = 5601;
        rsp.room_id = 5602;
        rsp.tv_id = 5603;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveEntryActivity.class)
                .putExtra("ext_status", rsp.auth_status).putExtra("ext_rsp", rsp);
        ActivityController<LiveEntryActivity> entry = Robolectric.buildActivity(LiveEntryActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    /** Rotated on the entry page, the screen comes back and its camera button opens the host's room. */
    @Test
    public void entryPageComesBackAfterARotation() throws Exception {
        ActivityController<LiveEntryActivity> entry = openEntry();
        entry.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View root = entry.get().getWindow().getDecorView();
        Finger.forgetTheLastTap();
        tap(root, root.findViewById(R.id.a53));
        Intent camera = shadowOf(entry.get()).getNextStartedActivity();
        assertEquals(MyCameraLiveActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(5603, camera.getLongExtra("__tv_id", 0));
        assertEquals(5602, camera.getLongExtra("__room_id", 0));
        assertEquals(5601, camera.getLongExtra("__uin_qq", 0));
    }

    /** Rotated on the "submitted" page that follows an anchor sign-up, the screen comes back. */
    @Test
    public void verifyStatePageComesBackAfterARotation() throws Exception {
        ActivityController<LiveEntryActivity> entry = openEntry();
        new ShowVerifyStateAction(entry.get(), new AnchorRegFragment()).onSubmitSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.get().getSupportFragmentManager().findFragmentById(R.id.f5) instanceof AnchorVerifyStateFragment);
        entry.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.get().getSupportFragmentManager().findFragmentById(R.id.f5) != null);
    }
}
