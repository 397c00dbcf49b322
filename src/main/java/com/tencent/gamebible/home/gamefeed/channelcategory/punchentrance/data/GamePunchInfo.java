/*
 * Holds one game's punch-in summary: its id, name, the count of channels calling for punch-ins and
 * the list of punch items to show. It is built from a server response or rebuilt from a Parcel
 * through GamePunchItemInfoCreator's sibling GamePunchInfoCreator, and is also marked for table
 * storage keyed on gameId.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGamePunchInfo;
import com.tencent.gamebible.jce.GameBible.TGetGamePunchPindaoListRsp;

import java.util.ArrayList;

/**
 * 打卡实体类
 */
@Table(version = 2)
public class GamePunchInfo implements Parcelable {
    /**
     * 游戏id
     */
    @Key(order = 1)
    public long gameId;

    /**
     * 号召打卡的频道数
     */
    @Column
    public int followPindaoNumber;

    /**
     * 游戏名字
     */
    @Column
    public String gameName;

    /**
     * 打卡列表
     */
    @Column
    public ArrayList<GamePunchItemInfo> pindaoList = new ArrayList<>(0);

    public GamePunchInfo() {

    }

    /**
     * A null response leaves every field at its default; otherwise null entries in the server list
     * are skipped and each other entry is converted through GamePunchItemInfo.create.
     */
    public GamePunchInfo(TGetGamePunchPindaoListRsp info) {
        if (info != null) {
            gameId = info.gameId;

            followPindaoNumber = info.followPindaoNumber;

            gameName = info.gameName;

            if (info.pindaoList != null && info.pindaoList.size() > 0) {
                for (TGamePunchInfo itemSrc : info.pindaoList) {
                    if (itemSrc != null) {
                        GamePunchItemInfo item = GamePunchItemInfo.create(itemSrc);
                        pindaoList.add(item);
                    }
                }
            }
            // The TYPE_MORE item is appended after the server items, so a list built here always
            // ends with it, even when the server list is empty (one item total).
            pindaoList.add(GamePunchItemInfo.createmMoreItem());
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes (gameId, list, followPindaoNumber,
     * gameName); changing one side without the other shifts every later field.
     */
    protected GamePunchInfo(Parcel in) {
        gameId = in.readLong();
        pindaoList = new ArrayList<>();
        in.readList(pindaoList, TGamePunchInfo.class.getClassLoader());
        followPindaoNumber = in.readInt();
        gameName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(gameId);
        dest.writeList(pindaoList);
        dest.writeInt(followPindaoNumber);
        dest.writeString(gameName);
    }

    public static final Creator<GamePunchInfo> CREATOR = new GamePunchInfoCreator();
}
