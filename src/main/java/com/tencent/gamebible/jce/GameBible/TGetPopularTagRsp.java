/*
 * Response holding an optional list of popular tags under JCE tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPopularTagRsp extends JceStruct {
    public ArrayList<PopularTagInfo> tag_list = null;

    public TGetPopularTagRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped on write; on read the field then stays null, because tag 0 is
        // optional and the current value is passed as the fallback.
        if (this.tag_list != null) {
            jceOutputStream.write(this.tag_list, 0);
        }
    }

    /**
     * Template with one PopularTagInfo, built lazily and shared by all instances.
     */
    static ArrayList<PopularTagInfo> cache_tag_list;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tag_list == null) {
            cache_tag_list = new ArrayList();
            PopularTagInfo info = new PopularTagInfo();
            cache_tag_list.add(info);
        }
        this.tag_list = ((ArrayList) jceInputStream.read(cache_tag_list, 0, false));
    }
}
