/*
 * Response struct holding a list of TGamePindoInfo at tag 0, always written and required when read
 * back.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGamePindaoRsp extends JceStruct
{
    static ArrayList<TGamePindoInfo> cache_gamePindaoList;
    public ArrayList<TGamePindoInfo> gamePindaoList = null;

    public TGetGamePindaoRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gamePindaoList, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The template list is filled only on the first decode and reused by later calls; its lone
        // element just fixes the element type.
        if (cache_gamePindaoList == null)
        {
            cache_gamePindaoList = new ArrayList();
            TGamePindoInfo tgamepindoinfo = new TGamePindoInfo();
            cache_gamePindaoList.add(tgamepindoinfo);
        }
        gamePindaoList = (ArrayList)jceinputstream.read(cache_gamePindaoList, 0, true);
    }
}
