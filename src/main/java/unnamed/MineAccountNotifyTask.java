/*
 * UI-thread step that hands the stored reply to the loader's callback with code 0 and
 * RequestType.Add.
 */
package unnamed;

import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.redeem.redeemmall.data.MineAccountInfo;

class MineAccountNotifyTask implements Runnable {
    final MineAccountLoadTask parent;
    final MineAccountInfo info;

    MineAccountNotifyTask(MineAccountLoadTask parent, MineAccountInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void run() {
        parent.callback.onResult(0, RequestType.Add, info.rsp);
    }
}
