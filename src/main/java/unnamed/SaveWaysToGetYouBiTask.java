/*
 * Background task behind GoodsRepository.saveWaysToGetYouBi that replaces the current user's
 * stored reply: it deletes every row with the user's uid, then saves one new MineAccountInfo
 * holding the reply. A null reply is ignored and leaves the stored rows unchanged.
 */
package unnamed;

import com.tencent.gamebible.jce.GameBible.GetWaysToGetYouBiRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.redeem.redeemmall.data.MineAccountInfo;

class SaveWaysToGetYouBiTask implements Runnable {
    final GoodsRepository host;
    final GetWaysToGetYouBiRsp rsp;

    SaveWaysToGetYouBiTask(GoodsRepository host, GetWaysToGetYouBiRsp rsp) {
        this.host = host;
        this.rsp = rsp;
    }

    @Override
    public void run() {
        if (rsp != null) {
            Selector qDelete = Selector.create("uid", "=", LoginManager
                    .getInstance().getCurrentUserId());
            host.getAccountDao().delete(qDelete);

            MineAccountInfo info = new MineAccountInfo();
            info.uid = LoginManager.getInstance().getCurrentUserId();
            info.rsp = rsp;

            host.getAccountDao().save(info);
        }
    }
}
