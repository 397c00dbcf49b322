/*
 * Response carrying a list of TGameTagConfig entries at tag 0. writeTo leaves the tag out when the
 * list is null, and readFrom reads it as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPUAFilterOptionsRsp extends JceStruct {
    /**
     * A sample list with one TGameTagConfig, built on the first readFrom and shared by all
     * instances, so the decoder knows which element type to build.
     */
    static ArrayList<TGameTagConfig> cache_vt_tag;
    public ArrayList<TGameTagConfig> vt_tag = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vt_tag != null) {
            jceOutputStream.write(this.vt_tag, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vt_tag == null) {
            cache_vt_tag = new ArrayList();
            cache_vt_tag.add(new TGameTagConfig());
        }
        this.vt_tag = (ArrayList) jceInputStream.read(cache_vt_tag, 0, false);
    }
}
