/*
 * Background half of GoodsRepository.loadMineAccount: it looks up the stored account row for the
 * current user id and, when one exists and a callback was given, posts a MineAccountNotifyTask to
 * the UI thread so that the callback runs there.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.redeem.redeemmall.data.MineAccountInfo;

class MineAccountLoadTask implements Runnable {
    final GoodsRepository host;
    final ActivityRequestCallback callback;

    MineAccountLoadTask(GoodsRepository host, ActivityRequestCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void run() {
        Selector qSelect = Selector.create();
        qSelect.where("uid", "=", LoginManager.getInstance().getCurrentUserId());
        MineAccountInfo accountInfo = host.getAccountDao().find(qSelect);
        if(callback != null && accountInfo != null) {
            ThreadPool.runOnUiThread(new MineAccountNotifyTask(this, accountInfo));
        }
    }
}
