/*
 * Receives stored daily recommendations and posts them to the UI thread as a
 * DailyRecUpdateRunnable. That runnable shows the first entry unless the server has already set
 * the game.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.recommond.data.DailyRecGameInfo;

import java.util.List;

class DailyRecDataCallback implements EntityDao.ResultCallback<DailyRecGameInfo> {
    final DailyRecController controller;

    DailyRecDataCallback(DailyRecController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(List<DailyRecGameInfo> list) {
        ThreadPool.runOnUiThread(new DailyRecUpdateRunnable(this, list));
    }
}
