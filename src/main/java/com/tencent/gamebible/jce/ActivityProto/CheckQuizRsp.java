/*
 * JCE response with an int result at tag 0 and three string lists at tags 1 (gold), 2 (sliver) and
 * 3 (bronze). writeTo leaves out a zero result and null lists. readFrom reads every tag as
 * optional and decodes each list through a static template.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CheckQuizRsp extends JceStruct {

    /**
     * Template lists are created on the first readFrom and shared by all instances; each holds one
     * empty string so the reader knows the element type.
     */
    static ArrayList<String> cache_vec_bronze;
    static ArrayList<String> cache_vec_gold;
    static ArrayList<String> cache_vec_sliver;
    public int result = 0;
    public ArrayList<String> vec_gold = null;
    public ArrayList<String> vec_sliver = null;
    public ArrayList<String> vec_bronze = null;

    public CheckQuizRsp() {
    }

    public void writeTo(JceOutputStream os) {
        // A zero result is not written; readFrom then falls back to the value it is given, which
        // is 0 on a fresh object.
        if (0 != this.result) {
            os.write(this.result, 0);
        }
        if (null != this.vec_gold) {
            os.write(this.vec_gold, 1);
        }
        if (null != this.vec_sliver) {
            os.write(this.vec_sliver, 2);
        }
        if (null != this.vec_bronze) {
            os.write(this.vec_bronze, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        this.result = is.read(this.result, 0, false);
        if (cache_vec_gold == null) {
            cache_vec_gold = new ArrayList();
            cache_vec_gold.add("");
        }
        this.vec_gold = (ArrayList) is.read(cache_vec_gold, 1, false);
        if (cache_vec_sliver == null) {
            cache_vec_sliver = new ArrayList();
            cache_vec_sliver.add("");
        }
        this.vec_sliver = (ArrayList) is.read(cache_vec_sliver, 2, false);
        if (cache_vec_bronze == null) {
            cache_vec_bronze = new ArrayList();
            cache_vec_bronze.add("");
        }
        this.vec_bronze = (ArrayList) is.read(cache_vec_bronze, 3, false);
    }
}
