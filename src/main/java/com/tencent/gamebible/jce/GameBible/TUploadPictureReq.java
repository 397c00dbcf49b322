/*
 * Holds a picture-upload request and converts it to and from the Jce tagged binary format, with
 * writeTo and readFrom using the same tag per field, 0 to 12 in field order. Tags 0 to 2 (token
 * bytes, user id, MD5 string) are always written and read as required. The other tags are written
 * only when non-zero or non-null and read as optional. Byte-array fields are decoded through
 * static one-element template arrays created on first read and shared by every instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//////////////////////////////////////////////////////////////////////////
////////////////////////////图片上传接口//////////////////////////////////
//////////////////////////////////////////////////////////////////////////
public final class TUploadPictureReq extends JceStruct 
{
	public byte access_token[] = null;
	public long user_id = 0;
	public String pic_md5 = "";
	public byte pic_content[] = null;
	public int pic_width = 0;
	public int pic_height = 0;
	public int plat_type = 0;
	public int bussiness_type = 0;
	public int pic_type = 0;
	public String pic_name = "";
	public String client_ip = "";
	// 设备标识ID
	public String device_id = "";
	// appid
	public int appid = 0;

	public TUploadPictureReq()
	{
		access_token = null;
		user_id = 0;
		pic_md5 = "";
		pic_content = null;
		pic_width = 0;
		pic_height = 0;
		plat_type = 0;
		bussiness_type = 0;
		pic_type = 0;
		pic_name = "";
		client_ip = "";
		device_id = "";
		appid = 0;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(access_token, 0);
		_os.write(user_id, 1);
		_os.write(pic_md5, 2);
		// Picture bytes go under tag 3 only when present; readFrom reads tag 3 as optional to
		// match.
		if (null != pic_content)
		{
			_os.write(pic_content, 3);
		}
		// Zero integers are left out of the stream, so a width of 0 puts no tag 4 on the wire
		// instead of an explicit 0.
		if (0 != pic_width)
		{
			_os.write(pic_width, 4);
		}
		if (0 != pic_height)
		{
			_os.write(pic_height, 5);
		}
		if (0 != plat_type)
		{
			_os.write(plat_type, 6);
		}
		if (0 != bussiness_type)
		{
			_os.write(bussiness_type, 7);
		}
		if (0 != pic_type)
		{
			_os.write(pic_type, 8);
		}
		if (null != pic_name)
		{
			_os.write(pic_name, 9);
		}
		if (null != client_ip)
		{
			_os.write(client_ip, 10);
		}
		if (null != device_id)
		{
			_os.write(device_id, 11);
		}
		if (0 != appid)
		{
			_os.write(appid, 12);
		}
	}

	// 缓存, 请勿轻易修改
	static byte cache_access_token[];
	static byte cache_pic_content[];

	public void readFrom(JceInputStream _is) {
	    // The template is built once and kept in a static field for all instances; it is passed to
	    // read as the type template for a byte array.
	    if(null == cache_access_token) {
	        cache_access_token = new byte[1];
	        cache_access_token[0] = (byte) (0);
	    }
		// Fields are read in the same ascending tag order that writeTo uses.
		access_token = (byte[])_is.read(cache_access_token, 0, true);
		user_id = _is.read(user_id, 1, true);
		pic_md5 = _is.readString(2, true);
	    if(null == cache_pic_content) {
	        cache_pic_content = new byte[1];
	        cache_pic_content[0] = (byte) (0);
	    }
		// The picture bytes share the same lazy-template pattern, but tag 3 is not required.
		pic_content = (byte[])_is.read(cache_pic_content, 3, false);
		pic_width = _is.read(pic_width, 4, false);
		pic_height = _is.read(pic_height, 5, false);
		plat_type = _is.read(plat_type, 6, false);
		bussiness_type = _is.read(bussiness_type, 7, false);
		pic_type = _is.read(pic_type, 8, false);
		pic_name = _is.readString(9, false);
		client_ip = _is.readString(10, false);
		device_id = _is.readString(11, false);
		appid = _is.read(appid, 12, false);
	}

}
