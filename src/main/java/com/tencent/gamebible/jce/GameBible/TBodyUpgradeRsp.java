/*
 * Describes an upgrade answer as a JCE struct. Type, version, package type and a TPkgDownInfo
 * download record under tags 0 to 3 are required. The message, patch record, hash and audit status
 * under tags 4 to 7 are optional. writeTo skips optional fields that are null or, for the int at
 * tag 7, zero. readFrom decodes the nested records through shared prototype objects.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyUpgradeRsp extends JceStruct {

	public int upgradeType = 0;
	// 升级版本
	public String upgradeVer = "";
	public int pkgType = 0;
	// 安装包下载信息
	public TPkgDownInfo downInfo = null;
	// 升级提示信息
	public String upgradeMsg = "";
	// 增量下载信息
	public TPkgDownInfo patchInfo = null;
	// 服务器保存的当前版本的hash值
	public String appCurHash = "";
	public int iosAuditStat = 0;

	public TBodyUpgradeRsp() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(upgradeType, 0);
		outputStream.write(upgradeVer, 1);
		outputStream.write(pkgType, 2);
		outputStream.write(downInfo, 3);
		if (upgradeMsg != null) {
			outputStream.write(upgradeMsg, 4);
		}
		if (patchInfo != null) {
			outputStream.write(patchInfo, 5);
		}
		if (appCurHash != null) {
			outputStream.write(appCurHash, 6);
		}
		if (iosAuditStat != 0) {
			outputStream.write(iosAuditStat, 7);
		}
	}

	/**
	 * These prototypes are shared by all instances and created on the first readFrom. They only
	 * tell the stream which type to decode tags 3 and 5 into.
	 */
	static TPkgDownInfo cache_downInfo = null;
	static TPkgDownInfo cache_patchInfo = null;

	public void readFrom(JceInputStream inputStream) {
		upgradeType = inputStream.read(upgradeType, 0, true);
		upgradeVer = inputStream.readString(1, true);
		pkgType = inputStream.read(pkgType, 2, true);
		if (cache_downInfo == null) {
			cache_downInfo = new TPkgDownInfo();
		}
		// Tag 3 is required, so a stream without a download record fails to decode, while tag 5
		// below may be absent.
		downInfo = (TPkgDownInfo) inputStream.read(cache_downInfo, 3, true);
		upgradeMsg = inputStream.readString(4, false);

		if (cache_patchInfo == null) {
			cache_patchInfo = new TPkgDownInfo();
		}
		patchInfo = (TPkgDownInfo) inputStream.read(cache_patchInfo, 5, false);
		appCurHash = inputStream.readString(6, false);
		iosAuditStat = inputStream.read(iosAuditStat, 7, false);
	}
}
