/*
 * Response struct with a TGamePunchInfo list, a follow count, a game name and a game id at tags 0
 * to 3. Every field is optional in both directions: writeTo skips nulls and zeros, and readFrom
 * reads each tag with the required flag set to false.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGamePunchPindaoListRsp extends JceStruct
{
    static ArrayList<TGamePunchInfo> cache_pindaoList;
    public ArrayList<TGamePunchInfo> pindaoList = null;
    public int followPindaoNumber = 0;
    public String gameName = "";
    public long gameId = 0L;

    public TGetGamePunchPindaoListRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Default values are skipped, so a count of 0 or an id of 0L is never written; gameName
        // starts as an empty string, so only null drops tag 2.
        if (pindaoList != null)
            jceoutputstream.write(pindaoList, 0);
        if (followPindaoNumber != 0)
            jceoutputstream.write(followPindaoNumber, 1);
        if (gameName != null)
            jceoutputstream.write(gameName, 2);
        if (gameId != 0L)
            jceoutputstream.write(gameId, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Built once and shared by all instances; its single blank TGamePunchInfo only tells the
        // decoder the element type of tag 0.
        if (cache_pindaoList == null)
        {
            cache_pindaoList = new ArrayList();
            TGamePunchInfo tgamepunchinfo = new TGamePunchInfo();
            cache_pindaoList.add(tgamepunchinfo);
        }
        pindaoList = (ArrayList)jceinputstream.read(cache_pindaoList, 0, false);
        followPindaoNumber = jceinputstream.read(followPindaoNumber, 1, false);
        // gameName is read with readString, so unlike the list it needs no template object.
        gameName = jceinputstream.readString(2, false);
        gameId = jceinputstream.read(gameId, 3, false);
    }
}
