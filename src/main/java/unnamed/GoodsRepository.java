/*
 * Request manager behind the redeem mall: it sends goods-list, bought-check and ways-to-get-YouBi
 * requests, and keeps the last ways-to-get-YouBi reply for each user in a local table. Replies
 * arrive in onRequestSuccess, which switches on the command id: goods lists become
 * DecalPackageInfo items, bought-checks update and store the matching items, and anything else is
 * passed through unchanged. Local loads and saves run on the thread pool, and loaded data is
 * posted back on the UI thread.
 */
package unnamed;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.CheckIfUserBoughtGoodsRsp;
import com.tencent.gamebible.jce.GameBible.GetGoodsListRsp;
import com.tencent.gamebible.jce.GameBible.GetWaysToGetYouBiRsp;
import com.tencent.gamebible.jce.GameBible.GoodsInfo;
import com.tencent.gamebible.redeem.redeemmall.data.MineAccountInfo;
import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodsRepository extends RequestManager {

    /**
     * Builds a fresh DAO for MineAccountInfo on each call; both background tasks reach the table
     * through here.
     */
    DatabaseUpdates<MineAccountInfo> getAccountDao() {
        return BibleEntityManagerFactory.create(ComponentContext.getContext()).query(MineAccountInfo.class, null);
    }

    /**
     * 请求“如何获取有币”页面信息
     */
    public void requestWaysToGetYouBi(ActivityRequestCallback listener) {
        refreshRequest(new GetWaysToGetYouBiRequest(), listener);
    }

    /**
     * 读取本地保存的我的信息
     */
    public void loadMineAccount(ActivityRequestCallback listener) {
        // The callback fires only when a stored row exists for the current user.
        ThreadPool.execute(new MineAccountLoadTask(this, listener));
    }

    public void saveWaysToGetYouBi(GetWaysToGetYouBiRsp rsp) {
        ThreadPool.execute(new SaveWaysToGetYouBiTask(this, rsp));
    }

    public void loadDecalPackages(int length, int cookie, int needItemNum,
            ActivityRequestCallback<List<DecalPackageInfo>> listener) {
        DecalPackageManager2.getInstance().requestPackages(length, cookie, needItemNum, listener);
    }
    /**
     * 查询货品信息
     */
    public void loadGoodsPage(int startIndex, ActivityRequestCallback listener) {
        // Pages hold 10 items.
        loadGoodsList(startIndex, 10, listener);
    }

    public void loadGoodsList(int startIndex, int needItemNum, ActivityRequestCallback listener) {
        GetGoodsListRequest request = new GetGoodsListRequest(startIndex, needItemNum);
        // A start index of 0 means a new list, so it is sent as a refresh; any other index appends
        // through load-more.
        if (startIndex == 0) {
            refreshRequest(request, listener);
        } else {
            loadMoreRequest(request, listener);
        }
    }


    /**
     * 查询货品的购买状态
     */
    public void checkBoughtGoods(ArrayList<RedeemItem> goods, ActivityRequestCallback listener) {
        if (goods != null) {
            ArrayList<Integer> goodsIds = new ArrayList<Integer>();
            // Only DecalPackageInfo items not yet marked as bought are asked about; the other
            // items stay in goods and come back unchanged.
            for (int i = 0; i < goods.size(); i++) {
                RedeemItem good = goods.get(i);
                if (good instanceof DecalPackageInfo) {
                    if (!((DecalPackageInfo) good).boughtflag) {
                        goodsIds.add(((DecalPackageInfo) good).getGoodId());
                    }
                }
            }
            // The request is sent even when no id was collected.
            updateRequest(new CheckIfUserBoughtGoodsRequest(goods, goodsIds), listener);
        }
    }

    /**
     * 服务器请求成功
     */
    @Override
    protected void onRequestSuccess(RequestType requestType, int taskId, Request req, ProtocolResponse response) {
        super.onRequestSuccess(requestType, taskId, req, response);
        switch (taskId) {
            case 751: {
                GetGoodsListRsp rsp = (GetGoodsListRsp) response.getData();
                if (rsp != null && rsp.charge_goods_info != null) {
                    // A null reply or a null goods list sends nothing to the listener.
                    notifyResult(req, toDecalPackages(rsp.charge_goods_info), rsp.next_index);
                }
            }
            break;

            case 752: {
                CheckIfUserBoughtGoodsRsp rsp = (CheckIfUserBoughtGoodsRsp) response.getData();
                // The goods list is read back from the request, so this case needs the
                // CheckIfUserBoughtGoodsRequest that carried it.
                if (rsp != null && rsp.mapResult != null
                        && req instanceof CheckIfUserBoughtGoodsRequest) {
                    ArrayList<RedeemItem> renewedGoods = new ArrayList<RedeemItem>();
                    ArrayList<RedeemItem> goods = ((CheckIfUserBoughtGoodsRequest) req).goods;
                    if (goods != null) {
                        for (int i = 0; i < goods.size(); i++) {
                            RedeemItem good = goods.get(i);
                            if (good instanceof DecalPackageInfo) {
                                // Items whose id is absent from mapResult keep their current flag.
                                if (rsp.mapResult.get(((DecalPackageInfo) good).getGoodId()) != null) {
                                    boolean bBought = rsp.mapResult.get(((DecalPackageInfo) good)
                                            .getGoodId());
                                    ((DecalPackageInfo) good).boughtflag = bBought;
                                    // Only confirmed purchases are saved; a false result changes
                                    // the flag but is not written.
                                    if (bBought) {
                                        // 购买，则写入到数据库
                                        DecalPackageManager2.getInstance().savePackageInfo((DecalPackageInfo) good);
                                    }
                                }
                            }
                            // Every item is re-added in its original order, whatever its type or
                            // result.
                            renewedGoods.add(good);
                        }
                        // Not reached when the request carried no goods list, so in that case the
                        // listener hears nothing.
                        notifyResult(req, renewedGoods);
                    }
                }
            }
            break;

            default:
                // Other commands, such as 754, hand the raw reply data to the listener.
                notifyResult(req, response.getData());
                break;

        }
    }

    /**
     * 服务器请求失败
     */
    @Override
    protected void onRequestFailure(RequestType requestType, int taskId, Request req, ProtocolResponse response) {
        super.onRequestFailure(requestType, taskId, req, response);
        // Every failure reaches the listener with the server's code and message.
        notifyError(req, response.getCode(), response.getMessage());
    }

    /**
     * Returns null for a null list; otherwise one DecalPackageInfo per GoodsInfo, built from its
     * phiz_info and passed through resolveStatus.
     */
    private ArrayList<RedeemItem> toDecalPackages(ArrayList<GoodsInfo> goods) {
        if(goods == null) {
            return null;
        }
        ArrayList<RedeemItem> packs = new ArrayList<RedeemItem>();
        GoodsInfo good;
        for (int i = 0; i < goods.size(); i++) {
            good = goods.get(i);
            DecalPackageInfo decal = new DecalPackageInfo(good.phiz_info);
            packs.add(DecalPackageManager2.getInstance().resolveStatus(decal));
        }
        return packs;
    }

}
