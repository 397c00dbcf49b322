/*
 * Packages QQWXID, account_type and a list of TBestGameDataInfo entries as JCE tags 0 to 2. All
 * three tags are optional both ways: a null string or list and a zero account_type are left out on
 * write, and readFrom tolerates their absence.
 */
package com.tencent.gamebible.jce.PindaoGameDataProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class sendLoveGameData extends JceStruct
{

    /**
     * Shared by all instances and filled on the first readFrom with one default TBestGameDataInfo.
     * That element tells the stream the element type of tag 2.
     */
    static ArrayList<TBestGameDataInfo> cache_bestGameDataInfo;
    public String QQWXID;
    public int account_type;
    public ArrayList<TBestGameDataInfo> bestGameDataInfo;

    public sendLoveGameData()
    {
        QQWXID = "";
        account_type = 0;
        bestGameDataInfo = null;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(QQWXID != null)
            jceoutputstream.write(QQWXID, 0);
        if(account_type != 0)
            jceoutputstream.write(account_type, 1);
        if(bestGameDataInfo != null)
            jceoutputstream.write(bestGameDataInfo, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        QQWXID = jceinputstream.readString(0, false);
        account_type = jceinputstream.read(account_type, 1, false);
        if(cache_bestGameDataInfo == null)
        {
            cache_bestGameDataInfo = new ArrayList<>();
            TBestGameDataInfo tbestgamedatainfo = new TBestGameDataInfo();
            cache_bestGameDataInfo.add(tbestgamedatainfo);
        }
        bestGameDataInfo = (ArrayList)jceinputstream.read(cache_bestGameDataInfo, 2, false);
    }
}
