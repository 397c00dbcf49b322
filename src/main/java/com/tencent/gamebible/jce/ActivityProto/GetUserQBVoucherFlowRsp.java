/*
 * JCE response with an int next index at tag 0 and a list of TActionVoucherInfo at tag 1, both
 * optional.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetUserQBVoucherFlowRsp extends JceStruct {

    /**
     * One-element template list, built on the first readFrom and shared across instances; its
     * TActionVoucherInfo entry sets the element type.
     */
    static ArrayList<TActionVoucherInfo> cache_action_voucher_infos;
    public int next_index = 0;
    public ArrayList<TActionVoucherInfo> action_voucher_infos = null;

    public GetUserQBVoucherFlowRsp() {
    }

    public void writeTo(JceOutputStream os) {
        // Zero is left out; readFrom keeps the receiver's value when the tag is absent.
        if (0 != this.next_index) {
            os.write(this.next_index, 0);
        }
        if (null != this.action_voucher_infos) {
            os.write(this.action_voucher_infos, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        this.next_index = is.read(this.next_index, 0, false);
        if (cache_action_voucher_infos == null) {
            cache_action_voucher_infos = new ArrayList();
            TActionVoucherInfo tmp = new TActionVoucherInfo();
            cache_action_voucher_infos.add(tmp);
        }
        this.action_voucher_infos = (ArrayList) is.read(cache_action_voucher_infos, 1, false);
    }
}
