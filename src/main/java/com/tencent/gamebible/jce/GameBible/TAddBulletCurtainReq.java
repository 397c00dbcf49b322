/*
 * Asks to add a bullet-curtain comment to a video, carrying a video id, text, a send time point
 * and the last seen comment id on JCE tags 0 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAddBulletCurtainReq extends JceStruct {
    public String videoId;
    public String content;
    public int sendTimePoint;
    public long lastBulletCurtainId;

    public TAddBulletCurtainReq() {
        this.videoId = "";
        this.content = "";
        this.sendTimePoint = 0;
        this.lastBulletCurtainId = 0L;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.videoId, 0);
        stream.write(this.content, 1);
        // sendTimePoint is written even when 0 because the reader requires tag 2; skipping it
        // would make decoding fail.
        stream.write(this.sendTimePoint, 2);
        // Only lastBulletCurtainId is optional; a zero is left out and a fresh reader restores 0.
        if(this.lastBulletCurtainId != 0L) {
            stream.write(this.lastBulletCurtainId, 3);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.videoId = stream.readString(0, true);
        this.content = stream.readString(1, true);
        this.sendTimePoint = stream.read(this.sendTimePoint, 2, true);
        this.lastBulletCurtainId = stream.read(this.lastBulletCurtainId, 3, false);
    }
}
