/*
 * Delivers paged decal package results to a DecalsListFragment, writing straight into its adapter
 * and offset fields. Results from ActivityRequestCallback are forwarded to handleSuccess, and
 * errors trigger a refresh on the fragment.
 */
package unnamed;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.List;

class DecalsListCallback extends ActivityRequestCallback<List<DecalPackageInfo>> {

    final DecalsListFragment owner;

    DecalsListCallback(DecalsListFragment caller, Finishable finishable) {
        super(finishable);
        this.owner = caller;
    }

    @Override
    protected void handleResult(int requestId, RequestType type, List<DecalPackageInfo> result, Object[] extraArgs) {
        handleSuccess(requestId, type, result, extraArgs);
    }

    protected void handleSuccess(int requestId, RequestType type, List<DecalPackageInfo> result, Object... extraArgs) {
        ConditionalLog.debug(DecalsListFragment.TAG, "onUISuccess:" + requestId);

        if (owner.adapter != null) {
            // Offset 0 means the first page, so the result replaces the list. Later pages are
            // appended to the adapter's current items; for example, 20 shown plus 20 received
            // gives 40.
            if (owner.offset == 0) {
                owner.adapter.setItems(result);
            } else {
                List<DecalPackageInfo> list = owner.adapter.getItems();
                if (list != null) {
                    list.addAll(result);
                    owner.adapter.setItems(list);
                } else {
                    owner.adapter.setItems(result);
                }
            }
        }

        // the next offset comes back as the first extra argument, -1 when there is no more data
        owner.offset = (Integer) extraArgs[0];
        // An offset of -1 ends paging by passing false as the second flag. Any other offset passes
        // true and is the value stopRefresh uses for the next request.
        if (owner.offset == -1) {
            owner.finishRefresh(true, false, "");
        } else {
            owner.finishRefresh(true, true, "");
        }
    }

    @Override
    protected void handleError(int requestId, RequestType type, int errorCode, String desc, Object... extraArgs) {
        ConditionalLog.debug(DecalsListFragment.TAG, "onUIFailed:" + requestId);
        // A failure leaves offset unchanged, so the next stopRefresh asks for the same page again.
        owner.refresh(false);
    }

}
