/*
 * Represents one answer with its author, praise count, two praise flags, images and summary,
 * encoded under JCE tags 0 to 7. Tags 0 to 5 are always written and required on read, while the
 * picture list and summary are optional and written only when non-null. readFrom fills two shared
 * static prototypes on first use so the decoder knows the struct and list element types.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TAnswerItem extends JceStruct {
    static TBriefUserInfo cache_answerorInfo = null;

    /**
     * Prototype list holding one TPicItem; that single element only marks the element type the
     * decoder should build for tag 6.
     */
    static ArrayList<TPicItem> cache_picList = null;
    public long answerId = 0;
    public String content = "";
    public TBriefUserInfo answerorInfo = null;
    public int praiseNum = 0;
    public boolean curUserpraiseFlag = true;
    public boolean ifBePraisedByAsker = true;
    public ArrayList<TPicItem> picList = null;
    public String summary = "";

    public TAnswerItem() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.answerId, 0);
        jceOutputStream.write(this.content, 1);
        jceOutputStream.write(this.answerorInfo, 2);
        jceOutputStream.write(this.praiseNum, 3);
        // Written even when true, because tags 4 and 5 are required on read, unlike boolean fields
        // elsewhere that are skipped at their default.
        jceOutputStream.write(this.curUserpraiseFlag, 4);
        jceOutputStream.write(this.ifBePraisedByAsker, 5);
        if (this.picList != null) {
            jceOutputStream.write(this.picList, 6);
        }

        if (this.summary != null) {
            jceOutputStream.write(this.summary, 7);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        this.answerId = jceInputStream.read(this.answerId, 0, true);
        this.content = jceInputStream.readString(1, true);
        if (cache_answerorInfo == null) {
            cache_answerorInfo = new TBriefUserInfo();
        }

        this.answerorInfo = (TBriefUserInfo) jceInputStream.read(cache_answerorInfo, 2, true);
        this.praiseNum = jceInputStream.read(this.praiseNum, 3, true);
        this.curUserpraiseFlag = jceInputStream.read(this.curUserpraiseFlag, 4, true);
        this.ifBePraisedByAsker = jceInputStream.read(this.ifBePraisedByAsker, 5, true);
        if (cache_picList == null) {
            cache_picList = new ArrayList();
            TPicItem item = new TPicItem();
            cache_picList.add(item);
        }

        this.picList = (ArrayList) jceInputStream.read(cache_picList, 6, false);
        this.summary = jceInputStream.readString(7, false);
    }
}
