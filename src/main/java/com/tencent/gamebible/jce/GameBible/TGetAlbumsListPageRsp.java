/*
 * Carries biz_id, next_index and a list of TCommBannerInfo. The two ints are always written and
 * read as required. The list at tag 2 is written only when non-null, read as optional, and decoded
 * through a static one-element template created on the first read and shared across instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAlbumsListPageRsp extends JceStruct {
    public int biz_id;
    public ArrayList<TCommBannerInfo> comm_banner_infos;
    public int next_index;
    static ArrayList<TCommBannerInfo> cache_comm_banner_infos;

    public TGetAlbumsListPageRsp() {
        this.biz_id = 0;
        this.next_index = 0;
        this.comm_banner_infos = null;
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.biz_id, 0);
        o.write(this.next_index, 1);
        if (this.comm_banner_infos != null) {
            o.write(this.comm_banner_infos, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.biz_id = _is.read(this.biz_id, 0, true);
        this.next_index = _is.read(this.next_index, 1, true);
        // The template holds one default TCommBannerInfo to tell the stream the element type.
        if (cache_comm_banner_infos == null) {
            cache_comm_banner_infos = new ArrayList();
            TCommBannerInfo info = new TCommBannerInfo();
            cache_comm_banner_infos.add(info);
        }

        this.comm_banner_infos = (ArrayList) _is.read(cache_comm_banner_infos, 2, false);
    }
}
