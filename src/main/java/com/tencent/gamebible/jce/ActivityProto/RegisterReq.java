/*
 * JCE request with activity id and type at required tags 0 and 1, then an optional
 * GeRenRegisterInfo at tag 2 and an optional BuLuoRegisterInfo at tag 3. Its nested tags sit one
 * higher than in GetRegisterInfoRsp.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RegisterReq extends JceStruct {

    /**
     * Templates built on first use and shared by all instances, telling the reader which struct
     * type each tag holds.
     */
    static GeRenRegisterInfo cache_geren_info;
    static BuLuoRegisterInfo cache_buluo_info;
    public int activity_id = 0;
    public int activity_type = 0;
    public GeRenRegisterInfo geren_info = null;
    public BuLuoRegisterInfo buluo_info = null;

    public RegisterReq() {
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.activity_id, 0);
        os.write(this.activity_type, 1);
        // Each nested struct is written only when non-null.
        if (null != this.geren_info) {
            os.write(this.geren_info, 2);
        }
        if (null != this.buluo_info) {
            os.write(this.buluo_info, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        this.activity_id = is.read(this.activity_id, 0, true);
        this.activity_type = is.read(this.activity_type, 1, true);
        if (cache_geren_info == null) {
            cache_geren_info = new GeRenRegisterInfo();
        }
        this.geren_info = (GeRenRegisterInfo) is.read(cache_geren_info, 2, false);
        if (cache_buluo_info == null) {
            cache_buluo_info = new BuLuoRegisterInfo();
        }
        this.buluo_info = (BuLuoRegisterInfo) is.read(cache_buluo_info, 3, false);
    }
}
