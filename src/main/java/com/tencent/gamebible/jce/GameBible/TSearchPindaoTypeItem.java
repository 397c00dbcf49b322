/*
 * Search category item with an int type, a name and an icon at tags 0 to 2, all optional. A zero
 * type and null strings are not written. On read the current type is the default, so a missing tag
 * 0 leaves it at 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSearchPindaoTypeItem extends JceStruct
{
    public int pindao_type = 0;
    public String name = "";
    public String icon = "";

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        if (0 != this.pindao_type)
        {
            jceos.write(this.pindao_type, 0);
        }
        if (null != this.name)
        {
            jceos.write(this.name, 1);
        }
        if (null != this.icon)
        {
            jceos.write(this.icon, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.pindao_type = jceis.read(this.pindao_type, 0, false);

        this.name = jceis.readString(1, false);

        this.icon = jceis.readString(2, false);

    }

}
