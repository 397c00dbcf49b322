/*
 * Encodes pictext_id alone, at tag 1 rather than 0; writer and reader must both use tag 1, and
 * readFrom fails if that tag is missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeletePictextReq extends JceStruct
{
    /**
     * 图文id
     */
    public long pictext_id = 0l;
    
    public TDeletePictextReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(pictext_id, 1);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        pictext_id = _is.read(pictext_id, 1, true);
    }
}
