/*
 * Content for tag-style messages: a picture URL plus Tag objects, parcelled after the BaseContent
 * fields.
 */
package com.tencent.gamebible.message.data;

import android.os.Parcel;

import com.tencent.gamebible.global.bean.pictext.Tag;

import java.util.ArrayList;

public class TagContent extends BaseContent{

	public String picUrl;
	public ArrayList<Tag> tags;
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields are written first, so the Parcel constructor calls super(in) before
		// reading picUrl and then tags.
		super.writeToParcel(dest,flags);
		dest.writeString(picUrl);
		dest.writeTypedList(tags);
	}
	
	public static final Creator<TagContent> CREATOR = new TagContentCreator();
	
	public TagContent(){
		
	}

	protected TagContent(Parcel in) {
		super(in);
		picUrl = in.readString();
		tags = in.createTypedArrayList(Tag.CREATOR);
	}
}
