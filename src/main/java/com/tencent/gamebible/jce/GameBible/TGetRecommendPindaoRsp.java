/*
 * Response describing a recommended pindao: a list of brief topic entries at tag 0, then icon,
 * background, id and name at tags 1 to 4. writeTo and readFrom walk the tags in the same order,
 * and every tag is required when reading.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetRecommendPindaoRsp extends JceStruct {

    /**
     * Filled lazily on the first readFrom and shared across instances; the one TPindaoBriefInfo
     * inside only serves as the element template for decoding.
     */
    static ArrayList<TPindaoBriefInfo> cache_recommendPindaoTopicList;
    public ArrayList<TPindaoBriefInfo> recommendPindaoTopicList = null;
    public String icon = "";
    public String background = "";
    public long pindaoId = 0L;
    public String name = "";

    public TGetRecommendPindaoRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(recommendPindaoTopicList, 0);
        jceoutputstream.write(icon, 1);
        jceoutputstream.write(background, 2);
        jceoutputstream.write(pindaoId, 3);
        jceoutputstream.write(name, 4);
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (cache_recommendPindaoTopicList == null) {
            cache_recommendPindaoTopicList = new ArrayList();
            TPindaoBriefInfo tpindaobriefinfo = new TPindaoBriefInfo();
            cache_recommendPindaoTopicList.add(tpindaobriefinfo);
        }
        recommendPindaoTopicList = (ArrayList) jceinputstream.read(cache_recommendPindaoTopicList, 0, true);
        icon = jceinputstream.readString(1, true);
        background = jceinputstream.readString(2, true);
        pindaoId = jceinputstream.read(pindaoId, 3, true);
        name = jceinputstream.readString(4, true);
    }
}
