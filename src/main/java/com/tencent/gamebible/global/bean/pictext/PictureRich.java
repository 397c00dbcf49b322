/*
 * Holds a picture's base URL and default URL, plus two maps from an integer key to a
 * PictureMulUrlItem: one general and one for pictures that are not WebP. fromPicInfo builds it
 * from a TRichPicInfo by converting each map entry through PictureMulUrlItem.fromSinglePicInfo. It
 * crosses a Parcel through the protected constructor and writeToParcel, which must handle the four
 * fields in the same order.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TRichPicInfo;
import com.tencent.gamebible.jce.GameBible.TSinglePicInfo;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class PictureRich implements Parcelable {
	/// 图片覆盖的url
	public String picUrlBase;
	/// 图片map
	public HashMap<Integer, PictureMulUrlItem> pictures;
	/// 默认显示url
	public String defaultUrl;
	/// 非webp map
	public HashMap<Integer, PictureMulUrlItem> notWebpPictures;
	
	public static final Parcelable.Creator<PictureRich> CREATOR = new PictureRichCreator();

    public PictureRich(){
    	
    }
	
	/**
	 * Reads string, map, string, map, which is exactly the order writeToParcel writes them; fresh
	 * maps are created first because readMap fills an existing map.
	 */
	protected PictureRich(Parcel in) {
		picUrlBase = in.readString();
		pictures = new HashMap<Integer, PictureMulUrlItem>();  
        in.readMap(pictures, PictureRich.class.getClassLoader());
        defaultUrl = in.readString();
        notWebpPictures = new HashMap<Integer, PictureMulUrlItem>();
        in.readMap(notWebpPictures, PictureRich.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(picUrlBase);
		dest.writeMap(pictures);
		dest.writeString(defaultUrl);
		dest.writeMap(notWebpPictures);
	}
	
	/**
	 * A null picInfo returns null; otherwise both mapPicInfos and mapNotWebpPicInfos are iterated,
	 * so neither may be null.
	 */
	static PictureRich fromPicInfo(TRichPicInfo picInfo){
		if(picInfo == null)
			return null;
		
		PictureRich pr = new PictureRich(); 
		pr.defaultUrl = picInfo.defaultUrl;
		pr.picUrlBase = picInfo.picUrlBase;
		
		HashMap<Integer, PictureMulUrlItem> pmu = new HashMap<Integer, PictureMulUrlItem>();
		for(Map.Entry<Integer, TSinglePicInfo> entry : picInfo.mapPicInfos.entrySet()){
			pmu.put(entry.getKey(), PictureMulUrlItem.fromSinglePicInfo(entry.getValue()));
		}
		pr.pictures = pmu;
		
		HashMap<Integer, PictureMulUrlItem> pmunwp = new HashMap<Integer, PictureMulUrlItem>();
		for(Map.Entry<Integer, TSinglePicInfo> entry : picInfo.mapNotWebpPicInfos.entrySet()){
			pmunwp.put(entry.getKey(), PictureMulUrlItem.fromSinglePicInfo(entry.getValue()));
		}
		pr.notWebpPictures = pmunwp;
		
		return pr;
	}

	@Override
	public String toString() {
		// notWebpPictures is left out of this string.
		return "PictureRich{" +
				"picUrlBase='" + picUrlBase + '\'' +
				", mPictures=" + pictures +
				", defaultUrl='" + defaultUrl + '\'' +
				'}';
	}
}
