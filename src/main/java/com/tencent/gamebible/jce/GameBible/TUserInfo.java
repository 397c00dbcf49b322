/*
 * User profile record encoded to and from the Jce tagged format, tags 0 to 12 in field order. User
 * id, name and face URL (tags 0 to 2) are always written and read as required. The rest are
 * optional and skipped on write when they hold their default. The boolean at tag 8 defaults to
 * true and is written only when false, so a true value travels as a missing tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 用户信息
 */
public final class TUserInfo extends JceStruct 
{
	/** 用户id
	 */
	public long  uid = 0;
	/** 用户名称
	 */
	public String  user_name = "";
	/** 用户头像
	 */
	public String  face = "";
	/** 用户性别
	 */
	public int  gender = 0;
	/** 用户年龄
	 */
	public int  age = 0;
	/** 用户心情
	 */
	public String  mood = "";
	/** 游戏频道权限 掩码
	 */
	public int  flag = 0;
	/** 用户qqUin
	 */
	public long  qq_uin = 0;
	/** 用户是否已设置名称
	 */
	public boolean  has_set_name = true;
	/** 认证 0:普通用户 1:游戏名人
	 */
	public int  authen_type = 0;
	/** 认证称号
	 */
	public String  authen_title = "";
    /** 认证背景图
     */
    public String  authen_background_pic = "";
    /** 用户大头像
     */
    public String  big_face = "";

	public TUserInfo()
	{
		uid = 0;
		user_name = "";
		face = "";
		gender = 0;
		age = 0;
		mood = "";
		flag = 0;
		qq_uin = 0;
		has_set_name = true;
		authen_type = 0;
		authen_title = "";
		authen_background_pic = "";
		big_face = "";
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(uid, 0);
		_os.write(user_name, 1);
		_os.write(face, 2);
		if (0 != gender)
		{
			_os.write(gender, 3);
		}
		if (0 != age)
		{
			_os.write(age, 4);
		}
		if (null != mood)
		{
			_os.write(mood, 5);
		}
		if (0 != flag)
		{
			_os.write(flag, 6);
		}
		// A qq_uin of 0 is omitted; readFrom reads tag 7 as optional.
		if(0 != qq_uin)
		{
			_os.write(qq_uin, 7);
		}
		// Inverted check: only a false has_set_name reaches the stream, so true writes nothing at
		// tag 8.
		if (!has_set_name)
		{
			_os.write(has_set_name, 8);
		}
		if (0 != authen_type)
		{
			_os.write(authen_type, 9);
		}
		if (null != authen_title)
		{
			_os.write(authen_title, 10);
		}
        if (null != authen_background_pic)
        {
            _os.write(authen_background_pic, 11);
        }
        if (null != big_face)
        {
            _os.write(big_face, 12);
        }
	}

	public void readFrom(JceInputStream _is)
	{
		// Each optional read passes the field's current value in as its fallback, which on a newly
		// constructed object is the constructor default.
		uid = _is.read(uid, 0, true);
		user_name = _is.readString(1, true);
		face = _is.readString(2, true);
		gender = _is.read(gender, 3, false);
		age = _is.read(age, 4, false);
		mood = _is.readString(5, false);
		flag = _is.read(flag, 6, false);
		qq_uin = _is.read(qq_uin, 7, false);
		has_set_name = _is.read(has_set_name, 8, false);
		authen_type = _is.read(authen_type, 9, false);
		authen_title = _is.readString(10, false);
        authen_background_pic = _is.readString(11, false);
        big_face = _is.readString(12, false);
	}

}
