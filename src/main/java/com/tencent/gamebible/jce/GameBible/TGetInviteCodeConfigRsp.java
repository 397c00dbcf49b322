/*
 * Encodes and decodes a response holding two optional config structs: the submit-code config under
 * tag 0 and the invite-code activity config under tag 1. writeTo skips null members, and readFrom
 * reads the tags in ascending order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetInviteCodeConfigRsp extends JceStruct
{
    static TBtnInviteCodeActCfg cache_act_cfg;
    static TBtnSubmitCodeCfg cache_submit_cfg;
    public TBtnInviteCodeActCfg act_cfg = null;
    public TBtnSubmitCodeCfg submit_cfg = null;
    
    public void writeTo(JceOutputStream stream)
    {
        if (this.submit_cfg != null) {
            stream.write(this.submit_cfg, 0);
        }
        if (this.act_cfg != null) {
            stream.write(this.act_cfg, 1);
        }
    }
    
    public void readFrom(JceInputStream stream)
    {
        // Each prototype is built once per class on the first decode and is shared by every
        // instance. The stream uses it to know which struct type to build.
        if (cache_submit_cfg == null) {
            cache_submit_cfg = new TBtnSubmitCodeCfg();
        }
        this.submit_cfg = ((TBtnSubmitCodeCfg)stream.read(cache_submit_cfg, 0, false));
        if (cache_act_cfg == null) {
            cache_act_cfg = new TBtnInviteCodeActCfg();
        }
        this.act_cfg = ((TBtnInviteCodeActCfg)stream.read(cache_act_cfg, 1, false));
    }
}
