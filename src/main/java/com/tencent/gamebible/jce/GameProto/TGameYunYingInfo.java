/*
 * Maps a game's slogan, picture-text post count, follower count, two description strings and
 * category list onto JCE tags 0 to 5. writeTo emits only fields that are not null or zero, and
 * readFrom reads every tag as optional, so a sender may leave out any of them. The static category
 * template is built on the first decode and then shared by every instance.
 */
package com.tencent.gamebible.jce.GameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 游戏运营信息
 */
public final class TGameYunYingInfo extends JceStruct {

    /**
     * Template list holding one TCategoryInfo, which tells the stream the element type when tag 5
     * is decoded.
     */
    static ArrayList<TCategoryInfo> cache_vecGameCategory;
    // 游戏宣传语
    public String sSlogan = "";
    // 游戏图文贴个数
    public int iPicTextCount = 0;
    // 游戏关注的人数
    public int iFollowCount = 0;
    // 图文贴描述
    public String sPicTextDesc = "";
    // 游戏关注人数描述
    public String sFollowDesc = "";
    // 该游戏所属的分类
    public ArrayList<TCategoryInfo> vecGameCategory = null;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sSlogan) {
            jceOutputStream.write(this.sSlogan, 0);
        }
        // A zero count is not sent; a reader decoding into a fresh object falls back to the
        // field's own 0, because the current value is passed as the default.
        if (0 != this.iPicTextCount) {
            jceOutputStream.write(this.iPicTextCount, 1);
        }
        if (0 != this.iFollowCount) {
            jceOutputStream.write(this.iFollowCount, 2);
        }
        if (null != this.sPicTextDesc) {
            jceOutputStream.write(this.sPicTextDesc, 3);
        }
        if (null != this.sFollowDesc) {
            jceOutputStream.write(this.sFollowDesc, 4);
        }
        if (null != this.vecGameCategory) {
            jceOutputStream.write(this.vecGameCategory, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sSlogan = jceInputStream.readString(0, false);
        this.iPicTextCount = jceInputStream.read(this.iPicTextCount, 1, false);
        this.iFollowCount = jceInputStream.read(this.iFollowCount, 2, false);
        this.sPicTextDesc = jceInputStream.readString(3, false);
        this.sFollowDesc = jceInputStream.readString(4, false);

        if (null == cache_vecGameCategory) {
            cache_vecGameCategory = new ArrayList<TCategoryInfo>();
            TCategoryInfo info = new TCategoryInfo();
            cache_vecGameCategory.add(info);
        }
        this.vecGameCategory = (ArrayList) jceInputStream.read(cache_vecGameCategory, 5, false);
    }
}
