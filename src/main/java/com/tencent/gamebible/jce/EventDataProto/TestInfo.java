/*
 * Wraps one integer at JCE tag 0 that is always written, even when 0, and required on read.
 */
package com.tencent.gamebible.jce.EventDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TestInfo extends JceStruct
{

	public TestInfo ()
	{
		this.test = 0;
	}

	public int test;

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.test, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.test = _is.read(this.test, 0, true);
	}
}
