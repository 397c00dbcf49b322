/*
 * Request for pindaos of other games filtered by type, with a start offset and a page size. Each
 * int is written only when non-zero. For example, a non-zero type, start 0 and size 10 sends tags
 * 0 and 2 only, and start decodes as 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetOtherGamePindaoByTypeReq extends JceStruct
{
	public int pindao_type = 0;
	public int start = 0;
	public int size = 0;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (0 != pindao_type) {
			_os.write(pindao_type, 0);
		}
		if (0 != start) {
			_os.write(start, 1);
		}
		if (0 != size) {
			_os.write(size, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		pindao_type = _is.read(pindao_type, 0, false);
		start = _is.read(start, 1, false);
		size = _is.read(size, 2, false);
	}
}
