/*
 * Returns a list of TJsonConfigResult entries under required JCE tag 0, the same single-list
 * layout as the config request.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyJsonCommonConfigRsp extends JceStruct {
    static ArrayList<TJsonConfigResult> cache_jsonConfigResults;
    public ArrayList<TJsonConfigResult> jsonConfigResults = null;

    public TBodyJsonCommonConfigRsp() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(jsonConfigResults, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // A one-element list, created on the first readFrom and kept as a shared static, supplies
        // the element type for decoding. Its contents are never the result.
        if(cache_jsonConfigResults == null) {
            cache_jsonConfigResults = new ArrayList<TJsonConfigResult>();
            TJsonConfigResult tjsonconfigresult = new TJsonConfigResult();
            cache_jsonConfigResults.add(tjsonconfigresult);
        }
        jsonConfigResults = (ArrayList<TJsonConfigResult>)jceinputstream.read(cache_jsonConfigResults, 0, true);
    }
}
