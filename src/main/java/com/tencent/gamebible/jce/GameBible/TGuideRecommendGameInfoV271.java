/*
 * Holds one game entry with its list of TGuideRecommendPindaoInfoV271 entries in the JCE tag
 * format. writeTo emits the seven fields under tags 0 to 6 in order. readFrom reads the same tags
 * back, and every one is marked required, so a stream missing any of them fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGuideRecommendGameInfoV271 extends JceStruct {

    /**
     * Sample list shared by every instance and created once, on the first read. Its single element
     * tells the decoder which element type to build for tag 4. It never holds the decoded result.
     */
    static ArrayList<TGuideRecommendPindaoInfoV271> cache_pindaoList;
    public String backgroundColor;
    public String background;
    public String gameIcon;
    public long gameId;
    public String gameName;
    public boolean isChoose;
    public ArrayList<TGuideRecommendPindaoInfoV271> pindaoList;

    public TGuideRecommendGameInfoV271() {
        this.gameId = 0L;
        this.gameName = "";
        this.gameIcon = "";
        this.isChoose = true;
        this.pindaoList = null;
        this.backgroundColor = "";
        this.background = "";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        _os.write(this.gameName, 1);
        _os.write(this.gameIcon, 2);
        _os.write(this.isChoose, 3);
        _os.write(this.pindaoList, 4);
        _os.write(this.backgroundColor, 5);
        _os.write(this.background, 6);
    }

    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, true);
        this.gameName = _is.readString(1, true);
        this.gameIcon = _is.readString(2, true);
        this.isChoose = _is.read(this.isChoose, 3, true);
        if (cache_pindaoList == null) {
            cache_pindaoList = new ArrayList();
            cache_pindaoList.add(new TGuideRecommendPindaoInfoV271());
        }
        this.pindaoList = (ArrayList) _is.read(cache_pindaoList, 4, true);
        this.backgroundColor = _is.readString(5, true);
        this.background = _is.readString(6, true);
    }
}
