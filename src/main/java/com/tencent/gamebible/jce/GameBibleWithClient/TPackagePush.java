/*
 * Carries a server-to-client push as a JCE struct: a TPkgPushHead at tag 0 and an opaque byte body
 * at tag 1. writeTo always writes both, and readFrom requires both.
 */
package com.tencent.gamebible.jce.GameBibleWithClient;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 后台推送给前台的包
 */
public final class TPackagePush  extends JceStruct{

	static TPkgPushHead cache_pkgPushHead;
	public TPkgPushHead pkgPushHead = null;
	static byte[] cache_pkgPushBody;
	public byte[] pkgPushBody = null;
	public TPackagePush() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(pkgPushHead, 0);
		_os.write(pkgPushBody, 1);
	}
	public void readFrom(JceInputStream _is) {
		if (cache_pkgPushHead == null) {
			cache_pkgPushHead = new TPkgPushHead();
		}
		pkgPushHead = (TPkgPushHead) _is.read(cache_pkgPushHead, 0, true);

		// This single-byte prototype only tells the reader to expect a byte array at tag 1.
		if (cache_pkgPushBody == null) {
			cache_pkgPushBody = new byte[] {0};
		}
		pkgPushBody = (byte[]) _is.read(cache_pkgPushBody, 1, true);
	}
}
