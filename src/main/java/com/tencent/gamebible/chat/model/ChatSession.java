/*
 * Represents one chat conversation in the ChatSession table, holding a chater user info, the last
 * message, a name, a type, the latest send time and an unread count. Identity rests on sessionId
 * alone: equals and hashCode compare and hash only that field, so two instances with different
 * contents but the same id are equal. Instances cross component boundaries as a Parcelable, with
 * lastChatMessage and chater nested as their own Parcelables.
 */
package com.tencent.gamebible.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.login.BibleUserInfo;

@Table(name = "ChatSession", version = 4)
public class ChatSession implements Parcelable {
    public static final Creator<ChatSession> CREATOR;
    public static final String COLUME_SESSION_ID = "sessionId";
    @Column
    public BibleUserInfo chater;
    @Column
    public ChatMessage lastChatMessage;
    @Column
    public long lastestSendTime;
    @Column
    public int noReadMsgCount;
    @Column
    public String sessionName;
    @Column
    public int sessionType;
    @Key(name = "sessionId", order = 1)
    public long sessionId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a plain
        // ChatSession.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (this.sessionId != ((ChatSession) o).sessionId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, consistent with
        // equals; for example, id 5 hashes to 5.
        return (int) (this.sessionId ^ (this.sessionId >>> 32));
    }

    /**
     * Field order must match writeToParcel, and each nested Parcelable is read with its own
     * class's loader.
     */
    protected ChatSession(Parcel in) {
        this.sessionId = in.readLong();
        this.lastChatMessage = (ChatMessage) in.readParcelable(ChatMessage.class.getClassLoader());
        this.chater = (BibleUserInfo) in.readParcelable(BibleUserInfo.class.getClassLoader());
        this.sessionType = in.readInt();
        this.sessionName = in.readString();
        this.lastestSendTime = in.readLong();
        this.noReadMsgCount = in.readInt();
    }

    static {
        CREATOR = new ChatSessionCreator();
    }

    public ChatSession() {
        super();
    }

    @Override
    public String toString() {
        return "ChatSession{sessionId=" + this.sessionId + ", lastChatMessage=" + this.lastChatMessage + ", sessionType=" + this.sessionType + ", sessionName='"
                + this.sessionName + '\'' + ", noReadMsgCount=" + this.noReadMsgCount + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sessionId);
        dest.writeParcelable(this.lastChatMessage, flags);
        dest.writeParcelable(this.chater, flags);
        dest.writeInt(this.sessionType);
        dest.writeString(this.sessionName);
        dest.writeLong(this.lastestSendTime);
        dest.writeInt(this.noReadMsgCount);
    }
}
