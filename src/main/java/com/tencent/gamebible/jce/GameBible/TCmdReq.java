/*
 * Holds one command request of a batch as a JCE struct: tag 0 carries the TCmdReqHead and tag 1
 * the body bytes, and readFrom marks both tags as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 容器中的单个命令请求：命令头和序列化后的命令体
 */
public final class TCmdReq extends JceStruct {

	static TCmdReqHead cache_cmdReqHead;
	public TCmdReqHead cmdReqHead = null;
	static byte[] cache_cmdReqBody;
	public byte[] cmdReqBody = null;

	public TCmdReq() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(cmdReqHead, 0);
		outputStream.write(cmdReqBody, 1);
	}

	public void readFrom(JceInputStream inputStream) {
		// The static cache_ objects are built once and shared by all instances; they only tell the
		// stream which type to decode at each tag.
		if (cache_cmdReqHead == null) {
			cache_cmdReqHead = new TCmdReqHead();
		}
		cmdReqHead = (TCmdReqHead) inputStream.read(cache_cmdReqHead, 0, true);
		if (cache_cmdReqBody == null) {
			cache_cmdReqBody = new byte[] {0};
		}
		cmdReqBody = (byte[]) inputStream.read(cache_cmdReqBody, 1, true);
	}
}
