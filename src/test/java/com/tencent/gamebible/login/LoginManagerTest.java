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
        waitUntil(new byte[] {9, 9});

        LoginManager.getInstance().setCurrentUser(null);
        BibleUserInfo stored = LoginManager.getInstance().getCurrentUser();
        assertArrayEquals(new byte[] {9, 9}, stored.getAccessTokenData());
        assertEquals("web", stored.getWebAccessToken());
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensLogin() throws Exception {
        server.refuse(113, 105);
        LoginManager.getInstance().refreshUserToken();
        waitUntil(null);

        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static void waitUntil(byte[] token) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!java.util.Arrays.equals(token, LoginManager.getInstance().getAccessTokenData())
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
