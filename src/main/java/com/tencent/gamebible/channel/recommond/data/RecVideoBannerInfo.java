/*
 * Banner row for a chosen video item that adds publish time, tag, view count and play info. create
 * copies the image, title and jump url into the base fields, leaves content null and type at 0
 * (TYPE_COMMON), and returns a default-filled object for null input.
 */
package com.tencent.gamebible.channel.recommond.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TChosenItem;
import com.tencent.gamebible.jce.GameBible.TVideoPlayInfo;

@Table(version = 2)
public class RecVideoBannerInfo extends BaseBannerInfo {

	@Column
	public long publishTime;
	
	@Column
	public String tag;
	
	@Column
	public long viewCount;
	
	@Column
	public TVideoPlayInfo videoInfo;
	
	public static RecVideoBannerInfo create(TChosenItem item) {
		RecVideoBannerInfo info = new RecVideoBannerInfo();
		if(item!=null){
			info.bannerIcon = item.img;
			info.bannerTitle = item.title;
			info.bannerSchema = item.jump_url;
			info.publishTime = item.publish_time;
			info.tag = item.tag;
			info.viewCount = item.view_count;
			info.videoInfo = item.video_info;
		}
		return info;
	}
}
