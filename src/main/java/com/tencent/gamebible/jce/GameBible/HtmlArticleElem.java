/*
 * Pairs an int type with an info string, both written unconditionally and read as required tags,
 * so decoding fails if either tag is absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HtmlArticleElem extends JceStruct
{
    public int type = 0;

    public String info = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        _os.write(this.info, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.type = _is.read(this.type, 0, true);

        this.info = _is.readString(1, true);
    }
}
