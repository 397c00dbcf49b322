package com.tencent.gamebible.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.gamebible.jce.GameBible.TRefreshUserTokenRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.qqlogin.QQTickets;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session of a logged-in user: the token refresh (113) keeps the server's new token, and a
 * reply that says the session expired (result 105) logs the user out and reopens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void logIn() {
        QQTickets ticket = new QQTickets();
        ticket.openId = "open-id";
        ticket.accessToken = "qq-token";
        ticket.accessTokenData = new byte[] {1};
        LoginManager.getInstance().saveUserInfo(new BibleUserInfo(42, ticket, false, new TUserInfo(), "", false, false));
    }

    @Test
    public void aRefreshedTokenIsStoredForTheUser() throws Exception {
        TRefreshUserTokenRsp refreshed = new TRefreshUserTokenRsp();
        refreshed.user_token = new byte[] {9, 9};
        refreshed.web_ticket = "web";
        server.register(113, refreshed);
        LoginManager.getInstance().refreshUserToken();
        // the reply is applied on a network thread, in memory before the store: read the store
        BibleUserInfo stored = null;
        long deadline = System.currentTimeMillis() + 30000;
        while ((stored == null || !java.util.Arrays.equals(new byte[] {9, 9}, stored.getAccessTokenData()))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            LoginManager.getInstance().setCurrentUser(null);
            stored = LoginManager.getInstance().getCurrentUser();
        }
        assertArrayEquals(new byte[] {9, 9}, stored.getAccessTokenData());
        assertEquals("web", stored.getWebAccessToken());
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensLogin() throws Exception {
        server.refuse(113, 105);
        LoginManager.getInstance().refreshUserToken();
        waitUntilLoggedOut();

        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Until the user is dropped and the login screen is opened. */
    private static void waitUntilLoggedOut() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while ((LoginManager.getInstance().getAccessTokenData() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
