package com.tencent.gamebible.nps;

import static com.tencent.gamebible.Finger.tap;
import static com.tencent.gamebible.TextOnItsBackgroundTest.assertReads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.jce.GameBible.TIsNeedPopFeedbackRsp;
import com.tencent.gamebible.jce.GameBible.TNpsFeedBackReq;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The NPS survey (job 23): asked once (450); when the server wants both, the score dialog wins over
 * the feedback one; a picked score is sent (452) and the dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NpsDialogTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theScoreDialogIsAskedForOnceAndClosesWhenTheScoreIsSent() throws Exception {
        server.register(450, new TIsNeedPopFeedbackRsp());
        server.register(452, new TNpsFeedBackReq());
        TestAccount.signIn(1001);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NpsDialog.NpsDialogLauncher.tryShow(activity);
        Dialog dialog = waitForDialog(true);
        assertTrue(dialog instanceof NpsDialog.NpsScornDialog);
        NpsDialog.NpsDialogLauncher.tryShow(activity);
        assertEquals(1, Collections.frequency(server.commands(), "GameBible/450"));

        NpsDialog.NpsScornDialog scores = (NpsDialog.NpsScornDialog) dialog;
        // the title, scores and button stand on the sheet's own face, not on the dimmed page
        assertNotNull(((View) scores.content.getParent()).getBackground());
        assertEquals(PixelFormat.OPAQUE, ((View) scores.content.getParent()).getBackground().getOpacity());
        // a finger picks 7; its digits read on the picked fill, and 8's on the unpicked one
        tap(dialog.getWindow().getDecorView(), scores.scoreButtons.get(6));
        assertTrue(scores.scoreButtons.get(6).isSelected());
        assertReads(scores.scoreButtons.get(6),
                ((ShapeDrawable) scores.scoreButtons.get(6).getBackground().getCurrent()).getPaint().getColor());
        assertFalse(scores.scoreButtons.get(7).isSelected());
        assertReads(scores.scoreButtons.get(7),
                ((ShapeDrawable) scores.scoreButtons.get(7).getBackground().getCurrent()).getPaint().getColor());
        scores.actionBtn.performClick();
        waitForDialog(false);
        assertFalse(dialog.isShowing());
    }

    private static Dialog waitForDialog(boolean showing) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() == showing) {
                return dialog;
            }
            Thread.sleep(20);
        }
        return ShadowDialog.getLatestDialog();
    }
}
