/*
 * Carries nextIndex, a required list of TAnswerItem and an optional list of TTopicInfo under tags
 * 0 to 2. writeTo always writes the first two and writes the TTopicInfo list only when it is
 * non-null. readFrom reads the fields back in tag order, decoding each list through its own static
 * one-element template that is created on the first read and reused by all instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAnswerListRsp extends JceStruct {
    public ArrayList<TTopicInfo> answerFeedsList;
    public ArrayList<TAnswerItem> answerList;
    public int nextIndex;
    static ArrayList<TAnswerItem> cache_answerList = null;
    static ArrayList<TTopicInfo> cache_answerFeedsList;


    public TGetAnswerListRsp() {
        nextIndex = 0;
        answerList = null;
        answerFeedsList = null;
    }

    public void writeTo(JceOutputStream o) {
        o.write(this.nextIndex, 0);
        o.write(this.answerList, 1);
        if (this.answerFeedsList != null) {
            o.write(this.answerFeedsList, 2);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.nextIndex = _is.read(this.nextIndex, 0, true);
        // Each template holds one default element object and is built only while its static field
        // is still null.
        if (cache_answerList == null) {
            cache_answerList = new ArrayList();
            TAnswerItem item = new TAnswerItem();
            cache_answerList.add(item);
        }

        this.answerList = (ArrayList) _is.read(cache_answerList, 1, true);
        if (cache_answerFeedsList == null) {
            cache_answerFeedsList = new ArrayList();
            TTopicInfo info = new TTopicInfo();
            cache_answerFeedsList.add(info);
        }

        this.answerFeedsList = (ArrayList) _is.read(cache_answerFeedsList, 2, false);
    }
}
