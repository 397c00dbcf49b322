/*
 * Wraps a list of TQueryConfigCondition entries as the single required JCE tag 0, which writeTo
 * writes and readFrom decodes into queryConfigConditions.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyJsonCommonConfigReq extends JceStruct {
    static ArrayList<TQueryConfigCondition> cache_queryConfigConditions;
    public ArrayList<TQueryConfigCondition> queryConfigConditions = null;

    public TBodyJsonCommonConfigReq() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(queryConfigConditions, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // The static list holding one empty condition is built on the first read and reused by
        // every instance. It is the element sample the reader needs to decode the list entries.
        if(cache_queryConfigConditions == null) {
            cache_queryConfigConditions = new ArrayList<TQueryConfigCondition>();
            TQueryConfigCondition tqueryconfigcondition = new TQueryConfigCondition();
            cache_queryConfigConditions.add(tqueryconfigcondition);
        }
        queryConfigConditions = (ArrayList<TQueryConfigCondition>)jceinputstream.read(cache_queryConfigConditions, 0, true);
    }
}
