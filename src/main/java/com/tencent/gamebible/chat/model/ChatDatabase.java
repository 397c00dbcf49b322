/*
 * Stores chat sessions and messages for the logged-in user in a per-user database, and keeps the
 * highest known message sequence in that user's preferences. The constructor opens the database
 * named after the current user id and builds one access object per entity; close releases the
 * access objects before the database. The session and message methods are synchronized on the
 * instance, so calls on one ChatDatabase run one at a time, while the sequence helpers are not.
 * Every message query returns its list sorted ascending by messageSeq.
 */
package com.tencent.gamebible.chat.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.component.db.exception.DBException;
import com.tencent.gamebible.login.LoginManager;

import java.util.Collections;
import java.util.List;

import unnamed.Selector;
import unnamed.ConditionalLog;
import unnamed.EntityManager;
import unnamed.DatabaseUpdates;
import unnamed.PreferenceHelper;

final class ChatDatabase {
    static final String TAG;
    private final Context context;
    private final DatabaseUpdates<ChatMessage> messageDao;
    private final EntityManager database;
    private final DatabaseUpdates<ChatSession> sessionDao;

    ChatDatabase(Context context) {
        super();
        this.context = context;
        ConditionalLog.debug(TAG, "初始化数据库");
        // The database name embeds the user id read at construction, so an instance built before a
        // login change keeps using the earlier user's database.
        this.database = EntityManager.create(this.context, 1, "chat_" + LoginManager.getInstance().getCurrentUserId(), null, null);
        this.sessionDao = this.database.query(ChatSession.class, null, null);
        this.messageDao = this.database.query(ChatMessage.class, null, null);
    }

    /**
     * Each handle is null-checked before closing; the database is closed last, after the two
     * access objects built from it.
     */
    void close() {
        if (this.sessionDao != null) {
            this.sessionDao.close();
        }
        if (this.messageDao != null) {
            this.messageDao.close();
        }
        if (this.database != null) {
            ConditionalLog.debug(TAG, "释放之前的数据库连接");
            this.database.close();
        }
    }

    /**
     * Returns false instead of throwing only when the store reports a DBException; any other
     * exception still reaches the caller.
     */
    public synchronized boolean saveChatSession(ChatSession chatSession) {
        boolean result;
        ConditionalLog.debug(TAG, "saveChatSession:" + chatSession);
        result = true;
        try {
            this.sessionDao.save(chatSession);
        } catch (DBException e) {
            ConditionalLog.debug(TAG, "saveChatSessionError:" + e.getMessage());
            result = false;
        }
        return result;
    }

    /**
     * Unlike the single saves, session deletes, loads and bulk saves pass any exception the store
     * throws straight to the caller.
     */
    public synchronized void deleteChatSession(ChatSession session) {
        this.sessionDao.delete(session);
    }

    public synchronized List<ChatSession> loadChatSessions() {
        return this.sessionDao.findAll();
    }

    public synchronized void saveChatSessions(List<ChatSession> sessionList) {
        this.sessionDao.saveAll(sessionList);
    }

    /**
     * Writes under key maxSeq with apply, which commits asynchronously; nothing is written when no
     * preferences object is found for the user.
     */
    void saveMaxSeq(long seq) {
        SharedPreferences pref = PreferenceHelper.getPreferencesForId(this.context, LoginManager.getInstance().getCurrentUserId());
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong("maxSeq", seq);
            editor.apply();
        }
    }

    /**
     * Returns 0 both when nothing is stored yet and when no preferences object exists, so callers
     * cannot tell those cases from a stored 0.
     */
    long getMaxSeq() {
        SharedPreferences pref = PreferenceHelper.getPreferencesForId(this.context, LoginManager.getInstance().getCurrentUserId());
        if (pref != null) {
            return pref.getLong("maxSeq", 0);
        }
        return 0;
    }

    static {
        TAG = ChatDatabase.class.getSimpleName();
    }

    public synchronized boolean saveChatMessage(ChatMessage chatMessage) {
        boolean result;
        ConditionalLog.debug(TAG, "saveChatMessage:" + chatMessage);
        result = true;
        try {
            this.messageDao.save(chatMessage);
        } catch (DBException e) {
            ConditionalLog.debug(TAG, "saveChatMessageError:" + e.getMessage());
            result = false;
        }
        return result;
    }

    /**
     * Catches every Exception, not only DBException, logs nothing, and reports any failure only as
     * false.
     */
    public synchronized boolean saveChatMessages(List<ChatMessage> chatMessages) {
        boolean result;
        result = true;
        try {
            this.messageDao.saveAll(chatMessages);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public synchronized boolean deleteChatMessage(ChatMessage chatMessage) {
        boolean result;
        result = true;
        try {
            this.messageDao.delete(chatMessage);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Removes every message whose sessionId column equals the given id; the session row itself is
     * left in place.
     */
    public synchronized void deleteChatMessagesBySession(long session) {
        this.messageDao.delete(Selector.create("sessionId", "=", Long.valueOf(session)));
    }

    public synchronized List<ChatMessage> findLatestChatMessages(long sessionId, int limit) {
        List<ChatMessage> messageList;
        Selector query = Selector.create();
        // The limit applies in the query's own order; the result is then re-sorted ascending by
        // messageSeq.
        query.where("sessionId", "=", Long.valueOf(sessionId)).orderBy("messageSeq", true).limit(limit);
        messageList = this.messageDao.query(query);
        sortBySeq(messageList);
        return messageList;
    }

    public synchronized List<ChatMessage> findChatMessagesAfterSeq(long sessionId, long lastMsgSeq) {
        List<ChatMessage> chatMessageList;
        ConditionalLog.debug(TAG, "findChatMessageUpperSeq sessionId:" + sessionId + ", msgSeq:" + lastMsgSeq);
        Selector query = Selector.create();
        // Strictly greater than lastMsgSeq and unlimited: passing 10 returns every stored message
        // of the session with sequence 11 or above, ascending.
        query.where("sessionId", "=", Long.valueOf(sessionId)).and("messageSeq", ">", Long.valueOf(lastMsgSeq)).orderBy("messageSeq", true);
        chatMessageList = this.messageDao.query(query);
        sortBySeq(chatMessageList);
        return chatMessageList;
    }

    public synchronized List<ChatMessage> findChatMessagesBeforeSeq(long sessionId, long firtMsgSeq, int limit) {
        List<ChatMessage> messageList;
        Selector query = Selector.create();
        // Strictly below firtMsgSeq and capped: firtMsgSeq 50 with limit 20 returns at most 20
        // messages whose sequence is under 50, in ascending order.
        query.where("sessionId", "=", Long.valueOf(sessionId)).and("messageSeq", "<", Long.valueOf(firtMsgSeq)).orderBy("messageSeq", true).limit(limit);
        messageList = this.messageDao.query(query);
        sortBySeq(messageList);
        return messageList;
    }

    /**
     * Sorts in place, so the list returned by the store is changed and must be modifiable.
     */
    private static void sortBySeq(List<ChatMessage> messageList) {
        Collections.sort(messageList, new ChatMessageSeqComparator());
    }
}
