/*
 * Response bundling a list of recommended entries, two strings and a count at JCE tags 0 to 3,
 * every one optional: writeTo skips null values and a zero count, and readFrom accepts each tag as
 * missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetHotRecommPindaoListRsp extends JceStruct {
    static ArrayList<TRecommPindaoInfo> cache_pindao_list;
    public ArrayList<TRecommPindaoInfo> pindao_list = null;
    public String icon = "";
    public String background = "";
    public int pindao_num = 0;

    public void writeTo(JceOutputStream os) {
        if (this.pindao_list != null) {
            os.write(this.pindao_list, 0);
        }

        if (this.icon != null) {
            os.write(this.icon, 1);
        }

        if (this.background != null) {
            os.write(this.background, 2);
        }

        // With pindao_num at 0 the tag is dropped; decoding then keeps the field's prior value, 0
        // for a new object.
        if (this.pindao_num != 0) {
            os.write(this.pindao_num, 3);
        }

    }

    public void readFrom(JceInputStream is) {
        // Prototype list built once and reused; its lone element tells the stream how to decode
        // tag 0.
        if (cache_pindao_list == null) {
            cache_pindao_list = new ArrayList();
            TRecommPindaoInfo info = new TRecommPindaoInfo();
            cache_pindao_list.add(info);
        }

        this.pindao_list = (ArrayList) is.read(cache_pindao_list, 0, false);
        this.icon = is.readString(1, false);
        this.background = is.readString(2, false);
        this.pindao_num = is.read(this.pindao_num, 3, false);
    }
}
