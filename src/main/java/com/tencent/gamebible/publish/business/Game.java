/*
 * A plain holder for a game's id, name and icon URL, built on the flow data base type.
 * Long.MIN_VALUE is set aside as BAD_GAME_ID.
 */
package com.tencent.gamebible.publish.business;

import com.tencent.gamebible.flow.IFlowData;

/**
 * 游戏：用在业务层。
 */
public class Game extends IFlowData {

    public static final long BAD_GAME_ID = Long.MIN_VALUE;

    public long gameId;
    public String gameName;
    public String iconUrl;
}
