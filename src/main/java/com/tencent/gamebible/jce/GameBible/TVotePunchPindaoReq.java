/*
 * Vote request carrying one channel id string at tag 0, written only when non-null and read as
 * optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/** 投票
  */
public final class TVotePunchPindaoReq extends JceStruct 
{
	/** 频道ID
	  */
	public String pindao_id = "";

	public TVotePunchPindaoReq()
	{
		pindao_id = "";
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != pindao_id)
		{
			_os.write(pindao_id, 0);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		pindao_id = _is.readString(0, false);
	}

}
