/*
 * Reads the chat push status stored under "status" in a named preferences file; PushConfigCallback
 * writes it, and 1 is returned until it does.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.content.SharedPreferences;

import com.tencent.component.ComponentContext;

import unnamed.PreferenceHelper;

public class MessageTipPrefs {
    public static final String SP_KEY_PUSH_CHAT_STATUS = "message_tip_chat";

    public static int getChatStatus() {
        SharedPreferences sp = PreferenceHelper.getNamedPreferences(ComponentContext.getContext(), SP_KEY_PUSH_CHAT_STATUS);
        int status = sp.getInt("status", 1);
        return status;
    }
}
