/*
 * Describes one game picture: type, URL, sequence, width, height and source at tags 0 to 5.
 * writeTo always writes the type, writes the URL when non-null and the four other ints only when
 * non-zero; readFrom treats all six tags as optional.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 游戏图片信息
 */
public final class TPicInfo extends JceStruct {

    // 游戏图片类型
    public int ePicType = 0;
    // 图片url 默认空
    public String sPicUrl = "";
    // 图片顺序 默认0
    public int iPicSeq = 0;
    // 图片宽度(px) 默认0
    public int iPicWidth = 0;
    // 图片高度(px) 默认0
    public int iPicHeight = 0;
    // 图片来源
    public int iPicSrc = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The type is written even when 0, yet read back as optional, so a reader also accepts a
        // stream without tag 0.
        jceOutputStream.write(this.ePicType, 0);

        if (null != this.sPicUrl) {
            jceOutputStream.write(this.sPicUrl, 1);
        }

        // Example: sequence 0, width 640, height 0 and source 0 write tag 3 alone among tags 2 to
        // 5, and a fresh reader restores the zeros from its initializers.
        if (0 != this.iPicSeq) {
            jceOutputStream.write(this.iPicSeq, 2);
        }

        if (0 != this.iPicWidth) {
            jceOutputStream.write(this.iPicWidth, 3);
        }

        if (0 != this.iPicHeight) {
            jceOutputStream.write(this.iPicHeight, 4);
        }

        if (0 != this.iPicSrc) {
            jceOutputStream.write(this.iPicSrc, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ePicType = jceInputStream.read(this.ePicType, 0, false);
        this.sPicUrl = jceInputStream.readString(1, false);
        this.iPicSeq = jceInputStream.read(this.iPicSeq, 2, false);
        this.iPicWidth = jceInputStream.read(this.iPicWidth, 3, false);
        this.iPicHeight = jceInputStream.read(this.iPicHeight, 4, false);
        this.iPicSrc = jceInputStream.read(this.iPicSrc, 5, false);
    }
}
