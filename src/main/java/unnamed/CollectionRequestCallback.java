/*
 * Handles the server response for the first page of game collections. A result replaces the
 * controller's collections with its items, and a null result clears them; then the strip is
 * redrawn and the refresh ends as successful. On error the collections stay as they were and only
 * the refresh ends as failed.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.PagedList;

class CollectionRequestCallback extends ActivityRequestCallback {
    final GameCollectionController controller;

    CollectionRequestCallback(GameCollectionController controller, Finishable f) {
        super(f);
        this.controller = controller;
    }

    @Override
    protected void handleResult(int requestId, RequestType requestType, Object result, Object... cookies) {
        onCollectionsLoaded(requestId, requestType, (PagedList) result, cookies);
    }

    protected void onCollectionsLoaded(int requestId, RequestType requestType, PagedList result, Object... cookies) {
        if (result != null) {
            // Once items is non-null here, later stored reads in CollectionUpdateRunnable leave
            // the list alone.
            controller.collections = result.items;
        } else {
            controller.collections = null;
        }
        controller.showCollections();
        controller.refresh(true);
    }

    @Override
    protected void handleError(int requestID, RequestType requestType, int errorCode, String errorMsg, Object ... cookies) {
        controller.refresh(false);
    }
}
