/*
 * Holds the title and content of a review being published as JCE tags 0 and 1. Each is written
 * only when non-null and read as optional, so either may be missing from a message.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PublishReviewInfo extends JceStruct
{

    public String title;
    public String content;

    public PublishReviewInfo()
    {
        title = "";
        content = "";
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(title != null)
            jceoutputstream.write(title, 0);
        if(content != null)
            jceoutputstream.write(content, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        title = jceinputstream.readString(0, false);
        content = jceinputstream.readString(1, false);
    }
}
