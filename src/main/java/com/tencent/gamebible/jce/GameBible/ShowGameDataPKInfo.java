/*
 * Carries text content, an opaque byte payload and a string that goes with the payload, all
 * optional on JCE tags 0 to 2. writeTo skips null fields, and readFrom reads the same tags in the
 * same order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ShowGameDataPKInfo extends JceStruct {
    /**
     * One-byte prototype array created lazily on the first read and shared across instances; it
     * marks tag 1 as a byte array.
     */
    static byte[] cache_gameData;
    public String content;
    public byte[] gameData;
    public String gameData_web;

    public ShowGameDataPKInfo() {
        this.content = "";
        this.gameData = null;
        this.gameData_web = "";
    }

    public void writeTo(JceOutputStream stream) {
        if(this.content != null) {
            stream.write(this.content, 0);
        }

        // A null payload is not written, so tag 1 is simply absent from the stream.
        if(this.gameData != null) {
            stream.write(this.gameData, 1);
        }

        if(this.gameData_web != null) {
            stream.write(this.gameData_web, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.content = stream.readString(0, false);
        if(ShowGameDataPKInfo.cache_gameData == null) {
            ShowGameDataPKInfo.cache_gameData = new byte[1];
            ShowGameDataPKInfo.cache_gameData[0] = 0;
        }

        // Cast is needed because the generic read returns Object.
        this.gameData = ((byte[])stream.read(ShowGameDataPKInfo.cache_gameData, 1, false));
        this.gameData_web = stream.readString(2, false);
    }
}
