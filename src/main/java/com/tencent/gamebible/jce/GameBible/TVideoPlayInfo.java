/*
 * Playback record of a type code and two strings at tags 0 to 2. Each is skipped on write when
 * zero or null and read as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 视频播放信息
  */
public final class TVideoPlayInfo extends JceStruct 
{
	/** 视频类型
	  */
	public int video_type = 0;
	public String tx_video_id = "";
	public String video_url = "";

	public TVideoPlayInfo()
	{
		video_type = 0;
		tx_video_id = "";
		video_url = "";
	}

	public void writeTo(JceOutputStream _os)
	{
		// A video_type of 0 produces no tag 0 in the stream.
		if (0 != video_type)
		{
			_os.write(video_type, 0);
		}
		if (null != tx_video_id)
		{
			_os.write(tx_video_id, 1);
		}
		if (null != video_url)
		{
			_os.write(video_url, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		video_type = _is.read(video_type, 0, false);
		tx_video_id = _is.readString(1, false);
		video_url = _is.readString(2, false);
	}

}
