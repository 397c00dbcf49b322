/*
 * Request holding one int, content_id, written at tag 0 on every call and required when read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetWeeklyChosenReq extends JceStruct
{
    public int content_id = 0;

    public void writeTo( JceOutputStream _os )
    {
        _os.write(content_id, 0);
    }

    public void readFrom( JceInputStream _is )
    {
        content_id = (int)(_is.read(content_id, 0, true));
    }
}
