/*
 * Converts game file choice groups from the server into GameChoice objects and parcels them. Each
 * group holds a name, a list of choice strings and an input string.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TGameFileChoice;

import java.util.ArrayList;

/**
 * Tag数据
 */
public class GameChoice implements Parcelable {
	public String groupName = "";
	public ArrayList<String> choiceList = null;
	public String groupInput = "";

	public GameChoice()
    {
    }

	public static ArrayList<GameChoice> fromFileChoiceList(ArrayList<TGameFileChoice> list) {
		// Null input gives null. Otherwise the result has one entry per input element, in order,
		// with no filtering, and each element must be non-null for fromFileChoice.
		if(list == null) {
			return null;
		}

		ArrayList<GameChoice> retList = new ArrayList<GameChoice>();
		for(int i = 0; i < list.size(); ++i) {
			retList.add(fromFileChoice(list.get(i)));
		}
		return retList;
	}
	
	public static GameChoice fromFileChoice(TGameFileChoice choice) {
		GameChoice gameChoice = new GameChoice();
		gameChoice.groupName = choice.group_name;
		gameChoice.groupInput = choice.group_input;
		// The list reference from the server object is shared, not copied, so a change to one
		// shows in the other.
		gameChoice.choiceList = choice.group_choice_list;
		return gameChoice;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.groupName);
		// Written as a string list and read back with createStringArrayList, which gives a new
		// ArrayList after unparceling.
		dest.writeStringList(this.choiceList);
		dest.writeString(this.groupInput);
	}

	protected GameChoice(Parcel in) {
		this.groupName = in.readString();
		this.choiceList = in.createStringArrayList();
		this.groupInput = in.readString();
	}

	public static final Creator<GameChoice> CREATOR = new GameChoiceCreator();

}
