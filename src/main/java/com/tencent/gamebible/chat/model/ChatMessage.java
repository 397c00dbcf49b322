/*
 * Represents one chat message stored in the ChatMessage table, passed between components as a
 * Parcelable and converted to and from the TChatMsgInfo wire type. Locally composed messages come
 * from the text constructor with isInNative set true. Messages received as TChatMsgInfo go through
 * from, which picks the session id and sets isInNative false. The Parcel constructor and
 * writeToParcel must keep the same field order. The integer constants give the values used for
 * message type, business type, session type and state.
 */
package com.tencent.gamebible.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TChatMsgInfo;
import com.tencent.gamebible.login.BibleUserInfo;

import java.util.ArrayList;
import java.util.List;

@Table(name = "ChatMessage", version = 5)
public class ChatMessage implements Parcelable {
    public static final Creator<ChatMessage> CREATOR;
    public static final String COLUMN_IS_IN_NATIVE = "isInNative";
    public static final String COLUMN_MESSAGE_SEQ = "messageSeq";
    public static final String COLUMN_SENDER_UID = "senderUid";
    public static final String COLUMN_SEND_TIME = "sendTime";
    public static final String COLUMN_SESSION_ID = "sessionId";
    public static final int CHAT_SESSION_TYPE_MULTIPLE = 2;
    public static final int CHAT_SESSION_TYPE_SINGLE = 1;
    public static final int MESSAGE_BUSI_TYPE_SYSTEM = 2;
    public static final int MESSAGE_BUSI_TYPE_USER = 1;
    public static final int MESSAGE_TYPE_AUDIO = 5;
    public static final int MESSAGE_TYPE_GIF = 3;
    public static final int MESSAGE_TYPE_PICTURE = 2;
    public static final int MESSAGE_TYPE_TEXT = 1;
    public static final int MESSAGE_TYPE_VIDEO = 4;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SENDING = 1;
    public static final int STATE_SEND_ERROR = 2;
    @Column
    public int chatSessionType;
    @Key(name = "isInNative", order = 1)
    public boolean isInNative;
    @Column
    public int messageBusiType;
    @Column
    public String messageContentUrl;
    @Key(name = "messageSeq", order = 1)
    public long messageSeq;
    @Column
    public String messageText;
    @Column
    public int messageType;
    @Column
    public long sendTime;
    @Column
    public BibleUserInfo senderInfo;
    @Column(name = "sessionId")
    public long sessionId;
    @Column
    public int state;
    @Column(name = "senderUid")
    public long senderUid;

    public ChatMessage() {}

    public ChatMessage(String messageText, long sessionId, BibleUserInfo senderInfo) {
        // Builds a text message (type 1) with sequence 0, an empty content URL, user business
        // type, single-session type and normal state; the time is taken in whole seconds, so
        // 1,700,000,000,500 ms becomes sendTime 1,700,000,000.
        this(1, messageText, 0L, System.currentTimeMillis() / 1000L, "", senderInfo, MESSAGE_BUSI_TYPE_USER, CHAT_SESSION_TYPE_SINGLE, sessionId, STATE_NORMAL);
        // Set after delegation, because the full constructor leaves isInNative at its default
        // false.
        this.isInNative = true;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must be added
     * at the same position in both.
     */
    protected ChatMessage(Parcel in) {
        this.messageType = in.readInt();
        this.messageText = in.readString();
        this.messageSeq = in.readLong();
        this.sendTime = in.readLong();
        this.messageContentUrl = in.readString();
        this.senderInfo = (BibleUserInfo) in.readParcelable(BibleUserInfo.class.getClassLoader());
        this.messageBusiType = in.readInt();
        this.chatSessionType = in.readInt();
        this.sessionId = in.readLong();
        this.state = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        this.isInNative = in.readByte() != 0 ? true : false;
        this.senderUid = in.readLong();
    }

    static {
        CREATOR = new ChatMessageCreator();
    }

    public ChatMessage(int messageType, String messageText, long messageSeq, long sendTime, String messageContentUrl, BibleUserInfo senderInfo, int messageBusiType, int chatSessionType, long sessionId, int state) {
        super();
        this.messageType = messageType;
        this.messageText = messageText;
        this.messageSeq = messageSeq;
        this.sendTime = sendTime;
        this.messageContentUrl = messageContentUrl;
        this.senderInfo = senderInfo;
        this.messageBusiType = messageBusiType;
        this.chatSessionType = chatSessionType;
        this.sessionId = sessionId;
        this.state = state;
        // senderUid is copied from senderInfo, so senderInfo must not be null here or a
        // NullPointerException is thrown.
        this.senderUid = senderInfo.userId;
    }

    /**
     * A group message (type 2) with session_id 77 gets sessionId 77; a single-chat message, or a
     * group message with session_id 0, gets the sender's uid.
     */
    public static ChatMessage from(TChatMsgInfo tChatMsg) {
        long sessionId = 0;
        // Group messages with a session id belong to that session; all others are keyed by the sender.
        if (tChatMsg.chat_session_type != CHAT_SESSION_TYPE_MULTIPLE || tChatMsg.session_id == 0) {
            sessionId = tChatMsg.sender_info.uid;
        } else {
            sessionId = tChatMsg.session_id;
        }
        ChatMessage chatMessage = new ChatMessage(tChatMsg.message_type, tChatMsg.message_text, tChatMsg.message_seq, tChatMsg.send_time, tChatMsg.msg_content_url, BibleUserInfo.parseUserInfo(tChatMsg.sender_info), tChatMsg.message_business_type, tChatMsg.chat_session_type, sessionId, STATE_NORMAL);
        chatMessage.isInNative = false;
        return chatMessage;
    }

    /**
     * Returns null rather than an empty list for null or empty input, so callers must check;
     * otherwise there is one message per entry, in input order.
     */
    public static List<ChatMessage> from(List<TChatMsgInfo> tChatMessageList) {
        if (tChatMessageList == null || tChatMessageList.size() == 0) {
            return null;
        }
        List<ChatMessage> chatMessageList = new ArrayList<>();
        for (int i = 0; i < tChatMessageList.size(); i++) {
            chatMessageList.add(from(tChatMessageList.get(i)));
        }
        return chatMessageList;
    }

    /**
     * session_id is always sent as 0, and sessionId, state, isInNative and senderUid are not
     * copied; senderInfo must be non-null for toTUserInfo.
     */
    TChatMsgInfo toTChatMsgInfo() {
        TChatMsgInfo tChatMsgInfo = new TChatMsgInfo();
        tChatMsgInfo.message_type = this.messageType;
        tChatMsgInfo.message_text = this.messageText;
        tChatMsgInfo.message_seq = this.messageSeq;
        tChatMsgInfo.send_time = this.sendTime;
        tChatMsgInfo.sender_info = this.senderInfo.toTUserInfo();
        tChatMsgInfo.msg_content_url = this.messageContentUrl;
        tChatMsgInfo.message_business_type = this.messageBusiType;
        tChatMsgInfo.chat_session_type = this.chatSessionType;
        tChatMsgInfo.session_id = 0;
        return tChatMsgInfo;
    }

    @Override
    public String toString() {
        return "ChatMessage{messageText='" + this.messageText + '\'' + ", messageSeq=" + this.messageSeq + ", sendTime=" + this.sendTime + ", sessionId="
                + this.sessionId + ", state=" + this.state + ", isInNative=" + this.isInNative + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.messageType);
        dest.writeString(this.messageText);
        dest.writeLong(this.messageSeq);
        dest.writeLong(this.sendTime);
        dest.writeString(this.messageContentUrl);
        dest.writeParcelable(this.senderInfo, flags);
        dest.writeInt(this.messageBusiType);
        dest.writeInt(this.chatSessionType);
        dest.writeLong(this.sessionId);
        dest.writeInt(this.state);
        dest.writeByte((byte) (this.isInNative ? 1 : 0));
        dest.writeLong(this.senderUid);
    }
}
