/*
 * Moves a game id, name, icon, background and a list of TPindaoBriefInfo through a JCE stream
 * under tags 0 to 4. Every tag is written unconditionally and read as required. The list is
 * decoded through a static one-element template that is built on the first read and shared by all
 * instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGamePindoInfo extends JceStruct {
    static ArrayList<TPindaoBriefInfo> cache_pindaoInfoList;
    public String background;
    public long gameId;
    public String gameIcon;
    public String gameName;
    public ArrayList<TPindaoBriefInfo> pindaoInfoList;

    public TGamePindoInfo() {
        this.gameId = 0L;
        this.gameName = "";
        this.pindaoInfoList = null;
        this.gameIcon = "";
        this.background = "";
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.gameId, 0);
        o.write(this.gameName, 1);
        // The list sits at tag 2, between the name and the icon, and readFrom reads it at the same
        // position in tag order.
        o.write(this.pindaoInfoList, 2);
        o.write(this.gameIcon, 3);
        o.write(this.background, 4);
    }

    public void readFrom(JceInputStream _is) {
        this.gameId = _is.read(this.gameId, 0, true);
        this.gameName = _is.readString(1, true);
        // The template holds one default TPindaoBriefInfo, which gives the stream the element
        // type; it is created once and then reused.
        if (cache_pindaoInfoList == null) {
            cache_pindaoInfoList = new ArrayList();
            TPindaoBriefInfo info = new TPindaoBriefInfo();
            cache_pindaoInfoList.add(info);
        }

        this.pindaoInfoList = (ArrayList) _is.read(cache_pindaoInfoList, 2, true);
        this.gameIcon = _is.readString(3, true);
        this.background = _is.readString(4, true);
    }
}
