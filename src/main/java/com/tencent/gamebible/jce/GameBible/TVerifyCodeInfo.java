/*
 * Signature and verification-code strings at tags 0 and 1, both always written and both required
 * on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TVerifyCodeInfo extends JceStruct 
{
	public String sSignature = "";
	public String sVerifyCode = "";

	public TVerifyCodeInfo()
	{
		sSignature = "";
		sVerifyCode = "";
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(sSignature, 0);
		_os.write(sVerifyCode, 1);
	}

	public void readFrom(JceInputStream _is) {
		sSignature = _is.readString(0, true);
		sVerifyCode = _is.readString(1, true);
	}

}
