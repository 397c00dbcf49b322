/*
 * Sends a list of integer tag ids under JCE tag 0, which is optional on both sides.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyFollowTagReq extends JceStruct {
    static ArrayList<Integer> cache_tagIdList;
    public ArrayList<Integer> tagIdList = null;

    public TBodyFollowTagReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if(this.tagIdList != null)
            jceoutputstream.write(this.tagIdList, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The static one-element list is built on the first read and shared by all instances. It
        // only serves as a sample that tells the reader the list holds Integers.
        if(cache_tagIdList == null) {
            cache_tagIdList = new ArrayList<Integer>();
            cache_tagIdList.add(Integer.valueOf(0));
        }
        this.tagIdList = (ArrayList<Integer>)jceinputstream.read(cache_tagIdList, 0, false);
    }
}
