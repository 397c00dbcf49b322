/*
 * Receives collection lists from an EntityDao read and posts each one to the UI thread as a
 * CollectionUpdateRunnable. That runnable fills the controller's collections only if a server
 * result has not already set them.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.recommond.gamecollection.CollectionInfo;

import java.util.List;

class CollectionDataCallback implements EntityDao.ResultCallback<CollectionInfo> {
    final GameCollectionController controller;

    CollectionDataCallback(GameCollectionController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(List<CollectionInfo> list) {
        ThreadPool.runOnUiThread(new CollectionUpdateRunnable(this, list));
    }
}
