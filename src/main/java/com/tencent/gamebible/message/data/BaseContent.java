/*
 * Parcelable base for message content: title, text, jump url and the pictures' urls go into the
 * parcel in this order. A subclass's constructor reads through super first and its writeToParcel
 * writes through super first, then each adds its own fields, so both sides stay in the same order.
 */
package com.tencent.gamebible.message.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPictureBriefInfo;

import java.util.ArrayList;

/**
 * A message's content: the fields every message style has. Subclasses write their own fields
 * after these.
 */
public class BaseContent implements Parcelable, java.io.Serializable {

	public String title;
	public String text;
	public String jumpUrl;
	public ArrayList<TPictureBriefInfo> pictures;

	public static final Creator<BaseContent> CREATOR = new BaseContentCreator();

	public BaseContent() {
	}

	protected BaseContent(Parcel in) {
		title = in.readString();
		text = in.readString();
		jumpUrl = in.readString();
		// -1 marks a null list; otherwise each picture is its url.
		int count = in.readInt();
		// Only pic_url comes back; any other field of a picture stays at its default.
		if (count >= 0) {
			pictures = new ArrayList<TPictureBriefInfo>(count);
			for (int i = 0; i < count; i++) {
				TPictureBriefInfo picture = new TPictureBriefInfo();
				picture.pic_url = in.readString();
				pictures.add(picture);
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(text);
		dest.writeString(jumpUrl);
		// The count is written before the urls so the reader knows how many to read; -1 keeps a
		// null list apart from an empty one.
		dest.writeInt(pictures != null ? pictures.size() : -1);
		if (pictures != null) {
			for (TPictureBriefInfo picture : pictures) {
				dest.writeString(picture.pic_url);
			}
		}
	}
}
