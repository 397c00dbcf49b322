/*
 * One bucket of games sharing a gameType, built by groupByGameType.
 */
package com.tencent.gamebible.channel.creation;

import java.util.ArrayList;

public class GameTypeGroup {

    public int gameType;
    public ArrayList<SimpleGameInfo> games;
}
