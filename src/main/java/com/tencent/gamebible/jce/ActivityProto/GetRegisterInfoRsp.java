/*
 * JCE response with an int result at tag 0 and two optional nested structs: GeRenRegisterInfo at
 * tag 1 and BuLuoRegisterInfo at tag 2.
 */
package com.tencent.gamebible.jce.ActivityProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRegisterInfoRsp extends JceStruct {

    /**
     * Static template instances, created on the first readFrom and shared by every instance, tell
     * the reader which struct type to decode.
     */
    static GeRenRegisterInfo cache_geren_info;
    static BuLuoRegisterInfo cache_buluo_info;
    public int iResult = 0;
    public GeRenRegisterInfo geren_info = null;
    public BuLuoRegisterInfo buluo_info = null;

    public GetRegisterInfoRsp() {
    }

    public void writeTo(JceOutputStream os) {
        // A zero result is omitted and reads back as the receiver's current value.
        if (0 != this.iResult) {
            os.write(this.iResult, 0);
        }
        if (null != this.geren_info) {
            os.write(this.geren_info, 1);
        }
        if (null != this.buluo_info) {
            os.write(this.buluo_info, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        this.iResult = is.read(this.iResult, 0, false);
        // Each template is built only once; later reads reuse it.
        if (cache_geren_info == null) {
            cache_geren_info = new GeRenRegisterInfo();
        }
        this.geren_info = (GeRenRegisterInfo) is.read(cache_geren_info, 1, false);
        if (cache_buluo_info == null) {
            cache_buluo_info = new BuLuoRegisterInfo();
        }
        this.buluo_info = (BuLuoRegisterInfo) is.read(cache_buluo_info, 2, false);
    }
}
