/*
 * Covers which screen the launcher splash starts next and how its enter control looks. Each test
 * sets the login state through LoginManager or TestAccount, builds SplashActivity, and advances
 * the main looper so the splash's delayed step runs. It then reads the started intents from the
 * activity's shadow. The last test also caches a splash operation with a dark picture and checks
 * the enter text against the rendered pixels.
 */
package com.tencent.gamebible.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.TestAccount;
import com.tencent.gamebible.TextOnItsBackgroundTest;
import com.tencent.gamebible.channel.pk.splash.SplashDataManager;
import com.tencent.gamebible.channel.pk.splash.SplashOpertion;

import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginActivity;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher splash of a logged-out user opens the login screen after its delay; that
 * of a logged-in user opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void loggedOutSplashOpensLogin() {
        LoginManager.getInstance().logout();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time is enough to pass the splash delay. The next started intent is
        // read only once, so a second start would go unseen here.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInFirstRunSplashOpensHome() throws Exception {
        // Builds a logged-in user by hand and saves it as the current user. The profile has uid
        // 42, is parsed into BibleUserInfo, and gets a ticket whose access token holds one byte.
        TUserInfo profile = new TUserInfo();
        profile.uid = 42;
        BibleUserInfo user = BibleUserInfo.parseUserInfo(profile);
        Ticket ticket = new Ticket();
        ticket.accessTokenData = new byte[] {1};
        user.setTicket(ticket);
        LoginManager.getInstance().saveUserInfo(user);

        // no splash operation is cached on a first run: home follows after a second
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        long deadline = System.currentTimeMillis() + 30000;
        // Polls in 100 ms looper steps with 20 ms real sleeps until an intent appears or 30 s
        // pass. The first intent found must be the home screen.
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipWhileLoggedOutLeavesOneScreenOpen() throws Exception {
        LoginManager.getInstance().logout();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Finger.forgetTheLastTap();
        // The tap goes through the Finger helper on R.id.a8m inside the decor view, after Finger's
        // remembered last tap is cleared.
        Finger.tap(splash.getWindow().getDecorView(), splash.findViewById(R.id.a8m));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        List<String> opened = new ArrayList<String>();
        // Drains every started intent, so the assert would see two if both the skip and the
        // delayed step opened a screen. Exactly one, home, must appear.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        assertEquals(Collections.singletonList(HomeActivity.class.getName()), opened);
    }

    /**
     * Renders with native graphics on a 480×800 dp mdpi screen so the drawn bitmap holds real
     * pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void enterReadsOnADarkAdPicture() throws Exception {
        TestAccount.signIn(4401);
        // Writes a 48×80 PNG filled with rgb(20,20,20) to the cache directory. That colour is
        // #141414, the same one given as the operation's background.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dark-ad.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap dark = Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.rgb(20, 20, 20));
        dark.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        SplashOpertion ad = new SplashOpertion();
        ad.sourceUrl = "http://127.0.0.1/dark-ad.png";
        ad.savePath = picture.getPath();
        ad.background = "#141414";
        ad.lastTime = 5000;
        ad.hasDone = true;
        // The operation is saved before the splash is built, with hasDone set and savePath naming
        // the file just written.
        new SplashDataManager().saveSplash(ad);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = splash.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until R.id.ir has a background, then allows 400 ms more looper time before the
        // decor view is drawn into a bitmap of its own size.
        while (root.findViewById(R.id.ir).getBackground() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        TextView enter = (TextView) splash.findViewById(R.id.ae8);
        // Samples the pixel one in from the top-left corner of the enter TextView, in window
        // coordinates. That colour is the background its text must read against.
        int[] at = new int[2];
        enter.getLocationInWindow(at);
        TextOnItsBackgroundTest.assertReads(enter, shot.getPixel(at[0] + 1, at[1] + 1));
    }
}
