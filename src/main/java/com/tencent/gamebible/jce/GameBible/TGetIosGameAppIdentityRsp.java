/*
 * Response carrying a list of app identity strings under tag 0, which is always written and
 * required on decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetIosGameAppIdentityRsp extends JceStruct
{
    static ArrayList<String> cache_appIdentityList;
    public ArrayList<String> appIdentityList = null;
    
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.appIdentityList, 0);
    }
    
    public void readFrom(JceInputStream stream)
    {
        // A list holding one empty string is the prototype that tells the stream the elements are
        // strings.
        if (cache_appIdentityList == null)
        {
            cache_appIdentityList = new ArrayList();
            cache_appIdentityList.add("");
        }
        this.appIdentityList = ((ArrayList)stream.read(cache_appIdentityList, 0, true));
    }
}
