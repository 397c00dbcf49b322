/*
 * Serializes download details for a game. The apk name and download URL at tags 0 and 1 are always
 * written and are required, while the size, version and iOS schema URL at tags 2 to 4 are
 * optional.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameApkInfo  extends JceStruct{

	public String sApkName = ""; //apk名
	public String sDownloadUrl = ""; //下载地址
	public long iFileSize = 0L; //文件大小（单位bytes）
	public String sVersion = ""; //版本号
	public String iosAppSchemaUrl = ""; //iOSSchema
	public TGameApkInfo() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(sApkName, 0);
		_os.write(sDownloadUrl, 1);
		// A size of 0 bytes is not sent, and it reads back as 0 on a new object.
		if(iFileSize!=0)
		_os.write(iFileSize, 2);
		if(sVersion!=null)
		_os.write(sVersion, 3);
		if(iosAppSchemaUrl!=null)
		_os.write(iosAppSchemaUrl, 4);
	}
	public void readFrom(JceInputStream _is) {
		sApkName = (String) _is.readString(0, true);
		sDownloadUrl = (String) _is.readString(1, true);
		iFileSize = (long) _is.read(iFileSize, 2, false);
		sVersion = (String) _is.readString(3, false);
		iosAppSchemaUrl = (String) _is.readString(4, false);
	}
}
