/*
 * Builds the headline list request for command 1230 from a start index, page size and time stamp,
 * and names TPindaoHeadlineListRsp as the reply type.
 */
package com.tencent.gamebible.channel.headline;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TPindaoHeadlineListReq;
import com.tencent.gamebible.jce.GameBible.TPindaoHeadlineListRsp;

public class HeadlineListRequest extends JceRequest {

    public int startIndex;
    public int size;
    public long timeStamp;

    public HeadlineListRequest(int startIndex, int size, long timeStamp) {
        super(1230);
        this.startIndex = startIndex;
        this.size = size;
        this.timeStamp = timeStamp;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TPindaoHeadlineListRsp.class;
    }

    @Override
    protected JceStruct getBody() {
        // A fresh request struct is filled from the fields on each call, with uid always sent as
        // 0.
        TPindaoHeadlineListReq req = new TPindaoHeadlineListReq();
        req.uid = 0;
        req.start_index = this.startIndex;
        req.size = this.size;
        req.time_stamp = this.timeStamp;
        return req;
    }
}
