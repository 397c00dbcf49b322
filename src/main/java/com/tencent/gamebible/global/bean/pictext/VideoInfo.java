/*
 * Holds a video's source URL, title, preview Picture and video id. fromVideoInfo converts it from
 * a TVideoInfo, and it crosses a Parcel with the Picture nested as a Parcelable.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TVideoInfo;

@Deprecated
public class VideoInfo implements Parcelable {
	/// 地址
	public String srcUrl;
	/// 标题
	public String title;
	/// 图片
	public Picture picture;
	/// 腾讯视频id
	public String txVideoId;
	
	public static final Parcelable.Creator<VideoInfo> CREATOR = new VideoInfoCreator();

    public VideoInfo(){
    	
    }
	
	/**
	 * Field order must match writeToParcel: string, string, Picture, string; the Picture class
	 * loader is passed so the nested object can be rebuilt.
	 */
	protected VideoInfo(Parcel in) {
		srcUrl = in.readString();
		title = in.readString();
		picture = in.readParcelable(Picture.class.getClassLoader());
        txVideoId = in.readString();
	}
	
	/**
	 * A null info yields null; the picture is converted through Picture.fromPictextPicItem.
	 */
	public static VideoInfo fromVideoInfo(TVideoInfo info){
		if(info == null)
			return null;
		
		VideoInfo vi = new VideoInfo();
	    vi.srcUrl = info.src_url;
		vi.title = info.title;
		vi.picture = Picture.fromPictextPicItem(info.video_pic);
		vi.txVideoId = info.tx_video_id;

		return vi;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(srcUrl);
	    dest.writeString(title);
	    dest.writeParcelable(picture, flags);
        dest.writeString(txVideoId);
	}

}
