/*
 * Pairs a TQueryConfigCondition under tag 0 with a table of strings, a list of string lists, under
 * tag 1. Both are written unconditionally and both are required on read, so a payload lacking
 * either tag fails to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TStringConfigResult extends JceStruct {
    public TQueryConfigCondition queryConfigCondition = null;
    public ArrayList<ArrayList<String>> strResults = null;

    public TStringConfigResult() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.queryConfigCondition, 0);
        jceoutputstream.write(this.strResults, 1);
    }

    static TQueryConfigCondition cache_queryConfigCondition;
    static ArrayList<ArrayList<String>> cache_strResults;

    public void readFrom(JceInputStream jceinputstream) {
        if (null == cache_queryConfigCondition) {
            cache_queryConfigCondition = new TQueryConfigCondition();
        }
        this.queryConfigCondition = ((TQueryConfigCondition) jceinputstream.read(cache_queryConfigCondition, 0, true));
        // The template is a one-row, one-cell table built once and shared. Its nested sample tells
        // the reader that tag 1 is a list whose elements are themselves lists of String.
        if (null == cache_strResults) {
            cache_strResults = new ArrayList();
            ArrayList<String> innerList = new ArrayList<>();
            String emptyValue = "";
            innerList.add(emptyValue);
            cache_strResults.add(innerList);
        }
        this.strResults = ((ArrayList) jceinputstream.read(cache_strResults, 1, true));
    }
}
