/*
 * Holds the game a topic was published under, copying its id and name from a TTopicGame and
 * carrying them through a Parcel in a fixed order.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicGame;

/**
 * 话题发布渠道，游戏
 */
public class TopicGame implements Parcelable {
    public long gameId;
    public String gameName;

    /**
     * tGame must be non-null; it is dereferenced directly.
     */
    public static TopicGame parseTopicGame(TTopicGame tGame) {
        TopicGame game = new TopicGame();
        game.gameId = tGame.game_id;
        game.gameName = tGame.game_name;
        return game;
    }

    public TopicGame() {
    }

    /**
     * Reads id then name, the same order writeToParcel writes them.
     */
    protected TopicGame(Parcel in) {
        gameId = in.readLong();
        gameName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gameId);
        dest.writeString(gameName);
    }

    public static final Creator<TopicGame> CREATOR = new TopicGameCreator();
}
