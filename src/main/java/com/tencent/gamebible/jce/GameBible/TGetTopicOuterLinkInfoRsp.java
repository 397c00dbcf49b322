/*
 * Wraps one optional TOuterLinkContentInfo at JCE tag 0; it is written only when non-null and read
 * as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetTopicOuterLinkInfoRsp extends JceStruct
{

    public TGetTopicOuterLinkInfoRsp()
    {
        detail_info = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(detail_info != null)
            jceoutputstream.write(detail_info, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
         // The static prototype is created on the first decode and reused by later ones as the
         // type template for tag 0.
         if (this.cache_detail_info == null) 
        {
            this.cache_detail_info = new TOuterLinkContentInfo();
        }
        this.detail_info = (TOuterLinkContentInfo)jceinputstream.read(this.cache_detail_info, 0, false);
    }

    static TOuterLinkContentInfo cache_detail_info;
    public TOuterLinkContentInfo detail_info;
}
