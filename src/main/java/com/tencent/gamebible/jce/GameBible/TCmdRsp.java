/*
 * Holds one command response of a batch as a JCE struct: tag 0 carries the TCmdRspHead and tag 1
 * the body bytes, and readFrom marks both tags as required.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 容器中的单个命令回包：命令头和序列化后的命令体
 */
public final class TCmdRsp extends JceStruct {

	static TCmdRspHead cache_cmdRspHead;
	public TCmdRspHead cmdRspHead = null;
	static byte[] cache_cmdRspBody;
	public byte[] cmdRspBody = null;

	public TCmdRsp() {
	}

	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(cmdRspHead, 0);
		outputStream.write(cmdRspBody, 1);
	}

	public void readFrom(JceInputStream inputStream) {
		// The static cache_ objects are built once and shared by all instances; they only tell the
		// stream which type to decode at each tag.
		if (cache_cmdRspHead == null) {
			cache_cmdRspHead = new TCmdRspHead();
		}
		cmdRspHead = (TCmdRspHead) inputStream.read(cache_cmdRspHead, 0, true);
		if (cache_cmdRspBody == null) {
			cache_cmdRspBody = new byte[] {0};
		}
		cmdRspBody = (byte[]) inputStream.read(cache_cmdRspBody, 1, true);
	}
}
