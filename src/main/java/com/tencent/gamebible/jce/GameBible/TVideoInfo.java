/*
 * Video description with a URL, a title, a nested cover-picture struct and a video id string at
 * tags 0 to 3. All four are optional and written only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 视频信息
  */
public final class TVideoInfo extends JceStruct 
{
	/** 视频地址
	  */
	public String src_url = "";
	/** 视频描述
	  */
	public String title = "";
	/** 视频封面
	  */
	public TPictextPicItem video_pic = null;
	public String tx_video_id = "";

	public TVideoInfo()
	{
		src_url = "";
		title = "";
		video_pic = null;
		tx_video_id = "";
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != src_url)
		{
			_os.write(src_url, 0);
		}
		if (null != title)
		{
			_os.write(title, 1);
		}
		if (null != video_pic)
		{
			_os.write(video_pic, 2);
		}
		if (null != tx_video_id)
		{
			_os.write(tx_video_id, 3);
		}
	}

	static TPictextPicItem cache_video_pic;

	public void readFrom(JceInputStream _is)
	{
		src_url = _is.readString(0, false);
		title = _is.readString(1, false);
		// The cover struct template is static and created on first read. It is then reused by
		// every instance as the type template for tag 2.
		if (null == cache_video_pic)
		{
			cache_video_pic = new TPictextPicItem();
		}
		video_pic = (TPictextPicItem) _is.read(cache_video_pic, 2, false);
		tx_video_id = _is.readString(3, false);
	}

}
