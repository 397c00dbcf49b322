package com.tencent.gamebible.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetLiveChatMsgRsp;
import com.tencent.gamebible.jce.GameBible.TLiveChatMsg;
import com.tencent.gamebible.jce.GameBible.TLiveChatTextMsg;
import com.tencent.gamebible.jce.GameBible.TStickerQualification;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LiveJumper;

/**
 * The live room opened from its link (gbapp://live/tv?id=7): it enters room 7 and, the first time, shows
 * the guide that a touch closes; a lucky egg that comes with the chat (4001) is given to the anchor
 * (4104) with a tap; the chat's rows that come with it scroll to the bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aRoomOpensFromItsLinkShowsTheGuideOnceAndGivesALuckyEgg() throws Exception {
        BibleUserInfo me = new BibleUserInfo();
        me.userId = 1001;
        me.nickName = "me";
        LoginManager.getInstance().init();
        LoginManager.getInstance().saveUserInfo(me);
        TUserLiveChatMsg egg = new TUserLiveChatMsg();
        egg.userInfo = new TUserInfo();
        egg.liveChatMsg = new TLiveChatMsg();
        egg.liveChatMsg.msgType = 7;
        egg.liveChatMsg.stickerQualification = new TStickerQualification();
        egg.liveChatMsg.stickerQualification.id = 5;
        egg.liveChatMsg.stickerQualification.effectiveTime = 60;
        TGetLiveChatMsgRsp chat = new TGetLiveChatMsgRsp();
        chat.nextReqIntervalSeconds = 60;
        chat.userChatMsgList = new ArrayList<TUserLiveChatMsg>();
        chat.userChatMsgList.add(egg);
        for (String text : new String[] {"hi", "gg", "wp"}) {
            TUserLiveChatMsg said = new TUserLiveChatMsg();
            said.userInfo = new TUserInfo();
            said.liveChatMsg = new TLiveChatMsg();
            said.liveChatMsg.msgType = 1;
            said.liveChatMsg.textMsg = new TLiveChatTextMsg();
            said.liveChatMsg.textMsg.textMsg = text;
            chat.userChatMsgList.add(said);
        }
        server.register(4001, chat);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", "7");
        new LiveJumper().jump(RuntimeEnvironment.getApplication(), "live", "tv", params, null);

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(7L, LiveManager.getInstance().getTvId());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        long now = SystemClock.uptimeMillis();
        guide.findViewById(R.id.a3m).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(guide.isShowing());
        LiveRoomActivity.showUserGuide(RuntimeEnvironment.getApplication());
        assertEquals(guide, ShadowDialog.getLatestDialog());

        LiveDialogFragment panel = (LiveDialogFragment) room.getSupportFragmentManager().findFragmentByTag("_live_info_panel_");
        LiveRoomFragment chatPage = null;
        for (Fragment page : panel.getChildFragmentManager().getFragments()) {
            if (page instanceof LiveRoomFragment) {
                chatPage = (LiveRoomFragment) page;
            }
        }
        long deadline = System.currentTimeMillis() + 30000;
        while (chatPage.stickerQualification == null && System.currentTimeMillis() < deadline) {
            // the chat is polled a second after the room opens: the clock moves with the loop
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // the list scrolls to its last row 300 ms after the rows come
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(3, chatPage.chatAdapter.getItemCount());
        chatPage.getView().findViewById(R.id.a39).performClick();
        deadline = System.currentTimeMillis() + 30000;
        while (!server.commands().contains("GameBible/4104") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(server.commands().contains("GameBible/4104"));
    }
}
