/*
 * Converts a picture entry to and from JCE. url on tag 0 is required; width, height and the nested
 * TRichPicInfo on tags 1 to 3 are optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPictextPicItem extends JceStruct {
    static TRichPicInfo cacheRichInfo;
    public int height = 0;
    public TRichPicInfo rich_info = null;
    public String url = "";
    public int width = 0;

    public void writeTo(JceOutputStream _os) {
        // Written without a null check because readFrom reads tag 0 as required, and decoding
        // fails without it.
        _os.write(this.url, 0);
        if (this.width != 0) {
            _os.write(this.width, 1);
        }
        if (this.height != 0) {
            _os.write(this.height, 2);
        }
        if (this.rich_info != null) {
            _os.write(this.rich_info, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.url = _is.readString(0, true);
        this.width = _is.read(this.width, 1, false);
        this.height = _is.read(this.height, 2, false);
        // The shared TRichPicInfo is created once and passed to the decoder only as a type
        // template for tag 3.
        if (cacheRichInfo == null) {
            cacheRichInfo = new TRichPicInfo();
        }
        this.rich_info = (TRichPicInfo) _is.read(cacheRichInfo, 3, false);
    }
}
