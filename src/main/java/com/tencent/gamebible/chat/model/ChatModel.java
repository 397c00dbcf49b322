/*
 * Keeps the logged-in user's chat sessions and messages and keeps them in step between a local
 * ChatDatabase and the server. Login events create or drop the database, which doubles as the
 * login flag; pushes, login and network recovery trigger paged fetches from the highest known seq,
 * whose results are saved, folded into the session list and then handed to listeners. Sending
 * stores a message locally as pending, reports it, then sends it and rewrites its state and seq
 * from the server reply. The send, save and send-callback paths lock the instance, and each
 * listener notification is posted to the main looper.
 */
package com.tencent.gamebible.chat.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TChatMsgInfo;
import com.tencent.gamebible.jce.GameBible.TGetNewChatMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TSendChatMsgRsp;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChatNotifier;
import unnamed.ConditionalLog;

/**
 * 消息Model
 * <p/>
 * 负责消息的发送，推送的接收，解码，及分发
 *
 */
public class ChatModel extends RequestManager {

    /**
     * Shared log tag, also used by the helper listener classes in this package.
     */
    static final String TAG = ChatModel.class.getSimpleName();

    /** instance */
    private static volatile ChatModel instance;
    /** application context */
    private final Context context;
    /** 系统推送解码器 */
    private WnsBinaryPushDecoder pushDecoder;
    /** 自定义推送解码器 */
    private WnsJsonPushDecoder wnsDecoder;
    /** db */
    private ChatDatabase chatDb;
    /** sessions */
    private volatile List<ChatSession> sessions;
    /** 当前最新的消息seq */
    private volatile long maxSeq;
    /** 当前正在显示的会话id */
    private long currentSessionId;
    /** 支持的消息类型 */
    private static final ArrayList<Integer> supportMsgTypes = new ArrayList<>();
    static {
        // Only message type 1 is advertised to the server; this one list object is passed into
        // every list request.
        supportMsgTypes.add(1);
    }

    /** message listeners */
    final Set<MessageListener> messageListeners = new HashSet<>();
    /** session listeners */
    final Set<ChatListener> sessionListeners = new HashSet<>();
    /** redDot listeners */
    final Set<RedDotListener> redDotListeners = new HashSet<>();

    /** new message listener */
    private NewMessagePushListener pushListener;
    /** request callback */
    private RequestCallback<List<ChatMessage>> requestCallback;

    /** handler for notify */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** login listener */
    private EventReceiver loginListener = new LoginEventListener(this);
    /** is network ready */
    boolean networkReady = true;
    /** network listener */
    private NetworkUtil.NetworkStateListener networkListener = new NetworkChangeListener(this);

    /**
     * 获取消息Model
     *
     * @param context 上下文
     * @return 消息model
     */
    @Deprecated
    public static ChatModel getInstance(Context context) {
        // Double-checked locking on the class; the volatile field makes the constructed instance
        // visible to other threads. Only the first caller's context is used; later calls return
        // the existing model whatever context they pass.
        if (instance == null) {
            synchronized (ChatModel.class) {
                if (instance == null) {
                    instance = new ChatModel(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 获取消息Model
     *
     * @return 消息model
     */
    public static ChatModel getInstance() {
        if (instance == null) {
            synchronized (ChatModel.class) {
                if (instance == null) {
                    // Builds the model without a caller context; the constructor then falls back
                    // to ComponentContext's context.
                    instance = new ChatModel(null);
                }
            }
        }
        return instance;
    }

    /**
     * Wires decoders, callbacks and listeners once; user data is loaded now only if someone is
     * already logged in, otherwise the login event does it later.
     */
    private ChatModel(Context context) {
        if (context != null) {
            this.context = context;
        } else {
            this.context = ComponentContext.getContext();
        }

        pushDecoder = new WnsBinaryPushDecoder();
        wnsDecoder = new WnsJsonPushDecoder();
        requestCallback = new ChatMessageListCallback(this);
        pushListener = new NewMessagePushHandler(this);

        // If no one is logged in, chatDb stays null and the guarded operations below return early
        // until login.
        if (LoginManager.getInstance().isLoggedIn()) {
            initUserData();
        }
        registerLoginListener();
        registerNetworkListener();
        new ChatNotifier(this.context).registerListener(this);
    }

    /**
     * register login listener
     */
    private void registerLoginListener() {
        // Listens for login_manager events 1 and 3, which LoginEventListener maps to initUserData
        // plus a fetch and to releaseUserData.
        EventCenter.getInstance().register(loginListener, "login_manager", 1, 3);
    }

    /**
     * register network listener
     */
    private void registerNetworkListener() {
        NetworkUtil.addListener(networkListener);
    }

    /**
     * check is logged in
     *
     * @return is logged in
     */
    final synchronized boolean isLoggedIn() {
        // The database doubles as the login flag: initUserData sets it and releaseUserData clears
        // it, so checks here follow the model's own state rather than LoginManager.
        return chatDb != null;
    }

    /**
     * init user data
     */
    final void initUserData() {
        ConditionalLog.debug(TAG, "init");
        // Closes a database left from a previous login so a second login without a logout replaces
        // it rather than leaving it open.
        if (chatDb != null) {
            chatDb.close();
        }
        chatDb = new ChatDatabase(context);
        // maxSeq is reloaded from storage so list fetches resume after the highest message already
        // saved.
        maxSeq = chatDb.getMaxSeq();
        sessions = chatDb.loadChatSessions();
        // A null load is replaced with an empty list so later code can iterate and append to it.
        if (sessions == null) {
            sessions = new ArrayList<>();
        }

        // The decoders only get the listener here, so pushes that arrive before the first login
        // are decoded but dropped.
        pushDecoder.setPushListener(pushListener);
        wnsDecoder.setPushListener(pushListener);
    }

    /**
     * release user data
     */
    final synchronized void releaseUserData() {
        // Clearing sessions and nulling chatDb returns the model to the logged-out state; maxSeq 0
        // is replaced from the new database at the next login.
        if (sessions != null) {
            sessions.clear();
            sessions = null;
        }
        maxSeq = 0;
        if (chatDb != null) {
            chatDb.close();
            chatDb = null;
        }
    }

    /**
     * get push decoder
     *
     * @return push decoder
     */
    public WnsBinaryPushDecoder getPushDecoder() {
        return pushDecoder;
    }

    /**
     * get wns decoder
     *
     * @return wns decoder
     */
    public WnsJsonPushDecoder getWnsDecoder() {
        return wnsDecoder;
    }

    /**
     * set current showing chat
     *
     * @param sessionId sessionId
     */
    public void setCurrentSessionId(long sessionId) {
        // Messages received for this session do not raise its unread count; see updateSession.
        this.currentSessionId = sessionId;
    }

    /**
     * build 一条发送text的message
     *
     * @param receiverUserInfo 接收者信息
     * @param text 文本
     * @param listener listener
     */
    public synchronized void sendChatMessageText(BibleUserInfo receiverUserInfo, String text,
            ChatListener listener) {

        ConditionalLog.debug(TAG, "sendChatMessage: receiverId:" + receiverUserInfo + ", text:" + text);
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "sendChatMessage no login!");
            return ;
        }
        if (receiverUserInfo == null) {
            ConditionalLog.error(TAG, "receiverUserInfo is null!");
            return ;
        }

        // The new message is addressed to receiverUserInfo.userId and attributed to the current
        // login user, then goes through the normal path with its seq recomputed.
        ChatMessage message = new ChatMessage(text, receiverUserInfo.userId, getLoginUser());
        sendChatMessage(receiverUserInfo, message, listener);
    }

    /**
     * 发送一用户的消息<br/>
     * listener 可以为空，如果逻辑中没有回调监听，
     *
     * @param receiverUserInfo 接收者用户信息
     * @param message 消息内容
     * @param listener 发送监听（发送结果监听）
     */
    public void sendChatMessage(BibleUserInfo receiverUserInfo, ChatMessage message,
            ChatListener listener) {

        // keepSeq false: the message gets a fresh local seq after the session's last message.
        sendChatMessageInternal(receiverUserInfo, message, false, listener);
    }

    /**
     * 发送一条消息
     *
     * @param receiverUserInfo 接收者用户信息
     * @param message 消息内容
     * @param keepSeq 是否保持message当前的seq
     * @param listener 发送监听（发送结果监听）
     */
    public synchronized void sendChatMessageInternal(BibleUserInfo receiverUserInfo,
            ChatMessage message, boolean keepSeq, ChatListener listener) {

        ConditionalLog.debug(TAG, "sendChatMessage receiverId:" + receiverUserInfo + ", message" + message);
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "sendChatMessage no login!");
            return ;
        }

        // 发送中
        message.state = 1;
        // Session ids here are the peer's user id. A fresh seq is one past the session's last
        // message, e.g. last seq 41 gives 42, so the pending message sorts last; with keepSeq
        // true, or when no session exists yet, the message keeps the seq it already has.
        if (!keepSeq) {
            // 当前最后的聊天消息
            ChatSession session = findChatSession(receiverUserInfo.userId);
            if (session != null) {
                message.messageSeq = session.lastChatMessage.messageSeq + 1;
            }
        }
        // 更新session
        ChatSession session = updateSession(message, true, receiverUserInfo);

        // 保存db
        chatDb.saveChatSession(session);
        // The pending message (state 1) is persisted before any network call, so it stays stored
        // even if the request never completes.
        chatDb.saveChatMessage(message);

        // Type 0 tells listeners the message was added; it is posted before the request is queued,
        // so listeners get it ahead of any result for the same send.
        notifySendResult(0, receiverUserInfo.userId, message, 0, null, listener);

        // 发送消息
        SendChatMessageRequest request = new SendChatMessageRequest(receiverUserInfo.userId, message);
        // The callback holds the same message and session objects so success or failure can update
        // them in place.
        addRequest(request, new SendMessageCallback(receiverUserInfo.userId, message, session, listener));
    }

    public synchronized List<ChatSession> getChatSessions() {
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "getChatSessions no login!");
            return null;
        }

        // Sorts the shared list in place, newest last send time first, and returns that same list,
        // not a copy, so later changes to sessions show through to the caller.
        Collections.sort(sessions, new SessionComparator(this));
        return sessions;
    }

    /**
     * 搜索对应的Session
     *
     * @param sessionId sessionId
     * @return ChatSession
     */
    public synchronized ChatSession findChatSession(long sessionId) {
        // Linear search by id; returns null when logged out (sessions null) or when no session
        // matches.
        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                ChatSession session = sessions.get(i);
                if (session.sessionId == sessionId) {
                    return session;
                }
            }
        }
        return null;
    }

    public void deleteSession(long sessionId) {
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "deleteSession no login!");
            return ;
        }

        ChatSession session = findChatSession(sessionId);
        if (session != null) {
            // Only a session with unread messages notifies red-dot listeners; deleting also
            // removes every stored message of the session.
            if (session.noReadMsgCount != 0) {
                notifySessionRedDot(sessionId);
            }
            sessions.remove(session);
            chatDb.deleteChatSession(session);
            chatDb.deleteChatMessagesBySession(sessionId);
        }
    }

    public void cleanSessionRedDot(long sessionId) {
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "cleanSessionRedDot no login!");
            return ;
        }

        ChatSession session = findChatSession(sessionId);
        // Nothing is saved or broadcast when the count is already 0, so repeated calls change
        // nothing.
        if (session != null && session.noReadMsgCount != 0) {
            session.noReadMsgCount = 0;
            chatDb.saveChatSession(session);
            notifySessionRedDot(sessionId);
        }
    }

    /**
     * 从数据库中查找最后limit条消息
     *
     * @param sessionId sessionId
     * @return 最后limit条消息
     */
    public List<ChatMessage> findNewestChatMessages(long sessionId, int limit) {
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "findNewestChatMessage no login!");
            return null;
        }

        // Returns null, not an empty list, when logged out; callers must tell the two apart.
        return chatDb.findLatestChatMessages(sessionId, limit);
    }

    /**
     * 查找，某条大于当前最后seq的消息列表
     *
     * @param sessionId sessionId
     * @param lastMessageSeq 当前最后一条消息的seq
     * @return 大于某条消息的消息列表
     */
    public List<ChatMessage> findChatMessagesUpperSeq(long sessionId, long lastMessageSeq) {
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "findChatMessageUpperSeq no login!");
            return null;
        }

        // The query is left entirely to the database; as above, null means logged out.
        return chatDb.findChatMessagesAfterSeq(sessionId, lastMessageSeq);
    }

    /**
     * 查找，某条小于当前最后seq的消息列表
     *
     * @param sessionId sessionId
     * @param currentMessageSeq 当前最后一条消息的seq
     * @return 消息列表
     */
    public List<ChatMessage> findChatMessagesSmallerSeq(long sessionId, long currentMessageSeq, int pageSize) {
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "findChatMessageSmallerSeq no login!");
            return null;
        }

        // pageSize bounds how many messages below currentMessageSeq are loaded, for paging
        // backwards.
        return chatDb.findChatMessagesBeforeSeq(sessionId, currentMessageSeq, pageSize);
    }

    /**
     * 获取最大消息seq，存一份在内存中，方便使用
     */
    final long getMaxSeq() {
        // Apart from login and logout, only saveMessageList changes maxSeq, and only upward; sends
        // never touch it, so it tracks the highest seq received from list fetches.
        return maxSeq;
    }

    /** 请求最新的消息列表 */
    public void requestLatestChatMessages() {
        ConditionalLog.debug(TAG, this + ", requestChatMessageList");
        // Type 2 marks a fetch not started by a push; pushes use 1 or 0, see
        // NewMessagePushHandler.
        requestChatMessageList(2);
    }

    /** 请求最新的消息列表 */
    public void requestChatMessageList(int requestType) {
        ConditionalLog.debug(TAG, "requestChatMessageList:" + requestType);
        if (!isLoggedIn()) {
            return ;
        }

        // The server is asked for messages after the highest saved seq, up to 200 per page; when
        // it reports more, ChatMessageListCallback calls back here with the advanced seq.
        long clientSeq = getMaxSeq();
        int pageSize = 200;
        sendRequestChatMessageList(clientSeq, pageSize, supportMsgTypes, requestType);
    }

    /**
     * 发送消息列表请求
     * @param clientSeq clientSeq
     * @param pageSize pageSize
     * @param supportMsgTypes supportMsgTypes
     * @param requestType requestType
     */
    private void sendRequestChatMessageList(long clientSeq, int pageSize, ArrayList<Integer> supportMsgTypes,
            int requestType) {

        ConditionalLog.debug(TAG, "[testPush] requestChatMessageList: clientSeq:" + clientSeq +
                ", pageSize:" + pageSize + ", requestType:" + requestType);
        ChatMessageListRequest request = new ChatMessageListRequest(clientSeq, pageSize, supportMsgTypes, requestType);
        // Uses the shared list callback, which receives hasNext and the type from
        // onRequestSuccess.
        refreshRequest(request, requestCallback);
    }

    /**
     * 保存收到的新消息
     *
     * @param messages messages
     */
    private synchronized void saveMessageList(List<ChatMessage> messages) {
        if (!isLoggedIn()) {
            ConditionalLog.error(TAG, "saveMessageList no login!");
            return ;
        }

        // Each message updates its sender's session as received (fromSelf false, so unread counts
        // can rise) and lifts maxSeq, e.g. maxSeq 100 and seqs 101, 105, 103 end at 105.
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage message = messages.get(i);
            // 更新session
            BibleUserInfo chater = message.senderInfo;
            updateSession(message, false, chater);
            if (message.messageSeq > maxSeq) {
                maxSeq = message.messageSeq;
            }
        }

        // The seq, every session and the messages are written after the loop, once all sessions
        // reflect the whole batch.
        chatDb.saveMaxSeq(maxSeq);
        chatDb.saveChatSessions(sessions);
        chatDb.saveChatMessages(messages);
    }

    /**
     * 更新会话列表
     *
     * @param message message
     * @param fromSelf 是否是自己发出的
     * @param chater 发消息者
     * @return session
     */
    private ChatSession updateSession(ChatMessage message, boolean fromSelf, BibleUserInfo chater) {
        // Not synchronized itself; each caller in this file holds the model's monitor when calling
        // it.
        ChatSession session = null;

        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                ChatSession existingSession = sessions.get(i);
                if (existingSession.sessionId == message.sessionId) {
                    session = existingSession;
                    break;
                }
            }
        }

        // 新session
        if (session == null) {
            // Not found means a first message with this peer: a session is created with chater as
            // its user; chater is null when called from SendMessageCallback.
            session = new ChatSession();
            session.sessionId = message.sessionId;
            session.chater = chater;
            sessions.add(session);
        }

        // 更新Session
        if (session.lastChatMessage == null || message.messageSeq >= session.lastChatMessage.messageSeq) {
            session.lastChatMessage = message;
            session.lastestSendTime = message.sendTime;
        }
        // 不显示给自己的，和当前正在聊天的
        if (!fromSelf && session.sessionId != currentSessionId) {
            session.noReadMsgCount++;
        }

        return session;
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);

        // Command 491 is a message-list fetch and 490 a send; other commands are ignored here.
        if (cmdId == 491) {
            TGetNewChatMsgListRsp getChatRsp = (TGetNewChatMsgListRsp) response.getData();
            if (getChatRsp == null) {
                return ;
            }

            boolean hasNext = getChatRsp.has_next;
            ArrayList<TChatMsgInfo> chatList = getChatRsp.msg_list;
            // A null msg_list or a null conversion neither saves anything nor calls notifyResult.
            if (chatList != null) {
                List<ChatMessage> messages = ChatMessage.from(chatList);
                ConditionalLog.debug(TAG, "onReceiverNewMsg:" + messages + ", hasNext:" + hasNext);
                if (messages != null) {
                    // Saving first advances maxSeq, so if hasNext makes the callback request
                    // again, the next page starts after this one.
                    saveMessageList(messages);
                    // Params go out as hasNext then type, the order ChatMessageListCallback reads
                    // them.
                    int type = ((ChatMessageListRequest) request).requestType;
                    notifyResult(request, messages, hasNext, type);
                }
            }
        } else if (cmdId == 490) {
            TSendChatMsgRsp sendRsp = (TSendChatMsgRsp) response.getData();
            // The server's copy carries the assigned seq and send time, which
            // SendMessageCallback.onResult copies onto the local message.
            ChatMessage message = ChatMessage.from(sendRsp.msg_info);
            ConditionalLog.debug(TAG, "onRequestSuccess:" + message);
            notifyResult(request, message);
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG, "onRequestFailed: cmd:" + cmdId + ", code:" + response.getCode() + ", msg:" + response.getMessage());
        // Both commands fail the same way; only the response code and message are passed on.
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * 通知来新消息
     */
    void notifyNewMessages(List<ChatMessage> messages, int notifyType) {
        // Copies the list so listeners running later on the main thread see this batch even if the
        // caller's list changes.
        final ArrayList<ChatMessage> messageList = new ArrayList<>(messages);
        final int type = notifyType;
        handler.post(new MessageListNotifier(this, messageList, type));
    }

    /**
     * 通知消息发送结果
     *
     * @param notifyType notifyType
     * @param receiverId receiverId
     * @param message 消息
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     * @param messageListener 发送消息监听器
     */
    private void notifySendResult(int notifyType, final long receiverId, final ChatMessage message,
            final int errorCode, final String errorMessage, ChatListener messageListener) {

        // Posting to the main looper means listeners run on the main thread, in the order
        // notifications were posted.
        handler.post(new SendResultNotifier(this, messageListener, notifyType, receiverId, message, errorCode, errorMessage));
    }

    /**
     * 通知红点清理
     * @param sessionId sessionId
     */
    private void notifySessionRedDot(final long sessionId) {
        handler.post(new SessionReadNotifier(this, sessionId));
    }

    /**
     * add new message listener
     * @param messageListener listener
     */
    public void addMessageListener(MessageListener messageListener) {
        // Listener sets are HashSets, so adding the same listener twice has no effect and
        // notification order is unspecified.
        messageListeners.add(messageListener);
    }

    /**
     * remove new message listener
     * @param messageListener listener
     */
    public void removeMessageListener(MessageListener messageListener) {
        messageListeners.remove(messageListener);
    }

    /**
     * add send result listener
     *
     * @param chatListener listener
     */
    public void addChatListener(ChatListener chatListener) {
        sessionListeners.add(chatListener);
    }

    /**
     * remove send result listener
     *
     * @param chatListener listener
     */
    public void removeChatListener(ChatListener chatListener) {
        sessionListeners.remove(chatListener);
    }

    /**
     * add red dot listener
     * @param redDotListener redDotListener
     */
    public void addRedDotListener(RedDotListener redDotListener) {
        redDotListeners.add(redDotListener);
    }

    /**
     * remove red dot listener
     *
     */
    public void removeRedDotListener(RedDotListener redDotListener) {
        redDotListeners.remove(redDotListener);
    }

    /** get login user info */
    private static BibleUserInfo getLoginUser() {
        // Sender of locally built text messages; read at each send, not cached.
        return LoginManager.getInstance().getCurrentUser();
    }

    /**
     * Finishes one send: on success it swaps in the server's seq and time and marks the message
     * sent, on failure it marks it failed; both paths persist and notify under the model's
     * monitor.
     */
    private class SendMessageCallback implements RequestCallback<ChatMessage> {

        private final ChatListener listener;
        private final long sessionId;
        private final ChatMessage message;
        private final ChatSession session;

        /**
         * sessionId here is the receiver's user id, as passed by sendChatMessageInternal.
         */
        public SendMessageCallback(long sessionId, ChatMessage message, ChatSession session, ChatListener listener) {
            this.listener = listener;
            this.sessionId = sessionId;
            this.message = message;
            this.session = session;
        }

        @Override
        public void onResult(int cmdId, RequestType requestType, ChatMessage inbuildMessage, Object... params) {
            ConditionalLog.debug(TAG, "onSendMsgRequestSuccess: " + inbuildMessage);

            synchronized (ChatModel.this) {
                // A logout while the request was in flight leaves no database; the result is
                // dropped and no listener hears of it.
                if (!isLoggedIn()) {
                    ConditionalLog.error(TAG, "onRequestSuccess no login!");
                    return ;
                }

                // 删除原消息
                chatDb.deleteChatMessage(message);
                // 设置消息状态：发送成功
                message.state = 0;
                // The stored copy was deleted while it still had its local seq and state 1; after
                // these fields take the server's values it is saved again.
                message.messageSeq = inbuildMessage.messageSeq;
                message.sendTime = inbuildMessage.sendTime;
                message.isInNative = false;
                // 保存消息
                chatDb.saveChatMessage(message);

                // 更新session
                ChatSession updatedSession = updateSession(message, true, null);
                // updateSession runs again with the server seq so the session's last message and
                // time follow the confirmed message; fromSelf true leaves the unread count alone.
                chatDb.saveChatSession(updatedSession);

                // 通知消息发送成功
                notifySendResult(1, sessionId, message, 0, null, listener);
            }
        }

        @Override
        public void onError(int cmdId, RequestType requestType, int errorCode, String errorMsg, Object... params) {
            ConditionalLog.debug(TAG, "onSendMsg failed erroCode:" + errorCode + ", msg:" + errorMsg);

            synchronized (ChatModel.this) {
                if (!isLoggedIn()) {
                    ConditionalLog.error(TAG, "onRequestFailed no login!");
                    return ;
                }

                // 设置消息状态：发送失败
                message.state = 2;
                // State 2 is kept in storage, so the failed message stays listed with its local
                // seq; the session is stored as it was after the pending update.
                chatDb.saveChatMessage(message);
                // 保存db
                chatDb.saveChatSession(session);

                // 通知消息发送失败
                notifySendResult(2, sessionId, message, errorCode, errorMsg, listener);
            }
        }
    }

    /** message listener */
    public interface MessageListener {
        /**
         * notifyType carries the list request type: 2 for a latest fetch, 1 or 0 after a push.
         */
        void onNewMessages(List<ChatMessage> messages, final int notifyType);
    }

    /** session listener */
    public interface ChatListener {
        /**
         * onMessageAdded for a pending local message, onMessageUpdated once the server confirms
         * it, onSendFailed on error; see SendResultNotifier.
         */
        void onMessageAdded(long sessionId, ChatMessage message);
        void onMessageUpdated(long sessionId, ChatMessage message);
        void onSendFailed(int errorCode, String errorMessage, long sessionId, ChatMessage message);
    }

    /** redDot listener */
    public static interface RedDotListener {
        /**
         * Called when a session's unread count is cleared or a session with unread messages is
         * deleted.
         */
        void onRedDotCleared(long sessionId);
    }
}
