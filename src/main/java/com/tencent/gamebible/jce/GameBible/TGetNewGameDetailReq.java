/*
 * Request naming one game by a long id under optional tag 0. A zero id is not written, so the
 * receiver reads it back as its default 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetNewGameDetailReq extends JceStruct
{
	public long game_id = 0L;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (0L != game_id) {
			_os.write(game_id, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		game_id = _is.read(game_id, 0, false);
	}
}
