/*
 * JCE response with a string at tag 0, lists of TActionVoucherInfo and TQBGiftInfo at tags 1 and
 * 2, a boolean at tag 3 and two longs at tags 4 and 5. Only the string is required. Every other
 * field is skipped on write when it is null or at its default.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetUserQBVoucherInfoRsp extends JceStruct {

    /**
     * Templates are created on first use and shared by all instances; each has one sample element
     * that fixes the list's element type.
     */
    static ArrayList<TActionVoucherInfo> cache_action_voucher_infos;
    static ArrayList<TQBGiftInfo> cache_qb_gift_infos;
    public String total_points = "";
    public ArrayList<TActionVoucherInfo> action_voucher_infos = null;
    public ArrayList<TQBGiftInfo> qb_gift_infos = null;
    public boolean has_exchange = true;
    public long start_time = 0;
    public long end_time = 0;

    public GetUserQBVoucherInfoRsp() {
    }

    public void writeTo(JceOutputStream os) {
        // Always written, unlike the other fields, because readFrom reads tag 0 as required.
        os.write(this.total_points, 0);
        if (null != this.action_voucher_infos) {
            os.write(this.action_voucher_infos, 1);
        }
        if (null != this.qb_gift_infos) {
            os.write(this.qb_gift_infos, 2);
        }
        // has_exchange defaults to true, so only false is written; a missing tag reads back as
        // true on a fresh object.
        if (!this.has_exchange) {
            os.write(this.has_exchange, 3);
        }
        // Zero times are omitted and read back as the receiver's current value.
        if (0L != this.start_time) {
            os.write(this.start_time, 4);
        }
        if (0L != this.end_time) {
            os.write(this.end_time, 5);
        }
    }

    public void readFrom(JceInputStream is) {
        this.total_points = is.readString(0, true);
        if (cache_action_voucher_infos == null) {
            cache_action_voucher_infos = new ArrayList();
            TActionVoucherInfo tmp = new TActionVoucherInfo();
            cache_action_voucher_infos.add(tmp);
        }
        this.action_voucher_infos = (ArrayList) is.read(cache_action_voucher_infos, 1, false);
        if (cache_qb_gift_infos == null) {
            cache_qb_gift_infos = new ArrayList();
            TQBGiftInfo tmp = new TQBGiftInfo();
            cache_qb_gift_infos.add(tmp);
        }
        this.qb_gift_infos = (ArrayList) is.read(cache_qb_gift_infos, 2, false);
        this.has_exchange = is.read(this.has_exchange, 3, false);
        this.start_time = is.read(this.start_time, 4, false);
        this.end_time = is.read(this.end_time, 5, false);
    }
}
