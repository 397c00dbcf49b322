/*
 * Rebuilds ChatSession objects from a Parcel for Android's Parcelable machinery; the raw Creator
 * methods delegate to typed helpers that call the ChatSession parcel constructor or allocate an
 * empty array.
 */
package com.tencent.gamebible.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatSessionCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return newChatSession(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChatSessionArray(size);
    }

    public ChatSession newChatSession(Parcel source) {
        return new ChatSession(source);
    }

    public ChatSession[] newChatSessionArray(int size) {
        return new ChatSession[size];
    }
}
