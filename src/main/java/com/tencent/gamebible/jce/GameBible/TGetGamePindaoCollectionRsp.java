/*
 * Response struct wrapping a list of TGamePindaoCollection under tag 0, written every time and
 * read as a required field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGamePindaoCollectionRsp extends JceStruct
{
    /**
     * Filled lazily in readFrom and then shared by all instances; its one default element only
     * carries the element type the decoder must create.
     */
    static ArrayList<TGamePindaoCollection> cache_gamePindaoCollectionList;
    public ArrayList<TGamePindaoCollection> gamePindaoCollectionList = null;

    public TGetGamePindaoCollectionRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // No null check guards this write, so gamePindaoCollectionList should be set before
        // encoding.
        jceoutputstream.write(gamePindaoCollectionList, 0);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_gamePindaoCollectionList == null)
        {
            cache_gamePindaoCollectionList = new ArrayList();
            TGamePindaoCollection tgamepindaocollection = new TGamePindaoCollection();
            cache_gamePindaoCollectionList.add(tgamepindaocollection);
        }
        gamePindaoCollectionList = (ArrayList)jceinputstream.read(cache_gamePindaoCollectionList, 0, true);
    }
}
