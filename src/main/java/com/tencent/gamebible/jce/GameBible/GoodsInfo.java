/*
 * Serializes an id, a type and an optional PhizInfo, each under an optional tag. Zero ints and a
 * null PhizInfo are skipped when writing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GoodsInfo extends JceStruct
{
    static PhizInfo cache_phiz_info;
    public int id = 0;

    public int type = 0;

    public PhizInfo phiz_info = null;

    public void writeTo(JceOutputStream _os) {
        if (this.id != 0) {
            _os.write(this.id, 0);
        }

        if (this.type != 0) {
            _os.write(this.type, 1);
        }

        if (this.phiz_info != null)
            _os.write(this.phiz_info, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        this.id = _is.read(this.id, 0, false);

        this.type = _is.read(this.type, 1, false);

        // One shared PhizInfo serves as the decode template for tag 2 and is created on the first
        // read.
        if (cache_phiz_info == null) {
            cache_phiz_info = new PhizInfo();
        }
        this.phiz_info = ((PhizInfo)_is.read(cache_phiz_info, 2, false));
    }
}
