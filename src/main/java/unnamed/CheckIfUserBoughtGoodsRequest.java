/*
 * Command-752 request asking which goods the user has bought. Only goodIds go into the request
 * body; goods travels on the request object so that GoodsRepository can update those items when
 * the CheckIfUserBoughtGoodsRsp arrives.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.CheckIfUserBoughtGoodsReq;
import com.tencent.gamebible.jce.GameBible.CheckIfUserBoughtGoodsRsp;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;

import java.util.ArrayList;

public class CheckIfUserBoughtGoodsRequest extends JceRequest {
    /**
     * Public so that the success handler can read it back from the request.
     */
    public ArrayList<RedeemItem> goods;
    public ArrayList<Integer> goodIds;

    public CheckIfUserBoughtGoodsRequest(ArrayList<RedeemItem> goods, ArrayList<Integer> goodIds) {
        super(752);
        this.goods = goods;
        this.goodIds = goodIds;
    }

    @Override
    protected JceStruct getBody() {
        CheckIfUserBoughtGoodsReq req = new CheckIfUserBoughtGoodsReq();
        req.goods_id = goodIds;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return CheckIfUserBoughtGoodsRsp.class;
    }
}
