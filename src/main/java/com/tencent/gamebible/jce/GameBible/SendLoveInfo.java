/*
 * Carries text content, an opaque byte payload, a count and a string that goes with the payload,
 * all optional on JCE tags 0 to 3. writeTo skips null references and a zero count. readFrom reads
 * the same tags in the same order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SendLoveInfo extends JceStruct {
    /**
     * One-byte prototype array created on the first read; it only tells the decoder that tag 1 is
     * a byte array.
     */
    static byte[] cache_gameData;
    public String content;
    public byte[] gameData;
    public int sendlove_count;
    public String gameData_web;

    public SendLoveInfo() {
        this.content = "";
        this.gameData = null;
        this.sendlove_count = 0;
        this.gameData_web = "";
    }

    public void writeTo(JceOutputStream stream) {
        // Each field is written only if set, so a reader of an empty struct gets its own defaults.
        if(this.content != null) {
            stream.write(this.content, 0);
        }

        if(this.gameData != null) {
            stream.write(this.gameData, 1);
        }

        if(this.sendlove_count != 0) {
            stream.write(this.sendlove_count, 2);
        }

        if(this.gameData_web != null) {
            stream.write(this.gameData_web, 3);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.content = stream.readString(0, false);
        if(SendLoveInfo.cache_gameData == null) {
            SendLoveInfo.cache_gameData = new byte[1];
            SendLoveInfo.cache_gameData[0] = 0;
        }

        // The cast is needed because the generic read returns Object.
        this.gameData = ((byte[])stream.read(SendLoveInfo.cache_gameData, 1, false));
        // An absent count keeps the field's current value, 0 on a new object.
        this.sendlove_count = stream.read(this.sendlove_count, 2, false);
        this.gameData_web = stream.readString(3, false);
    }
}
