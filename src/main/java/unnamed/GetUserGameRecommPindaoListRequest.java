/*
 * Requests one page of channels recommended from the user's games: the constructor stores the
 * start index, page size and detail flag, and getBody copies all three into a new
 * TGetUserGameRecommPindaoListReq, whose replies decode as TGetUserGameRecommPindaoListRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRecommPindaoListReq;
import com.tencent.gamebible.jce.GameBible.TGetUserGameRecommPindaoListRsp;

/**
 * One page of the channels recommended for the user's games (2051); displayDetail asks for the
 * channel details as well.
 */
public class GetUserGameRecommPindaoListRequest extends JceRequest {
    public int startIndex;
    public int size;
    public boolean displayDetail;

    public GetUserGameRecommPindaoListRequest(int startIndex, int size, boolean displayDetail) {
        super(2051);
        this.startIndex = startIndex;
        this.size = size;
        this.displayDetail = displayDetail;
    }

    @Override
    protected JceStruct getBody() {
        TGetUserGameRecommPindaoListReq req = new TGetUserGameRecommPindaoListReq();
        req.start_index = startIndex;
        req.size = size;
        // displayDetail goes unchanged into is_diaplay_detail, which is the field's name in the
        // struct.
        req.is_diaplay_detail = displayDetail;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetUserGameRecommPindaoListRsp.class;
    }
}
