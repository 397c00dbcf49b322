/*
 * Encodes one required list of Long sequence numbers at tag 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TDelMsgReq extends JceStruct
{
    static ArrayList<Long> cache_msg_seq_list;
    public ArrayList<Long> msg_seq_list = null;
    
    public TDelMsgReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(msg_seq_list, 0);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The cache list holds a single 0L only so the stream can see the element type when
        // decoding the list; it is built once and shared by all instances.
        if (null == cache_msg_seq_list)
        {
            cache_msg_seq_list = new ArrayList<Long>();
            Long seq = 0l;
            cache_msg_seq_list.add(seq);
        }
        msg_seq_list = (ArrayList<Long>) _is.read(cache_msg_seq_list, 0, true);
    }
}
