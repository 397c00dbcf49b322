/*
 * Response holding only an integer result under JCE tag 0. It is always written and read as
 * required; a fresh instance carries 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUpdatePindaoTopicCountResp extends JceStruct
{
    public int iResult;
    
    public TUpdatePindaoTopicCountResp()
    {
        this.iResult = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResult, 0);
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.iResult = jceInputStream.read(this.iResult, 0, true);
    }
}
