/*
 * Carries a server response in the same two-tag layout as the request and push wrappers: a
 * TPkgRspHead at tag 0 and an opaque byte body at tag 1. Both are written in tag order and both
 * are mandatory on read.
 */
package com.tencent.gamebible.jce.GameBibleWithClient;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 后台应答给前台的包
 */
public final class TPackageRsp  extends JceStruct{

	static TPkgRspHead cache_pkgRspHead;
	public TPkgRspHead pkgRspHead = null;
	static byte[] cache_pkgRspBody;
	public byte[] pkgRspBody = null;
	public TPackageRsp() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(pkgRspHead, 0);
		_os.write(pkgRspBody, 1);
	}
	public void readFrom(JceInputStream _is) {
		if (cache_pkgRspHead == null) {
			cache_pkgRspHead = new TPkgRspHead();
		}
		pkgRspHead = (TPkgRspHead) _is.read(cache_pkgRspHead, 0, true);

		// The prototype fixes the decoded type at tag 1 as a byte array.
		if (cache_pkgRspBody == null) {
			cache_pkgRspBody = new byte[] {0};
		}
		pkgRspBody = (byte[]) _is.read(cache_pkgRspBody, 1, true);
	}
}
