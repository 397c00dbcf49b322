/*
 * Holds the reply to adding a bullet-curtain entry, encoded as a JCE struct; writeTo and readFrom
 * must use the same tag numbers, 0 to 2, for each field.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAddBulletCurtainRsp extends JceStruct {
    /**
     * Shared by every instance and created on first decode; it only tells the reader which struct
     * type tag 2 holds.
     */
    static TPictextCommentInfo cache_currentCommentInfo = null;
    public long bulletCurtainId = 0;
    public int remainNum = 0;
    public TPictextCommentInfo currentCommentInfo = null;

    public TAddBulletCurtainRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bulletCurtainId, 0);
        // A zero count is left off the wire, and a fresh object being read then keeps remainNum at
        // 0.
        if (this.remainNum != 0) {
            jceOutputStream.write(this.remainNum, 1);
        }
        if (this.currentCommentInfo != null) {
            jceOutputStream.write(this.currentCommentInfo, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.bulletCurtainId = jceInputStream.read(this.bulletCurtainId, 0, true);
        this.remainNum = jceInputStream.read(this.remainNum, 1, false);
        if (cache_currentCommentInfo == null) {
            cache_currentCommentInfo = new TPictextCommentInfo();
        }

        this.currentCommentInfo = (TPictextCommentInfo) jceInputStream.read(cache_currentCommentInfo, 2, false);
    }
}
