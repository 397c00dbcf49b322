/*
 * Controls the game collection list. On creation it builds the adapter and fills it from the local
 * cache. It then refreshes the first page from the server and loads later pages from the offset
 * kept in pageInfo. Server results arrive in CollectionRequestCallback and cached rows in
 * CollectionDataListener, and both write to adapter and pageInfo through this controller. Clicking
 * a row opens that collection and reports the click.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import android.support.v7.widget.RecyclerView;

import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.RecyclerItemDelegate;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.gameset.GameSetActivity;
import com.tencent.gamebible.global.bean.PagedList;

import unnamed.AccessReportManager;
import unnamed.EntityDao;
import unnamed.NamedItem;

/**
 * 游戏集列表控制器
 */
public class RecCollectionController extends RecyclerItemDelegate {

    private CollectionRequest collectionRequest;
    private ActivityRequestCallback<PagedList<CollectionInfo>> pageCallback;
    private EntityDao.ResultCallback<CollectionInfo> dataListener; // 用于监听DB
    /**
     * The last page result, set by CollectionRequestCallback. It stays null until the first
     * successful response.
     */
    PagedList<CollectionInfo> pageInfo; // 每页结果
    RecCollectionAdapter adapter;

    public RecCollectionController() {
        super();
        collectionRequest = new CollectionRequest();
        pageCallback = new CollectionRequestCallback(this, this);
        dataListener = new CollectionDataListener(this);
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        adapter = new RecCollectionAdapter(getActivity());
        setView(adapter);
        // Fills the list from the cache first; the next successful refresh from the server
        // replaces these rows.
        collectionRequest.loadCollections(dataListener);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        collectionRequest.requestFirstPage(pageCallback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // If no page has succeeded yet, for example after a failed first refresh, loading more
        // falls back to requesting the first page.
        if (pageInfo != null) {
            collectionRequest.requestPageFrom((int)pageInfo.offset, pageCallback);
        } else {
            collectionRequest.requestFirstPage(pageCallback);
        }
    }

    @Override
    public void onItemClick(RecyclerView.Adapter parent, RecyclerView.ViewHolder holder, int position) {
        Object tag = holder.itemView.getTag();
        if (tag instanceof CollectionInfo) {
            CollectionInfo item = (CollectionInfo) holder.itemView.getTag();
            GameSetActivity.start(getActivity(), item.collectionId, item.collectionName);
            if (getActivity() instanceof CommonControlActivity) {
                reportClick((CommonControlActivity)getActivity(), "selected_game_collection_click", item.collectionId);
            }
        }
    }


    private void reportClick(NamedItem page, String elementName, int id) {
        AccessReportManager.PropertiesBuilder params = AccessReportManager.PropertiesBuilder.create();
        // A negative id leaves the id property out of the report.
        if (id >= 0) {
            params.addInt("game_collection_id", id);
        }

        AccessReportManager.getBeaconReporter().reportPageEventProps(page, elementName, params.build());
    }

}
