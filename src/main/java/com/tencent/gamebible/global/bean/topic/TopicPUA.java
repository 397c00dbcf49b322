/*
 * Holds a PUA topic's sign, background URL, auth type list, account details and game file choices,
 * built from a TTopicPUAGameInfo record and carried through a Parcel. TopicBase fills it for type
 * 5. The Parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicPUAGameInfo;

import java.util.ArrayList;

public class TopicPUA implements Parcelable {
    public String sign;
    /**
     * parseTopicPUA leaves this at 0; it is only carried through the Parcel.
     */
    public int type;
    public String feedBgUrl;
    public ArrayList<Integer> authTypeList;
    public int accountType;
    public String accountName;
    public String address;
    public ArrayList<GameChoice> gameFileChoices;

    /**
     * info must be non-null; it is dereferenced without a check.
     */
    public static TopicPUA parseTopicPUA(TTopicPUAGameInfo info) {
        TopicPUA pua = new TopicPUA();
        pua.sign = info.sign;
        pua.feedBgUrl = info.feed_bg_url;
        // Keeps a reference to the record's own list rather than copying it.
        pua.authTypeList = info.auth_type_list;
        pua.gameFileChoices = GameChoice.fromFileChoiceList(info.game_file_choice);
        pua.accountType = info.account_type;
        pua.accountName = info.account_name;
        pua.address = info.address;
        return pua;
    }

    public TopicPUA() {
    }

    protected TopicPUA(Parcel in) {
        sign = in.readString();
        type = in.readInt();
        feedBgUrl = in.readString();
        // readList adds items into the list it is given, so an empty list is created first.
        ArrayList<Integer> list = new ArrayList<Integer>();
        in.readList(list, list.getClass().getClassLoader());
        authTypeList = list;
        accountType = in.readInt();
        accountName = in.readString();
        address = in.readString();
        // Pairs with the writeTypedList at the end of writeToParcel; the two must stay in matching
        // positions.
        gameFileChoices = in.createTypedArrayList(GameChoice.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sign);
        dest.writeInt(type);
        dest.writeString(feedBgUrl);
        dest.writeList(authTypeList);
        dest.writeInt(accountType);
        dest.writeString(accountName);
        dest.writeString(address);
        dest.writeTypedList(gameFileChoices);
    }

    public static final Creator<TopicPUA> CREATOR = new TopicPUACreator();
}
