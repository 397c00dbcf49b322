package com.tencent.gamebible.message.data;

import android.os.Parcel;

/**
 * A reply to a post: title and text of the reply, the post's text as subTitle and its picture.
 */
public class ThemeContent extends BaseContent {

	public String subTitle;
	public String picUrl;

	public static final Creator<ThemeContent> CREATOR = new ThemeContentCreator();

	public ThemeContent() {
	}

	protected ThemeContent(Parcel in) {
		super(in);
		subTitle = in.readString();
		picUrl = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(subTitle);
		dest.writeString(picUrl);
	}
}
