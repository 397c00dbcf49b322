package com.tencent.gamebible.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.gamebible.Finger;
import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetLiveChatMsgRsp;
import com.tencent.gamebible.jce.GameBible.TGetProgramListRsp;
import com.tencent.gamebible.jce.GameBible.TLiveChatMsg;
import com.tencent.gamebible.jce.GameBible.TLiveChatOfficialTextMsg;
import com.tencent.gamebible.jce.GameBible.TLiveChatTextMsg;
import com.tencent.gamebible.jce.GameBible.TLiveTVInfo;
import com.tencent.gamebible.jce.GameBible.TProgramList;
import com.tencent.gamebible.jce.GameBible.TStickerQualification;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LiveJumper;

/**
 * The live room opened from its link (gbapp://live/tv?id=7): it enters room 7 and, the first time, shows
 * the guide that a touch closes; the chat's rows (4001) scroll to the bottom. Taps where a user taps:
 * the gift, the lucky egg that came with the chat (given to the anchor, 4104), the room itself (a
 * praise, 4002), "say something" (the input box) and its Send.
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

    @Before
    public void forgetTheLastTap() throws Exception {
        Finger.forgetTheLastTap();
    }

    @Test
    public void aRoomOpensFromItsLinkShowsTheGuideOnceAndWorksByTap() throws Exception {
        TGetLiveChatMsgRsp chat = eggAndTexts(60, 60, "hi", "gg", "wp");
        // a program with stickers: the egg shows
        serveRoom(chat, 1);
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
        View page = chatPage.getView();
        long deadline = System.currentTimeMillis() + 30000;
        while ((chatPage.stickerQualification == null || !page.findViewById(R.id.a39).isShown())
                && System.currentTimeMillis() < deadline) {
            // the chat is polled a second after the room opens: the clock moves with the loop
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // the list scrolls to its last row 300 ms after the rows come
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(3, chatPage.chatAdapter.getItemCount());

        // a live program turns the panel to the program list: back to the room's page, a while
        // after the room opened (the gift drops taps in quick succession)
        panel.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(page.findViewById(R.id.a38));
        assertEquals("您的礼物不足", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.a39));
        // a tap on the room itself, between the anchor's notice and the chat, is a praise (4002)
        View bottom = (View) page.findViewById(R.id.a36).getParent();
        tapAt(page, page.getWidth() / 2, (page.findViewById(R.id.a33).getBottom() + bottom.getTop()) / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        deadline = System.currentTimeMillis() + 30000;
        while (!(server.commands().contains("GameBible/4104") && server.commands().contains("GameBible/4002"))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(server.commands().contains("GameBible/4104"));
        assertTrue(server.commands().contains("GameBible/4002"));

        tap(page.findViewById(R.id.a37));
        assertTrue(page.findViewById(R.id.a3b).isShown());
        ((EditText) page.findViewById(R.id.a3b)).setText("hello");
        tap(page.findViewById(R.id.a3c));
        assertEquals("hello", chatPage.chatAdapter.getItem(chatPage.chatAdapter.getItemCount() - 1).liveChatMsg.textMsg.textMsg);
        // the box closes (as the keyboard goes): Send goes with it
        chatPage.setInputMode(false);
        assertFalse(page.findViewById(R.id.a3c).isShown());
    }

    /** The egg comes again with each poll after it has run out: the texts that come with it still show. */
    @Test
    public void chatTextsStayWhenASpentEggComesAgain() throws Exception {
        // the egg runs out at once; the chat is polled each second
        TGetLiveChatMsgRsp chat = eggAndTexts(0, 1, "hi");

        LiveRoomFragment chatPage = openRoom(chat);
        // the second poll brings the same egg again, and "hi" again
        long deadline = System.currentTimeMillis() + 30000;
        while (chatPage.chatAdapter.getItemCount() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, chatPage.chatAdapter.getItemCount());
        leaveRoom();
    }

    /** An official notice (type 8, its text from a template and no plain text) shows in the chat. */
    @Test
    public void chatShowsAnOfficialNotice() throws Exception {
        TUserLiveChatMsg notice = new TUserLiveChatMsg();
        notice.userInfo = new TUserInfo();
        notice.userInfo.user_name = "system";
        notice.liveChatMsg = new TLiveChatMsg();
        notice.liveChatMsg.msgType = 8;
        notice.liveChatMsg.officialTextMsg = new TLiveChatOfficialTextMsg();
        notice.liveChatMsg.officialTextMsg.textMsgTpl = "$player$ sent a rose to $anchor$";
        notice.liveChatMsg.officialTextMsg.data = new HashMap<String, String>();
        notice.liveChatMsg.officialTextMsg.data.put("player", "Al");
        notice.liveChatMsg.officialTextMsg.data.put("anchor", "Ann");
        TGetLiveChatMsgRsp chat = new TGetLiveChatMsgRsp();
        chat.nextReqIntervalSeconds = 60;
        chat.userChatMsgList = new ArrayList<TUserLiveChatMsg>();
        chat.userChatMsgList.add(notice);

        LiveRoomFragment chatPage = openRoom(chat);
        long deadline = System.currentTimeMillis() + 30000;
        while (chatPage.chatAdapter.getItemCount() < 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TextView row = (TextView) chatPage.getView().findViewById(R.id.a30);
        assertEquals("system:  Al  sent a rose to  Ann ", row.getText().toString());
        // the names given are yellow
        Spanned text = (Spanned) row.getText();
        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(" Ann ", text.subSequence(text.getSpanStart(colours[1]), text.getSpanEnd(colours[1])).toString());
        assertEquals(" Al ", text.subSequence(text.getSpanStart(colours[2]), text.getSpanEnd(colours[2])).toString());
        leaveRoom();
    }

    private static ActivityController<LiveRoomActivity> roomController;

    /** The user leaves the room opened by openRoom (Back: it finishes, so the app no longer starts screens from it). */
    private static void leaveRoom() {
        roomController.get().finish();
        roomController.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A chat reply (4001): lucky egg 5, lasting the given seconds, then these texts; polled again after pollSeconds. */
    private static TGetLiveChatMsgRsp eggAndTexts(int eggSeconds, int pollSeconds, String... texts) {
        TUserLiveChatMsg egg = new TUserLiveChatMsg();
        egg.userInfo = new TUserInfo();
        egg.liveChatMsg = new TLiveChatMsg();
        egg.liveChatMsg.msgType = 7;
        egg.liveChatMsg.stickerQualification = new TStickerQualification();
        egg.liveChatMsg.stickerQualification.id = 5;
        egg.liveChatMsg.stickerQualification.stickerType = 1;
        egg.liveChatMsg.stickerQualification.effectiveTime = eggSeconds;
        TGetLiveChatMsgRsp chat = new TGetLiveChatMsgRsp();
        chat.nextReqIntervalSeconds = pollSeconds;
        chat.userChatMsgList = new ArrayList<TUserLiveChatMsg>();
        chat.userChatMsgList.add(egg);
        for (String text : texts) {
            TUserLiveChatMsg said = new TUserLiveChatMsg();
            said.userInfo = new TUserInfo();
            said.liveChatMsg = new TLiveChatMsg();
            said.liveChatMsg.msgType = 1;
            said.liveChatMsg.textMsg = new TLiveChatTextMsg();
            said.liveChatMsg.textMsg.textMsg = text;
            chat.userChatMsgList.add(said);
        }
        return chat;
    }

    /** The user signs in; the server has a program on air (4105), with stickers or not, and this chat (4001). */
    private static void serveRoom(TGetLiveChatMsgRsp chat, int stickers) throws Exception {
        BibleUserInfo me = new BibleUserInfo();
        me.userId = 1001;
        me.nickName = "me";
        me.ticket = new Ticket();
        me.ticket.accessTokenData = new byte[] {1};
        LoginManager.getInstance().init();
        LoginManager.getInstance().saveUserInfo(me);
        long time = System.currentTimeMillis() / 1000;
        TProgramList onAir = new TProgramList();
        onAir.id = 1;
        onAir.streamId = "s1";
        onAir.userInfo = new TUserInfo();
        onAir.startTime = time - 60;
        onAir.endTime = time + 600;
        onAir.iSticker = stickers;
        TGetProgramListRsp agenda = new TGetProgramListRsp();
        agenda.currentTime = time;
        agenda.liveTVInfo = new TLiveTVInfo();
        agenda.programList = new ArrayList<TProgramList>();
        agenda.programList.add(onAir);
        server.register(4105, agenda);
        server.register(4001, chat);
    }

    /** Room 7 opened by a signed-in user, with a program on air and this chat (4001). */
    private static LiveRoomFragment openRoom(TGetLiveChatMsgRsp chat) throws Exception {
        serveRoom(chat, 0);
        roomController = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class).putExtra("tvid", 7L)).setup();
        LiveRoomActivity room = roomController.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        LiveDialogFragment panel = (LiveDialogFragment) room.getSupportFragmentManager().findFragmentByTag("_live_info_panel_");
        for (Fragment page : panel.getChildFragmentManager().getFragments()) {
            if (page instanceof LiveRoomFragment) {
                return (LiveRoomFragment) page;
            }
        }
        return null;
    }

    /** A finger's tap at the middle of the view, given to its window as a user's. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] root = new int[2];
        view.getRootView().getLocationInWindow(root);
        tapAt(view.getRootView(), at[0] - root[0] + view.getWidth() / 2, at[1] - root[1] + view.getHeight() / 2);
    }

    private static void tapAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
