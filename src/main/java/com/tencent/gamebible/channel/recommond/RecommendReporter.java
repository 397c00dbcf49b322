/*
 * Static helpers that report clicks on recommended games and channels to the Beacon page reporter,
 * each tagged with the clicked id and the current user id. An event is sent only when the passed
 * Context is a NamedItem, which serves as the reporting page. Any other context is ignored without
 * error.
 */
package com.tencent.gamebible.channel.recommond;

import android.content.Context;

import com.tencent.gamebible.login.LoginManager;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

public class RecommendReporter {

    /**
     * 游戏点击
     *
     * @param context 游戏所属页面
     * @param gameId  游戏Id
     */
    public static void reportGameClick(Context context, long gameId) {
        if (context instanceof NamedItem) {
            // The ids are turned into strings by concatenating with an empty string, for example
            // gameId 42 becomes "42".
            AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "recommend_game_click", AccessReportManager.PropertiesBuilder.create()
                    .addString("game_id", "" + gameId)
                    .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                    .build());
        }
    }

    /**
     * 频道点击
     *
     * @param context   频道所属页面
     * @param channelId 频道id
     */
    public static void reportChannelClick(Context context, long channelId) {
        if (context instanceof NamedItem) {
            AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "recommend_channel_click", AccessReportManager.PropertiesBuilder.create()
                    .addString("channel_id", "" + channelId)
                    .addString("account_id", "" + LoginManager.getInstance().getCurrentUserId())
                    .build());
        }
    }
}
