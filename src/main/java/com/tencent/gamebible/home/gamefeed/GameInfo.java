/*
 * Describes one game both as a database row (table FocusGame, keyed by gameId) and as a Parcelable
 * passed in fragment arguments. create and createList map protocol structs into it, and createList
 * unwraps each followed-game entry's stGameSimpleInfo. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.tencent.gamebible.home.gamefeed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameProto.TFollowGameInfo;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderedRecord;

@Table(name = "FocusGame", version = 4)
public class GameInfo extends OrderedRecord implements Parcelable {

    @Key
    public long gameId;

    @Column
    public String gameName;

    @Column
    public long tagId;

    @Column
    public String icon;

    @Column
    public String background;

    @Column
    public String showWords;

    @Column
    public int todayTopicNum;

    @Column
    public boolean isFollowed;

    public GameInfo() {

    }

    protected GameInfo(Parcel in) {
        gameId = in.readLong();
        gameName = in.readString();
        tagId = in.readLong();
        icon = in.readString();
        background = in.readString();
        showWords = in.readString();
        todayTopicNum = in.readInt();
        // isFollowed is carried as a byte: 1 for true, 0 for false.
        isFollowed = in.readByte() != 0;
    }

    /**
     * Copies every field of the protocol struct; the struct passed in must not be null.
     */
    public static GameInfo create(TGameSimpleInfo rawGameInfo) {
        GameInfo gameInfo = new GameInfo();
        gameInfo.gameId = rawGameInfo.gameId;
        gameInfo.gameName = rawGameInfo.gameName;
        gameInfo.tagId = rawGameInfo.tagId;
        gameInfo.icon = rawGameInfo.icon;
        gameInfo.background = rawGameInfo.background;
        gameInfo.showWords = rawGameInfo.showWords;
        gameInfo.todayTopicNum = rawGameInfo.todayTopicNum;
        gameInfo.isFollowed = rawGameInfo.isFollowed;
        return gameInfo;
    }

    /**
     * Returns null rather than an empty list for null input; otherwise one GameInfo per entry, in
     * the same order.
     */
    public static List<GameInfo> createList(ArrayList<TFollowGameInfo> list) {
        List<GameInfo> gameList = null;

        if (list != null) {
            gameList = new ArrayList<GameInfo>();
            for (int i = 0; i < list.size(); i++) {
                TFollowGameInfo rawGameInfo = list.get(i);
                GameInfo gameInfo = create(rawGameInfo.stGameSimpleInfo);
                gameList.add(gameInfo);
            }
        }
        return gameList;
    }

    @Override
    public String toString() {
        // Prints only the id and name, which keeps the repository's debug logs of cached lists
        // short.
        return "GameInfo{" +
                "gameId=" + gameId +
                ", gameName='" + gameName + '\'' +
                '}';
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<GameInfo> CREATOR = new GameInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gameId);
        dest.writeString(gameName);
        dest.writeLong(tagId);
        dest.writeString(icon);
        dest.writeString(background);
        dest.writeString(showWords);
        dest.writeInt(todayTopicNum);
        dest.writeByte((byte) (isFollowed ? 1 : 0));
    }
}
