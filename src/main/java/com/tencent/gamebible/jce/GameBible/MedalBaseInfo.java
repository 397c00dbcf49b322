/*
 * Serializes medalId, medalName, picUrl, explaintion, medalType, smallPicUrl, ownFlag and
 * animationUrl at tags 0 to 7. All tags are optional, and writeTo skips null strings and zero
 * ints. For example, with medalType and ownFlag both 0, tags 4 and 6 are not sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MedalBaseInfo extends JceStruct
{
    public int medalId = 0;

    public String medalName = "";

    public String picUrl = "";

    public String explaintion = "";

    public int medalType = 0;

    public String smallPicUrl = "";

    public int ownFlag = 0;

    public String animationUrl = "";

    public void writeTo(JceOutputStream _os) {
        if (this.medalId != 0) {
            _os.write(this.medalId, 0);
        }

        if (this.medalName != null) {
            _os.write(this.medalName, 1);
        }

        if (this.picUrl != null) {
            _os.write(this.picUrl, 2);
        }

        if (this.explaintion != null) {
            _os.write(this.explaintion, 3);
        }

        if (this.medalType != 0) {
            _os.write(this.medalType, 4);
        }

        if (this.smallPicUrl != null) {
            _os.write(this.smallPicUrl, 5);
        }

        if (this.ownFlag != 0) {
            _os.write(this.ownFlag, 6);
        }

        if (this.animationUrl != null)
            _os.write(this.animationUrl, 7);
    }

    public void readFrom(JceInputStream _is)
    {
        this.medalId = _is.read(this.medalId, 0, false);

        this.medalName = _is.readString(1, false);

        this.picUrl = _is.readString(2, false);

        this.explaintion = _is.readString(3, false);

        // An absent int tag leaves the field at its current value, so tags 4 and 6 that were
        // omitted on write come back as 0 on a fresh object.
        this.medalType = _is.read(this.medalType, 4, false);

        this.smallPicUrl = _is.readString(5, false);

        this.ownFlag = _is.read(this.ownFlag, 6, false);

        this.animationUrl = _is.readString(7, false);
    }
}
