/*
 * Carries userName, text, a long publishTime and headImg under tags 0 to 3. All four are written
 * without checks and read as required, so a stream lacking any of these tags fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HtmlCommentElem extends JceStruct
{
    public String userName = "";

    public String text = "";

    public long publishTime = 0L;

    public String headImg = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userName, 0);
        _os.write(this.text, 1);
        _os.write(this.publishTime, 2);
        _os.write(this.headImg, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        this.userName = _is.readString(0, true);

        this.text = _is.readString(1, true);

        this.publishTime = _is.read(this.publishTime, 2, true);

        this.headImg = _is.readString(3, true);
    }
}
