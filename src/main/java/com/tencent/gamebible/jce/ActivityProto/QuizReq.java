/*
 * JCE request with activity id and type at required tags 0 and 1, then three optional string
 * lists: gold at 2, sliver at 3 and bronze at 4. It uses CheckQuizRsp's list layout moved one tag
 * up.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class QuizReq extends JceStruct {

    /**
     * Static single-element template lists, created on the first readFrom and shared by every
     * instance, marking the elements as strings.
     */
    static ArrayList<String> cache_vec_bronze;
    static ArrayList<String> cache_vec_gold;
    static ArrayList<String> cache_vec_sliver;
    public int activity_id = 0;
    public int activity_type = 0;
    public ArrayList<String> vec_gold = null;
    public ArrayList<String> vec_sliver = null;
    public ArrayList<String> vec_bronze = null;

    public QuizReq() {
    }

    public void writeTo(JceOutputStream os) {
        // The two ints are written even when 0, because readFrom requires them.
        os.write(this.activity_id, 0);
        os.write(this.activity_type, 1);
        // Null lists are skipped; an empty list is still written.
        if (null != this.vec_gold) {
            os.write(this.vec_gold, 2);
        }
        if (null != this.vec_sliver) {
            os.write(this.vec_sliver, 3);
        }
        if (null != this.vec_bronze) {
            os.write(this.vec_bronze, 4);
        }
    }

    public void readFrom(JceInputStream is) {
        this.activity_id = is.read(this.activity_id, 0, true);
        this.activity_type = is.read(this.activity_type, 1, true);
        if (cache_vec_gold == null) {
            cache_vec_gold = new ArrayList();
            cache_vec_gold.add("");
        }
        this.vec_gold = (ArrayList) is.read(cache_vec_gold, 2, false);
        if (cache_vec_sliver == null) {
            cache_vec_sliver = new ArrayList();
            cache_vec_sliver.add("");
        }
        this.vec_sliver = (ArrayList) is.read(cache_vec_sliver, 3, false);
        if (cache_vec_bronze == null) {
            cache_vec_bronze = new ArrayList();
            cache_vec_bronze.add("");
        }
        this.vec_bronze = (ArrayList) is.read(cache_vec_bronze, 4, false);
    }
}
