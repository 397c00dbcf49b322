/*
 * Asks for reviews of one game. game_id at tag 0 is always written and required on read, while
 * review_time, batch_num and req_uin at tags 1 to 3 are optional and sent only when non-zero.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetReviewListReq extends JceStruct
{

    public long game_id;
    public long review_time;
    public int batch_num;
    public long req_uin;

    public TGetReviewListReq()
    {
        game_id = 0L;
        review_time = 0L;
        batch_num = 0;
        req_uin = 0L;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(game_id, 0);
        if(review_time != 0L)
            jceoutputstream.write(review_time, 1);
        if(batch_num != 0)
            jceoutputstream.write(batch_num, 2);
        if(req_uin != 0L)
            jceoutputstream.write(req_uin, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        game_id = jceinputstream.read(game_id, 0, true);
        // Each optional read passes the field itself as the fallback, so a zero omitted on write
        // is restored from the field's current value, 0 on a new instance.
        review_time = jceinputstream.read(review_time, 1, false);
        batch_num = jceinputstream.read(batch_num, 2, false);
        req_uin = jceinputstream.read(req_uin, 3, false);
    }
}
