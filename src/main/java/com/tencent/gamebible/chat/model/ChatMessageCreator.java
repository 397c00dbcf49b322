/*
 * Rebuilds ChatMessage objects from a Parcel for Android's Parcelable machinery; the raw Creator
 * methods delegate to typed helpers that call the ChatMessage parcel constructor or allocate an
 * empty array.
 */
package com.tencent.gamebible.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatMessageCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return newChatMessage(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newChatMessageArray(size);
    }

    public ChatMessage newChatMessage(Parcel source) {
        return new ChatMessage(source);
    }

    public ChatMessage[] newChatMessageArray(int size) {
        return new ChatMessage[size];
    }
}
