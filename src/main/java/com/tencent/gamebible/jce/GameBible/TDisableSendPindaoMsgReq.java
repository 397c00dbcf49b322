/*
 * Encodes a mute toggle as three required fields, pindao_id at tag 0, user_id at tag 1 and
 * is_disable at tag 2, all written even when 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDisableSendPindaoMsgReq extends JceStruct
{
    /**
     * 禁言指定群
     */
    public long pindao_id = 0l;
    
    /**
     * 被禁言用户
     */
    public long user_id = 0l;
    
    /**
     * 是否禁言
     */
    public int is_disable = 0;
    
    public TDisableSendPindaoMsgReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(pindao_id, 0);
        _os.write(user_id, 1);
        // is_disable is an int rather than a boolean, so any value, not only 0 or 1, goes over the
        // wire unchanged.
        _os.write(is_disable, 2);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        pindao_id = _is.read(pindao_id, 0, true);
        user_id = _is.read(user_id, 1, true);
        is_disable = _is.read(is_disable, 2, true);
    }
}
