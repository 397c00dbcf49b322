/*
 * Carries an install package's download address, size and hash as a JCE struct with tags 0, 1 and
 * 2. The hash at tag 2 is optional: writeTo skips it when it is null, and readFrom does not
 * require it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 安装包下载信息
 */
public final class TPkgDownInfo extends JceStruct {

	// 下载地址
	public String downUrl = "";
	// 安装包大小
	public int pkgSize = 0;
	// 安装包hash值
	public String pkgHash = "";

	public TPkgDownInfo() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(downUrl, 0);
		outputStream.write(pkgSize, 1);
		if (pkgHash != null) {
			outputStream.write(pkgHash, 2);
		}
	}

	public void readFrom(JceInputStream inputStream) {
		downUrl = inputStream.readString(0, true);
		pkgSize = inputStream.read(pkgSize, 1, true);
		pkgHash = inputStream.readString(2, false);
	}
}
