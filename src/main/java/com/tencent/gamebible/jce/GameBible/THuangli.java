/*
 * Holds a title, a time title and two string lists, and every field is optional in JCE. writeTo
 * skips null values, and readFrom tolerates a missing tag anywhere among 0 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class THuangli extends JceStruct {

    /**
     * Sample lists shared by all instances and created on the first read. Each holds one empty
     * string, so the decoder reads tags 1 and 2 as lists of strings.
     */
    static ArrayList<String> cache_negativeList;
    static ArrayList<String> cache_positiveList;
    public ArrayList<String> negativeList;
    public ArrayList<String> positiveList;
    public String timeTitle;
    public String title;

    public THuangli() {
        this.title = "";
        // Both lists start null and stay out of the stream until they are set.
        this.positiveList = null;
        this.negativeList = null;
        this.timeTitle = "";
    }

    public void writeTo(JceOutputStream _os) {
        if (this.title != null) {
            _os.write(this.title, 0);
        }
        if (this.positiveList != null) {
            _os.write(this.positiveList, 1);
        }
        if (this.negativeList != null) {
            _os.write(this.negativeList, 2);
        }
        if (this.timeTitle != null) {
            _os.write(this.timeTitle, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.title = _is.readString(0, false);
        if (cache_positiveList == null) {
            cache_positiveList = new ArrayList();
            cache_positiveList.add("");
        }
        this.positiveList = (ArrayList) _is.read(cache_positiveList, 1, false);
        if (cache_negativeList == null) {
            cache_negativeList = new ArrayList();
            cache_negativeList.add("");
        }
        this.negativeList = (ArrayList) _is.read(cache_negativeList, 2, false);
        this.timeTitle = _is.readString(3, false);
    }
}
