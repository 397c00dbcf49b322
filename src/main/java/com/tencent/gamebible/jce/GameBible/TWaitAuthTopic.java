/*
 * Pending review entry with type, time, user id, nickname, picture URL list and status at tags 0
 * to 5. Every field is optional: writeTo drops zeros and nulls, and readFrom requires no tag. The
 * string list at tag 4 is decoded through a static one-element template shared by all instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TWaitAuthTopic extends JceStruct 
{
	/**申请类型 1是创建专区 2是创建战队 3是修改专区 4是修改战队*/
	public int auth_type = 0;
	/**申请时间*/
	public long auth_time = 0;
	/**申请用户*/
	public long uid = 0;
	/**申请用户昵称*/
	public String user_name = "";
	/**审核包的图片列表*/
	public ArrayList<String> pic_url = null;
	/**0是待审核，1是审核通过，2是审核失败*/
	public int auth_status = 0;

	public TWaitAuthTopic()
	{
		auth_type = 0;
		auth_time = 0;
		uid = 0;
		user_name = "";
		pic_url = null;
		auth_status = 0;
	}

	public void writeTo(JceOutputStream _os) {
		if (0 != auth_type)
		{
			_os.write(auth_type, 0);
		}
		// A long time of 0 is treated like the other defaults and not written.
		if (0 != auth_time)
		{
			_os.write(auth_time, 1);
		}
		if (0 != uid)
		{
			_os.write(uid, 2);
		}
		if (null != user_name)
		{
			_os.write(user_name, 3);
		}
		if (null != pic_url)
		{
			_os.write(pic_url, 4);
		}
		if (0 != auth_status)
		{
			_os.write(auth_status, 5);
		}
	}

	// 缓存, 请勿轻易修改
    static ArrayList<String> cache_pic_url;
	public void readFrom(JceInputStream _is) {
		auth_type = _is.read(auth_type, 0, false);
		auth_time = _is.read(auth_time, 1, false);
		uid = _is.read(uid, 2, false);
		user_name = _is.readString(3, false);
        // A template list holding one empty string, built once, tells read the element type for
        // tag 4.
        if (null == cache_pic_url)
        {
            cache_pic_url = new ArrayList<String>();
            cache_pic_url.add("");
        }
        pic_url = (ArrayList<String>) _is.read(cache_pic_url, 4, false);
		auth_status = _is.read(auth_status, 5, false);
	}

}
