/*
 * Carries four strings under JCE tags 0 to 3; each is written without a null check and read as
 * required, so every tag must be present on both sides.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VideoTopicContentInfo extends JceStruct {
    public String sRecommendDesc;
    public String sThumbUrl;
    public String sTitle;
    public String sUrl;

    public VideoTopicContentInfo() {
        this.sRecommendDesc = "";
        this.sTitle = "";
        this.sThumbUrl = "";
        this.sUrl = "";
    }

    public void writeTo(JceOutputStream out) {
        // The write order sRecommendDesc, sTitle, sThumbUrl, sUrl follows the tag numbers, not the
        // order the fields are declared.
        out.write(this.sRecommendDesc, 0);
        out.write(this.sTitle, 1);
        out.write(this.sThumbUrl, 2);
        out.write(this.sUrl, 3);
    }

    public void readFrom(JceInputStream in) {
        this.sRecommendDesc = in.readString(0, true);
        this.sTitle = in.readString(1, true);
        this.sThumbUrl = in.readString(2, true);
        this.sUrl = in.readString(3, true);
    }
}
