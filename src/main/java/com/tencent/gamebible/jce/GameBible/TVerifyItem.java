/*
 * One channel verification entry. The channel id and result code (tags 0 and 1) are always written
 * and required on read. The reason text and category (tags 2 and 3) are optional and skipped when
 * null or zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 频道验证结构
 * */
public final class TVerifyItem extends JceStruct 
{
	/** 频道id
	 * */
	public long pindao_id = 0;
	/** 验证结果 0 成功 1 待排查 2 不符合要求
	 * */
	public int verify_result = 0;
	/** 不通过原因, 通过时忽略
	 * */
	public String reason = "";
	/** 分类 0 异常信息 1 敏感词 2 icon 3 昵称 4 简介
	 * */
	public int classify = 0;

	public TVerifyItem()
	{
		pindao_id = 0;
		verify_result = 0;
		reason = "";
		classify = 0;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(pindao_id, 0);
		_os.write(verify_result, 1);
		if (null != reason)
		{
			_os.write(reason, 2);
		}
		// A category of 0 is never sent, and readFrom then falls back to the value already in the
		// field.
		if (0 != classify)
		{
			_os.write(classify, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		pindao_id = _is.read(pindao_id, 0, true);
		verify_result = _is.read(verify_result, 1, true);
		reason = _is.readString(2, false);
		classify = _is.read(classify, 3, false);
	}

}
