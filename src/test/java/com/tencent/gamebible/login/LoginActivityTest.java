/*
 * Runs LoginActivity through WeChat and QQ sign-ins against a WnsTestServer, with each command's
 * reply registered before the activity is built. For WeChat the test takes the WXEntryActivity the
 * click started and builds it with that same intent. For QQ it takes the activity started for a
 * result, builds AuthActivity and hands its result back with receiveResult. The replies then come
 * in asynchronously, so waitFor idles the main looper until a given view becomes visible or the
 * activity is finishing. loggedOut runs before each test.
 */
package com.tencent.gamebible.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.tencent.gamebible.R;
import com.tencent.gamebible.home.HomeActivity;
import com.tencent.gamebible.jce.GameBible.TBody3rdAccountRegRsp;
import com.tencent.gamebible.jce.GameBible.TBodyGetWeChatAccessTokenRsp;
import com.tencent.gamebible.jce.GameBible.TBodyLoginBy3rdAccountV2Rsp;
import com.tencent.gamebible.jce.GameBible.TCheckInviteCodeRsp;
import com.tencent.gamebible.jce.GameBible.TRegInviteCodeInfo;
import com.tencent.gamebible.jce.GameBible.TThirdAccountInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.gamebible.wxapi.WXEntryActivity;
import com.tencent.tauth.AuthActivity;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

/**
 * Login: a new WeChat user signs in (the WeChat stand-in's code, token 104, login 105), registers a
 * nickname (106; a blank one is refused) and lands on the home screen logged in; a new QQ user whom
 * the server asks for an invite code has it checked (5103) before the nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Before
    public void loggedOut() {
        // LoginManager is one instance reached through getInstance, so any session from an earlier
        // test is cleared first.
        LoginManager.getInstance().logout();
    }

    @Test
    public void aNewWeChatUserRegistersANicknameAndEntersHome() throws Exception {
        TBodyGetWeChatAccessTokenRsp token = new TBodyGetWeChatAccessTokenRsp();
        token.access_token = "wx-token";
        token.openid = "wx-open-id";
        server.register(104, token);
        TBodyLoginBy3rdAccountV2Rsp login = new TBodyLoginBy3rdAccountV2Rsp();
        // hasReg false is what sends the login on to the nickname screen instead of straight in.
        login.hasReg = false;
        // loginType 2 goes with the WeChat sign-in here, and 1 with the QQ sign-ins below.
        login.loginType = 2;
        login.uid = 42;
        login.accessToken = new byte[] {1, 2, 3};
        login.userInfo = new TUserInfo();
        login.stThirdAccountInfo = new TThirdAccountInfo();
        // The third-party nick is what prefills the nickname field, as the getUserName assertion
        // checks.
        login.stThirdAccountInfo.third_account_nick = "Wei";
        login.is_third_nick_dup = false;
        server.register(105, login);
        TBody3rdAccountRegRsp registered = new TBody3rdAccountRegRsp();
        registered.uid = 42;
        registered.loginType = 2;
        // The registration reply brings its own token, different from the login's, and uid 42,
        // which getCurrentUserId must report afterwards.
        registered.accessToken = new byte[] {4, 5, 6};
        registered.userInfo = new TUserInfo();
        registered.userInfo.user_name = "Wei";
        server.register(106, registered);

        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click on a45 must start WXEntryActivity, which is read back from the application's
        // shadow.
        activity.findViewById(R.id.a45).performClick();
        Intent wechat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Building WXEntryActivity with the same intent returns the code that leads on to requests
        // 104 and 105.
        Robolectric.buildActivity(WXEntryActivity.class, wechat).setup();

        View confirm = activity.findViewById(R.id.a42);
        // waitFor does not assert, so a timeout shows up in the getUserName check that follows.
        waitFor(confirm, true);
        assertEquals("Wei", ((ConfirmRegisterView) confirm).getUserName());
        ((ConfirmRegisterView) confirm).setUserName(" ");
        confirm.findViewById(R.id.t8).performClick();
        // Idling runs whatever the click posted before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Please enter a nickname"));
        ((ConfirmRegisterView) confirm).setUserName("Wei");
        confirm.findViewById(R.id.t8).performClick();
        // Returns once the login activity is finishing, which happens after the 106 reply is
        // handled.
        waitFor(activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Logged in"));

        assertTrue(LoginManager.getInstance().isLoggedIn());
        // The session now belongs to uid 42 from the registration reply.
        assertEquals(42, LoginManager.getInstance().getCurrentUserId());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aNewQqUserWhoNeedsAnInviteCodeGivesOneBeforeTheNickname() throws Exception {
        TBodyLoginBy3rdAccountV2Rsp login = new TBodyLoginBy3rdAccountV2Rsp();
        login.hasReg = false;
        login.loginType = 1;
        login.uid = 43;
        login.accessToken = new byte[] {1};
        login.userInfo = new TUserInfo();
        login.stThirdAccountInfo = new TThirdAccountInfo();
        // A regInviteCodeInfo in the login reply brings up the invite-code step, with its code
        // already filled into a48.
        login.regInviteCodeInfo = new TRegInviteCodeInfo();
        login.regInviteCodeInfo.regInviteCode = "INV42";
        server.register(105, login);
        // An empty check reply is enough for the code to pass and the nickname step to follow.
        server.register(5103, new TCheckInviteCodeRsp());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click on a44 starts AuthActivity for a result, so it is read with
        // getNextStartedActivityForResult.
        activity.findViewById(R.id.a44).performClick();
        ShadowActivity.IntentForResult qq = shadowOf(activity).getNextStartedActivityForResult();
        Activity auth = Robolectric.buildActivity(AuthActivity.class, qq.intent).setup().get();
        // Hands AuthActivity's own result code and intent back to the login screen, as if
        // AuthActivity had finished.
        shadowOf(activity).receiveResult(qq.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());

        // a41 becomes visible only after the 105 reply has been handled.
        waitFor(activity.findViewById(R.id.a41), true);
        assertEquals("INV42", ((EditText) activity.findViewById(R.id.a48)).getText().toString());
        assertEquals("Invite code", String.valueOf(((EditText) activity.findViewById(R.id.a48)).getHint()));
        // The click on a4_ sends the code for checking (5103); a42 shows once the check passes.
        activity.findViewById(R.id.a4_).performClick();
        waitFor(activity.findViewById(R.id.a42), true);
        // The checked code is kept in the activity's source field.
        assertEquals("INV42", activity.source);
        // commands() lists what the server received, as the service name and the command.
        assertTrue(server.commands().contains("GameBible/5103"));
    }

    @Test
    public void cancelOnTheNicknameScreenLeavesTheLogin() throws Exception {
        TBodyLoginBy3rdAccountV2Rsp login = new TBodyLoginBy3rdAccountV2Rsp();
        login.hasReg = false;
        login.loginType = 1;
        login.uid = 44;
        login.accessToken = new byte[] {1};
        login.userInfo = new TUserInfo();
        login.stThirdAccountInfo = new TThirdAccountInfo();
        server.register(105, login);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.a44).performClick();
        ShadowActivity.IntentForResult qq = shadowOf(activity).getNextStartedActivityForResult();
        Activity auth = Robolectric.buildActivity(AuthActivity.class, qq.intent).setup().get();
        shadowOf(activity).receiveResult(qq.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        View confirm = activity.findViewById(R.id.a42);
        waitFor(confirm, true);

        // The click on sm finishes the login at once, so no wait is needed before the check.
        confirm.findViewById(R.id.sm).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Until the nickname screen shows (a view) or the login screen closes (the activity). */
    private static void waitFor(Object target, boolean shown) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        // A View target waits until it is visible; any other target is cast to LoginActivity and
        // waits until it is finishing. In both cases the wait gives up quietly after 30 s.
        while (System.currentTimeMillis() < deadline && (target instanceof View
                ? ((View) target).getVisibility() != View.VISIBLE : !((LoginActivity) target).isFinishing())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
