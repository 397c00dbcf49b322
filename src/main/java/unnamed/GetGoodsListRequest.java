/*
 * Command-751 request for one page of goods, starting at startIndex and holding up to pageSize
 * items, read back as GetGoodsListRsp. GoodsRepository.loadGoodsList chooses refresh or load-more
 * depending on whether startIndex is 0, and its handler passes next_index from the reply on to the
 * listener.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.GetGoodsListReq;
import com.tencent.gamebible.jce.GameBible.GetGoodsListRsp;

public class GetGoodsListRequest extends JceRequest {
    public int startIndex;
    public int pageSize;

    public GetGoodsListRequest(int startIndex, int pageSize) {
        super(751);
        this.startIndex = startIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected JceStruct getBody() {
        GetGoodsListReq goodsReq = new GetGoodsListReq();
        goodsReq.start_index = startIndex;
        goodsReq.page_size = pageSize;
        return goodsReq;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return GetGoodsListRsp.class;
    }
}
