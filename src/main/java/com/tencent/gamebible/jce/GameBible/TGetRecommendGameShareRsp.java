/*
 * Response carrying a share picture URL and share text as strings at tags 0 and 1; readFrom
 * requires both tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetRecommendGameShareRsp extends JceStruct {

    public String share_pic_url;
    public String share_text;

    /**
     * Both strings start empty rather than null; readFrom overwrites them from the stream and
     * passes no fallback drawn from these values.
     */
    public TGetRecommendGameShareRsp() {
        share_pic_url = "";
        share_text = "";
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(share_pic_url, 0);
        jceoutputstream.write(share_text, 1);
    }

    public void readFrom(JceInputStream jceinputstream) {
        share_pic_url = jceinputstream.readString(0, true);
        share_text = jceinputstream.readString(1, true);
    }
}
