/*
 * Carries a client request as a JCE struct: a TPkgReqHead at tag 0 and the request body as raw
 * bytes at tag 1. writeTo always emits both, and readFrom requires both, so a stream missing
 * either tag fails to decode.
 */
package com.tencent.gamebible.jce.GameBibleWithClient;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 发起请求的包
 */
public final class TPackageReq  extends JceStruct{

	static TPkgReqHead cache_pkgReqHead;
	public TPkgReqHead pkgReqHead = null;
	static byte[] cache_pkgReqBody;
	public byte[] pkgReqBody = null;
	public TPackageReq() {

	}
	public void writeTo(JceOutputStream _os) {
		_os.write(pkgReqHead, 0);
		_os.write(pkgReqBody, 1);
	}
	public void readFrom(JceInputStream _is) {
		// The prototype is shared by all instances and is created on the first read.
		if (cache_pkgReqHead == null) {
			cache_pkgReqHead = new TPkgReqHead();
		}
		pkgReqHead = (TPkgReqHead) _is.read(cache_pkgReqHead, 0, true);

		if (cache_pkgReqBody == null) {
			cache_pkgReqBody = new byte[] {0};
		}
		pkgReqBody = (byte[]) _is.read(cache_pkgReqBody, 1, true);
	}
}
