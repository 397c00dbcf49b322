/*
 * Detail response for one question. Its info struct, publish time, asker info, counts and three
 * flags occupy tags 0 to 7, and these are always written and required on read. Tags 8 to 12 are
 * optional, and writeTo emits each only when it differs from its default. Nested structs and the
 * privilege list are decoded through static template objects that are created on the first read
 * and shared by every instance.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetQuestionDetailRsp extends JceStruct {
    /**
     * Templates built lazily that tell the stream which struct type to decode at tags 2 and 0.
     */
    static TBriefUserInfo cache_askerInfo;
    static TTopicQuestionInfo cache_questionInfo;
    static ArrayList<Integer> cache_userPrivList;
    public TTopicQuestionInfo questionInfo = null;
    public long publishTime = 0;
    public TBriefUserInfo askerInfo = null;
    public int followNum = 0;
    public int answerNum = 0;
    public boolean recommendFlag = true;
    public boolean followFlag = true;
    public boolean answerFlag = true;
    public long userAnswerId = 0;
    public ArrayList<Integer> userPrivList = null;
    public String shareUrl = "";
    public boolean forbiddenFlag = true;
    public long gameId = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.questionInfo, 0);
        jceOutputStream.write(this.publishTime, 1);
        jceOutputStream.write(this.askerInfo, 2);
        jceOutputStream.write(this.followNum, 3);
        jceOutputStream.write(this.answerNum, 4);
        jceOutputStream.write(this.recommendFlag, 5);
        jceOutputStream.write(this.followFlag, 6);
        jceOutputStream.write(this.answerFlag, 7);
        if (this.userAnswerId != 0) {
            jceOutputStream.write(this.userAnswerId, 8);
        }
        if (this.userPrivList != null) {
            jceOutputStream.write(this.userPrivList, 9);
        }
        if (this.shareUrl != null) {
            jceOutputStream.write(this.shareUrl, 10);
        }
        // forbiddenFlag defaults to true, so only false is sent. For example, false writes tag 11,
        // while true leaves the tag absent and the reader falls back to its own field value, which
        // is true on a new instance.
        if (!this.forbiddenFlag) {
            jceOutputStream.write(this.forbiddenFlag, 11);
        }
        if (this.gameId != 0) {
            jceOutputStream.write(this.gameId, 12);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_questionInfo == null) {
            cache_questionInfo = new TTopicQuestionInfo();
        }
        this.questionInfo = (TTopicQuestionInfo) jceInputStream.read(cache_questionInfo, 0, true);
        this.publishTime = jceInputStream.read(this.publishTime, 1, true);
        if (cache_askerInfo == null) {
            cache_askerInfo = new TBriefUserInfo();
        }
        this.askerInfo = (TBriefUserInfo) jceInputStream.read(cache_askerInfo, 2, true);
        this.followNum = jceInputStream.read(this.followNum, 3, true);
        this.answerNum = jceInputStream.read(this.answerNum, 4, true);
        this.recommendFlag = jceInputStream.read(this.recommendFlag, 5, true);
        this.followFlag = jceInputStream.read(this.followFlag, 6, true);
        this.answerFlag = jceInputStream.read(this.answerFlag, 7, true);
        // Optional reads pass the current value as the fallback, so skipped zeros and a skipped
        // true come back as this object's existing values.
        this.userAnswerId = jceInputStream.read(this.userAnswerId, 8, false);
        // The list's single Integer zero only tells the stream that the list elements are ints.
        if (cache_userPrivList == null) {
            cache_userPrivList = new ArrayList();
            Integer valueOf = Integer.valueOf(0);
            cache_userPrivList.add(valueOf);
        }
        this.userPrivList = (ArrayList) jceInputStream.read(cache_userPrivList, 9, false);
        this.shareUrl = jceInputStream.readString(10, false);
        this.forbiddenFlag = jceInputStream.read(this.forbiddenFlag, 11, false);
        this.gameId = jceInputStream.read(this.gameId, 12, false);
    }
}
