package com.tencent.gamebible.live.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.gamebible.jce.GameBible.TGetLiveChatMsgRsp;
import com.tencent.gamebible.jce.GameBible.TLiveChatMsg;
import com.tencent.gamebible.jce.GameBible.TLiveChatTextMsg;
import com.tencent.gamebible.jce.GameBible.TSendLiveChatMsgReq;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.live.LiveManager;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live room's chat: a text sent (4000) is confirmed to the listeners by its message type, a poll
 * (4001) hands them the room's messages, and a chat push (4800) makes the open room's manager poll.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatManagerTest {

    private static WnsTestServer server;

    private final List<Object> results = new ArrayList<Object>();

    @Test
    public void aSentTextIsConfirmedAndAPollBringsTheRoomsMessages() throws Exception {
        start();
        LiveChatManager chat = LiveChatManager.getInstance();
        chat.addListener(new Recorder());
        chat.sendTextMessage("hi");
        waitFor(1);
        chat.requestLiveChatMsgs();
        waitFor(2);

        assertEquals("[sent 1, hello]", results.toString());
    }

    @Test
    public void aChatPushAfterARoomWasLeftReachesTheRoomOpenNow() throws Exception {
        start();
        // the push manager holds the manager it was given at start, that of the first room
        LiveChatManager held = LiveChatManager.getInstance();
        held.release();
        LiveChatManager.getInstance().addListener(new Recorder());

        held.onPushData(4800, null);
        waitFor(1);

        assertEquals("[hello]", results.toString());
    }

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    /** The server, taking texts (4000) and with one text "hello" in the room's chat
     *  (4001), and room 7 open. */
    private static void start() throws Exception {
        LiveManager.getInstance().setTvId(7L);
        server.register(4000, new TSendLiveChatMsgReq());
        TUserLiveChatMsg said = new TUserLiveChatMsg();
        said.userInfo = new TUserInfo();
        said.liveChatMsg = new TLiveChatMsg();
        said.liveChatMsg.msgType = 1;
        said.liveChatMsg.textMsg = new TLiveChatTextMsg();
        said.liveChatMsg.textMsg.textMsg = "hello";
        TGetLiveChatMsgRsp room = new TGetLiveChatMsgRsp();
        room.userChatMsgList = new ArrayList<TUserLiveChatMsg>();
        room.userChatMsgList.add(said);
        server.register(4001, room);
    }

    private void waitFor(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, results.size());
    }

    private class Recorder implements LiveChatManager.ChatMessageListener {
        @Override
        public void onFailure(int msgType, int errorCode, String errorMessage) {
            results.add("failed " + errorCode);
        }

        @Override
        public void onMessages(ArrayList<TUserLiveChatMsg> list) {
            results.add(list.get(0).liveChatMsg.textMsg.textMsg);
        }

        @Override
        public void onSuccess(int msgType) {
            results.add("sent " + msgType);
        }
    }
}
