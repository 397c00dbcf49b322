package com.tencent.gamebible.message.data;

import android.os.Parcel;

/**
 * A channel message: besides the reply fields, the channel's name and icon, a badge picture
 * (ext1) and, for highlighted messages, the highlight colour.
 */
public class ChannelContent extends BaseContent {

	public String subTitle;
	public String picUrl;
	public String name;
	public String ext1;
	public String highLightText;
	public String iconUrl;

	public static final Creator<ChannelContent> CREATOR = new ChannelContentCreator();

	public ChannelContent() {
	}

	protected ChannelContent(Parcel in) {
		super(in);
		subTitle = in.readString();
		picUrl = in.readString();
		name = in.readString();
		ext1 = in.readString();
		highLightText = in.readString();
		iconUrl = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(subTitle);
		dest.writeString(picUrl);
		dest.writeString(name);
		dest.writeString(ext1);
		dest.writeString(highLightText);
		dest.writeString(iconUrl);
	}
}
