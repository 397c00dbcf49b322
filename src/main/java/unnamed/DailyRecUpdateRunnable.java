package unnamed;

import com.tencent.gamebible.channel.recommond.data.DailyRecGameInfo;

import java.util.List;

class DailyRecUpdateRunnable implements Runnable {
    final DailyRecDataCallback callback;
    final List infos;

    DailyRecUpdateRunnable(DailyRecDataCallback callback, List infos) {
        this.callback = callback;
        this.infos = infos;
    }

    @Override
    public void run() {
        // Only the first entry is shown; an empty or null list clears gameInfo and hides the card.
        // A game the server already sent stays (the cache read can come back after it).
        if (callback.controller.gameInfo != null) {
            return;
        }
        if (infos == null || infos.size() <= 0) {
            callback.controller.gameInfo = null;
        } else {
            callback.controller.gameInfo = (DailyRecGameInfo) infos.get(0);
        }
        callback.controller.showGameInfo();
    }
}
