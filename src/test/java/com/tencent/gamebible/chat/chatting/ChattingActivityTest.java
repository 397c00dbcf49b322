package com.tencent.gamebible.chat.chatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.jce.GameBible.TChatMsgInfo;
import com.tencent.gamebible.jce.GameBible.TSendChatMsgRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.Ticket;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One-to-one chat: a message the server refuses (490) stays in the list marked failed; resent
 * once the server takes it, it gets the server's seq and the session moves on to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChattingActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void aRefusedMessageIsMarkedFailedAndGoesThroughWhenResent() throws Exception {
        BibleUserInfo me = new BibleUserInfo();
        me.userId = 1001;
        me.ticket = new Ticket();
        me.ticket.accessTokenData = new byte[] {1};
        LoginManager.getInstance().init();
        LoginManager.getInstance().saveUserInfo(me);
        EventCenter.getInstance().post("login_manager", 1, -1);
        BibleUserInfo ann = new BibleUserInfo();
        ann.userId = 42;
        ann.nickName = "Ann";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class);
        intent.putExtra("chater_userinfo", ann);
        ChattingActivity activity = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();

        activity.onSubmit("hello");
        shadowOf(Looper.getMainLooper()).idle();
        ChatMessageAdapter.MessageItem item = activity.messageAdapter.getMessageItem(activity.messageAdapter.getCount() - 1);
        assertEquals("hello", item.message.messageText);
        waitWhileSending(item);
        assertTrue(item.sendError);
        assertEquals(ChatMessage.STATE_SEND_ERROR, item.message.state);

        TSendChatMsgRsp reply = new TSendChatMsgRsp();
        reply.msg_info = new TChatMsgInfo();
        reply.msg_info.message_seq = 100;
        reply.msg_info.sender_info = new TUserInfo();
        reply.msg_info.sender_info.uid = 1001;
        server.register(490, reply);
        activity.resendMessage(item);
        waitWhileSending(item);
        assertFalse(item.sendError);
        assertEquals(ChatMessage.STATE_NORMAL, item.message.state);
        assertEquals(100, ChatModel.getInstance().findChatSession(42).lastChatMessage.messageSeq);
    }

    private static void waitWhileSending(ChatMessageAdapter.MessageItem item) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while ((item.sending || item.message.state == ChatMessage.STATE_SENDING)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
