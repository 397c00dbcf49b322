/*
 * Keeps one NewSystemMessage row per user and merges each system new-message response into it.
 * Reads and writes of the row run on the thread pool; queries hand their result back on the UI
 * thread. On success the newest message replaces the shown one, the unread count grows, and the
 * row's max seq is passed to MsgCenterManager as the start of the next pull. The unread counter
 * and the chat red dot are then updated.
 */
package com.tencent.gamebible.message.business;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetSystemNewMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TMsgInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.data.NewSystemMessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntityDao;
import unnamed.SystemNewMsgListRequest;
import unnamed.UnreadCounter;
import unnamed.WnsPushListener;

/**
 * New system messages (305, push 10003): one stored row per user with the newest message and the
 * unread count, shown as the head of the chat list.
 */
public class NewSystemMsgManager extends RequestManager implements WnsPushListener {

    /**
     * The volatile field makes the double-checked creation in getInstance publish a complete
     * instance.
     */
    private static volatile NewSystemMsgManager instance;

    private final EntityDao<NewSystemMessage> cache = new EntityDao<NewSystemMessage>(NewSystemMessage.class);

    private NewSystemMsgManager() {
    }

    public static NewSystemMsgManager getInstance() {
        if (instance == null) {
            synchronized (NewSystemMsgManager.class) {
                if (instance == null) {
                    instance = new NewSystemMsgManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the current user's row off the UI thread and hands it over on the UI thread.
     */
    public void queryNewSystemMsgs(final EntityDao.ResultCallback<NewSystemMessage> callback) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Empty when the user has no row, so the callback gets a list in every case.
                final List<NewSystemMessage> result = new ArrayList<NewSystemMessage>();
                NewSystemMessage row = cache.findById(LoginManager.getInstance().getCurrentUserId());
                if (row != null) {
                    result.add(row);
                }
                // The cache read happens on the pool thread; only the callback is moved to the UI
                // thread.
                ThreadPool.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * Asks for the system messages newer than endSeq; the callback gets the updated row.
     */
    public void requestNewSystemMsgList(long endSeq, RequestCallback<?> callback) {
        refreshRequest(new SystemNewMsgListRequest(endSeq), callback);
    }

    public void pullNewSystemMsgList(long endSeq) {
        // No callback, so the result only reaches the stored row, the unread counter and the red
        // dot.
        requestNewSystemMsgList(endSeq, null);
    }

    public void saveNewSystemMsg(final NewSystemMessage message) {
        // The write is queued on the pool, and the method returns before it runs.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                cache.update(message);
            }
        });
    }

    @Override
    public void onPushData(int cmdID, byte[] pushData) {
        pullNewSystemMsgList(MsgCenterManager.getInstance().getSystemEndSeq());
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // Every success is read as a system new-message list, the only request this manager sends.
        TGetSystemNewMsgListRsp rsp = (TGetSystemNewMsgListRsp) response.getData();
        long uid = LoginManager.getInstance().getCurrentUserId();
        NewSystemMessage row = cache.findById(uid);
        if (rsp != null && rsp.msg_info_list != null && !rsp.msg_info_list.isEmpty()) {
            // Scans for the highest seq instead of trusting the order: seqs 40, 42, 41 give 42.
            TMsgInfo newest = rsp.msg_info_list.get(0);
            for (TMsgInfo item : rsp.msg_info_list) {
                if (item.seq > newest.seq) {
                    newest = item;
                }
            }
            if (row == null) {
                row = new NewSystemMessage();
                row.uid = uid;
            }
            // The count adds to what is stored: a row at 3 unread with 2 new messages becomes 5.
            int count = rsp.msg_info_list.size();
            row.msg = new MsgInfo(newest);
            row.newMsgNum += count;
            // With max_seq 0 and a newest seq of 42, the stored max seq becomes 42.
            row.maxSeq = Math.max(rsp.max_seq, newest.seq);
            cache.update(row);
            // The next push pulls from this seq, so the messages already merged are not asked for
            // again.
            MsgCenterManager.getInstance().setSystemEndSeq(row.maxSeq);
            UnreadCounter.addSysMsgUnreadCount(ComponentContext.getContext(), count);
            // The dot gets the total unread count after this response's messages were added.
            RedDotManager.getInstance().dispatchNewMsg(RedDotManager.WnsNewMsgType.Chat, UnreadCounter.totalUnreadMessages());
        }
        // With an empty or missing list the stored row goes back unchanged, and it is null if the
        // user has none.
        dispatchResult(cmd, request, row);
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        dispatchError(cmd, request, response.getCode(), response.getMessage());
    }
}
