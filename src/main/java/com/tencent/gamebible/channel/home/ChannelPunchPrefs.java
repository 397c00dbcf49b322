package com.tencent.gamebible.channel.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.gamebible.login.LoginManager;

import unnamed.PreferenceHelper;

public class ChannelPunchPrefs {

    /**
     * Both keys are built once, when the class is first loaded, from the user id current at that
     * moment. The preference files are named from the user id current at each call.
     */
    public static final String punchFlagKey = LoginManager.getInstance().getCurrentUserId()
            + "channelPunchFlag";
    public static final String clockFlagKey = LoginManager.getInstance().getCurrentUserId()
            + "ChannelHasClockFlag";

    public static SharedPreferences getPunchPrefs(Context context)
    {
        return PreferenceHelper.getNamedPreferences(context,
                LoginManager.getInstance().getCurrentUserId() + "channelPunchFlag");
    }

    public static SharedPreferences getClockPrefs(Context context)
    {
        return PreferenceHelper.getNamedPreferences(context,
                LoginManager.getInstance().getCurrentUserId() + "ChannelHasClockFlag");
    }
}
