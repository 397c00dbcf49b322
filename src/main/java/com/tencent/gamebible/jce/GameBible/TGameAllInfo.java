/*
 * Bundles a game's main, apk and operations info as three nested structs at tags 0, 1 and 2.
 * writeTo passes each one to the stream unconditionally. readFrom requires all three and decodes
 * each through its own lazily created static template instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
*游戏详细信息
*/
public final class TGameAllInfo extends JceStruct {


    /**
    * 游戏主要信息
    */
    public TGameMainInfo stGameMainInfo;

    /**
    * 游戏apk信息
    */
    public TGameApkInfo stGameApkInfo;

    /**
    * 游戏运营相关信息
    */
    public TGameYunYingInfo stGameYunYingInfo;



    public TGameAllInfo() {
        stGameMainInfo = null;
        stGameApkInfo = null;
        stGameYunYingInfo = null;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(stGameMainInfo, 0);
        _os.write(stGameApkInfo, 1);
        _os.write(stGameYunYingInfo, 2);
    }

    static TGameMainInfo cache_stGameMainInfo;

    static TGameApkInfo cache_stGameApkInfo;

    static TGameYunYingInfo cache_stGameYunYingInfo;

    public void readFrom(JceInputStream _is) {
        // Each static template is a default-constructed instance that tells the stream which
        // struct type to decode for its tag. It is created once and shared.
        if (null == cache_stGameMainInfo) {
            cache_stGameMainInfo = new TGameMainInfo();
        }
        stGameMainInfo = (TGameMainInfo) _is.read(cache_stGameMainInfo, 0, true);
        if (null == cache_stGameApkInfo) {
            cache_stGameApkInfo = new TGameApkInfo();
        }
        stGameApkInfo = (TGameApkInfo) _is.read(cache_stGameApkInfo, 1, true);
        if (null == cache_stGameYunYingInfo) {
            cache_stGameYunYingInfo = new TGameYunYingInfo();
        }
        stGameYunYingInfo = (TGameYunYingInfo) _is.read(cache_stGameYunYingInfo, 2, true);
    }


}
