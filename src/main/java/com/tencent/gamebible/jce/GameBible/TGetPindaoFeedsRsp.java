/*
 * Response page of TFeedsItem entries with a long next index and a TPindaoRoleInfo. All three tags
 * are optional, so writeTo skips a null list, a zero index and a null role info, and readFrom
 * accepts any of them missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoFeedsRsp extends JceStruct {
    /**
     * A sample list holding one TFeedsItem, made on the first readFrom and shared by all
     * instances, so the decoder can build tag 0 elements.
     */
    static ArrayList<TFeedsItem> cache_feeds_item;
    /**
     * A shared template instance that tells the decoder to build a TPindaoRoleInfo for tag 2.
     */
    static TPindaoRoleInfo cache_pindao_role_info;
    public long next_index = 0;
    public TPindaoRoleInfo pindao_role_info = null;
    public ArrayList<TFeedsItem> feeds_item = null;

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.feeds_item != null) {
            jceOutputStream.write(this.feeds_item, 0);
        }
        // An index of 0 is not sent. The read at tag 1 defaults to the field's current value, so a
        // fresh object ends up with 0 either way.
        if (this.next_index != 0) {
            jceOutputStream.write(this.next_index, 1);
        }
        if (this.pindao_role_info != null) {
            jceOutputStream.write(this.pindao_role_info, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_feeds_item == null) {
            cache_feeds_item = new ArrayList();
            cache_feeds_item.add(new TFeedsItem());
        }
        this.feeds_item = (ArrayList) jceInputStream.read(cache_feeds_item, 0, false);
        this.next_index = jceInputStream.read(this.next_index, 1, false);
        if (cache_pindao_role_info == null) {
            cache_pindao_role_info = new TPindaoRoleInfo();
        }
        this.pindao_role_info = (TPindaoRoleInfo) jceInputStream.read(cache_pindao_role_info, 2, false);
    }
}
