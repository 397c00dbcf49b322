/*
 * Encodes a game summary at tags 0 to 4: id, name, icon, one-line intro and follow flag. Every
 * field is written without a guard and required on read, so even a focusFlag of 0 or empty strings
 * go on the wire.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGameBriefInfo extends JceStruct {


    /**
    * id
    */
    public long gameId;

    /**
    * 游戏名称
    */
    public String gameName;

    /**
    * 图标地址
    */
    public String icon;

    /**
    * 一句话介绍
    */
    public String introduce;

    /**
    * 关注标记
    */
    public short focusFlag;



    public TGameBriefInfo() {
        gameId = 0L;
        gameName = "";
        icon = "";
        introduce = "";
        focusFlag = 0;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(gameId, 0);
        _os.write(gameName, 1);
        _os.write(icon, 2);
        _os.write(introduce, 3);
        // focusFlag is a short, so the stream writes and reads it through its short overloads.
        _os.write(focusFlag, 4);
    }


    public void readFrom(JceInputStream _is) {
        gameId = _is.read(gameId, 0, true);
        gameName = _is.readString(1, true);
        icon = _is.readString(2, true);
        introduce = _is.readString(3, true);
        focusFlag = _is.read(focusFlag, 4, true);
    }


}
