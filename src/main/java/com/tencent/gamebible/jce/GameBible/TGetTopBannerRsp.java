/*
 * Response with an optional list of TTopBannerInfo at tag 0: writeTo drops the tag when
 * banner_list is null, and readFrom reads it without requiring it.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetTopBannerRsp extends JceStruct {

    static ArrayList<TTopBannerInfo> cache_banner_list;
    public ArrayList<TTopBannerInfo> banner_list = null;

    public TGetTopBannerRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (banner_list != null) {
            jceoutputstream.write(banner_list, 0);
        }
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The one-element static template is made on the first decode and shared by all instances
        // afterwards.
        if (cache_banner_list == null) {
            cache_banner_list = new ArrayList();
            TTopBannerInfo ttopbannerinfo = new TTopBannerInfo();
            cache_banner_list.add(ttopbannerinfo);
        }
        banner_list = (ArrayList) jceinputstream.read(cache_banner_list, 0, false);
    }
}
