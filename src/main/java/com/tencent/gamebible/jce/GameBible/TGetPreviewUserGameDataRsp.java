/*
 * Response with an extrainfoId, a gameData byte array and a result code under JCE tags 0 to 2; the
 * id and the bytes are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPreviewUserGameDataRsp extends JceStruct {
    public long extrainfoId = 0L;
    public byte[] gameData = null;
    public int result = 0;

    public TGetPreviewUserGameDataRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.extrainfoId, 0);


        jceOutputStream.write(this.gameData, 1);
        // A zero result is not written and reads back as its 0 default.
        if (this.result != 0) {

            jceOutputStream.write(this.result, 2);
        }
    }

    static byte[] cache_gameData;

    public void readFrom(JceInputStream jceInputStream) {

        this.extrainfoId = jceInputStream.read(this.extrainfoId, 0, true);
        // A one-byte array serves only as the type template, so the stream decodes tag 1 as bytes.
        if (cache_gameData == null) {
            cache_gameData = new byte[1];
            byte[] data = cache_gameData;
            data[0] = 0;
        }
        this.gameData = ((byte[]) jceInputStream.read(cache_gameData, 1, true));


        this.result = jceInputStream.read(this.result, 2, false);
    }
}
