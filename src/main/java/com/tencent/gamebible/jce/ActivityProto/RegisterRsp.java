/*
 * Carries one integer result as optional JCE tag 0, written only when nonzero.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RegisterRsp extends JceStruct
{

	public RegisterRsp ()
	{
		this.result = 0;
	}

	public int result;

	@Override
	public void writeTo(JceOutputStream _os) {
		if (0 != this.result)
		{
			_os.write(this.result, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// readFrom passes the current result as the fallback, so a missing tag 0 leaves it
		// unchanged; a fresh object reads 0.
		this.result = _is.read(this.result, 0, false);
	}
}
