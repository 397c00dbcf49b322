/*
 * Fills the horizontal strip with game collections. onCreate2 starts a stored read through
 * CollectionDataCallback and a first-page server request through CollectionRequestCallback. Both
 * set collections and call showCollections, which shows the strip when there is at least one
 * collection and hands the list to the adapter. getMaxItemCount caps the adapter at five items and
 * bindItem draws each from collections. Taps open a collection or the full collection list, and
 * each is reported to the beacon reporter.
 */
package unnamed;

import android.view.View;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.channel.recommond.gamecollection.CollectionInfo;
import com.tencent.gamebible.channel.recommond.gamecollection.CollectionRequest;
import com.tencent.gamebible.channel.recommond.gamecollection.RecCollectionActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gameset.GameSetActivity;

import java.util.List;

public class GameCollectionController extends BaseHorizontalListController {
    private static final String TAG = GameCollectionController.class.getSimpleName();

    private CollectionRequest collectionManager;

    /**
     * Shared with the callbacks and the update runnable. Null means nothing has loaded; once it is
     * non-null, later stored reads no longer replace it.
     */
    List<CollectionInfo> collections;

    private ActivityRequestCallback requestCallback = new CollectionRequestCallback(this, this);

    private EntityDao.ResultCallback<CollectionInfo> dataCallback = new CollectionDataCallback(this);

    @Override
    protected void onCreate2() {
        super.onCreate2();

        collectionManager = new CollectionRequest();
        collectionManager.loadCollections(dataCallback, 5);
        collectionManager.requestFirstPage(requestCallback);
        setTitle("游戏合辑");
    }

    @Override
    public void startRefresh() {
        collectionManager.requestFirstPage(requestCallback);
    }

    @Override
    protected void onMoreClick(View v) {
        RecCollectionActivity.start(getActivity());
        AccessReportManager.getBeaconReporter().reportPageEvent((NamedItem) getActivity(), "selected_game_collection_all_click");
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int i) {

        // Only reached for positions below getMaxItemCount, which is 0 while collections is null,
        // so the list exists here.
        CollectionInfo collectionInfo =  collections.get(i);

        if (collectionInfo == null || holder == null) {
            return;
        }

        holder.image.setAsyncImageUrl(collectionInfo.coverUrl);

        // hiddenFlag blanks the title but still shows the cover.
        if (collectionInfo.hiddenFlag) {
            holder.title.setText("");
        } else {
            holder.title.setText(collectionInfo.collectionName);
        }

        // The subtitle is always hidden for collections.
        holder.subtitle.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick(FriendlyRecyclerView parent, View view, ItemViewHolder holder, int pos) {
        // Ignores positions past the end of the list, and the check below ignores null entries.
        if (collections == null || collections.size() <= pos) {
            return;
        }

        final CollectionInfo collectionInfo = collections.get(pos);

        if (collectionInfo == null) {

            return;
        }
        GameSetActivity.start(getActivity(), collectionInfo.collectionId, collectionInfo.collectionName);
        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) getActivity(), "selected_game_collection_click", AccessReportManager.PropertiesBuilder.create().addInt("game_collection_id", collectionInfo.collectionId).build());

    }

    @Override
    protected int getMaxItemCount() {
        if (collections == null) {
            return 0;
        }
        ConditionalLog.debug(TAG, "data size:" + collections.size());
        // Example: 8 collections give 5 items and 3 give 3; HorizontalItemAdapter uses this as its
        // item count.
        return collections.size() > 5 ? 5 : collections.size();
    }

    final void showCollections() {
        View view = getHost();
        if (collections != null && collections.size() > 0) {
            if (collections.size() > 1) {
                // Shown only when there is more than one collection; with one, the button is
                // invisible but keeps its space.
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.INVISIBLE);
            }
            bindView(view);
            getAdapter().setData(collections);
        } else {
            bindView((View) null);
        }
    }

}
