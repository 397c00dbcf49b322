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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NetworkManager;

/**
 * The live room's chat: a text sent (4000) is confirmed to the listeners by its message type, and a
 * poll (4001) hands them the room's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatManagerTest {

    private final List<Object> results = new ArrayList<Object>();

    @Test
    public void aSentTextIsConfirmedAndAPollBringsTheRoomsMessages() throws Exception {
        WnsTestServer server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
        NetworkManager.getInstance().init(RuntimeEnvironment.getApplication());
        LiveManager.getInstance().setTvId(7L);

        TUserLiveChatMsg said = new TUserLiveChatMsg();
        said.userInfo = new TUserInfo();
        said.liveChatMsg = new TLiveChatMsg();
        said.liveChatMsg.msgType = 1;
        said.liveChatMsg.textMsg = new TLiveChatTextMsg();
        said.liveChatMsg.textMsg.textMsg = "hello";
        TGetLiveChatMsgRsp room = new TGetLiveChatMsgRsp();
        room.userChatMsgList = new ArrayList<TUserLiveChatMsg>();
        room.userChatMsgList.add(said);
        server.register(4000, new TSendLiveChatMsgReq());
        server.register(4001, room);

        LiveChatManager chat = LiveChatManager.getInstance();
        chat.addListener(new LiveChatManager.ChatMessageListener() {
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
        });
        chat.sendTextMessage("hi");
        waitFor(1);
        chat.requestLiveChatMsgs();
        waitFor(2);

        assertEquals("[sent 1, hello]", results.toString());
    }

    private void waitFor(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(count, results.size());
    }
}
