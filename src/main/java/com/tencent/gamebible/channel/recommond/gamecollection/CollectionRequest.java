/*
 * Fetches pages of game collections from the server and keeps the latest first page in a local
 * database cache. loadCollections reads up to a limit of cached rows asynchronously.
 * requestFirstPage and requestPage send offset 0 through refreshRequest, while requestPageFrom
 * sends a given offset through loadMoreRequest; both build their body in buildRequest under
 * command 5658. onRequestSuccess turns the response into a PagedList, rewrites the cache only for
 * a refresh, and reports either the list or an error to the callback given with the request.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.PagedList;
import com.tencent.gamebible.jce.GameBible.TGetGameSetReq;
import com.tencent.gamebible.jce.GameBible.TGetGameSetRsp;

import java.util.ArrayList;

import unnamed.EntityDao;
import unnamed.ErrorMessages2;
import unnamed.Selector;

/**
 * 游戏集数据请求
 */
public class CollectionRequest extends RequestManager {

    /**
     * Database access for CollectionInfo rows. loadCollections reads from it, and each successful
     * refresh overwrites it.
     */
    private EntityDao<CollectionInfo> dataCache;

    public CollectionRequest() {
        dataCache = new EntityDao<CollectionInfo>(CollectionInfo.class);
    }

    public void loadCollections(EntityDao.ResultCallback<CollectionInfo> callback) {
        loadCollections(callback, 20);
    }

    /**
     * Reads at most limit rows and delivers them to callback once the asynchronous load ends.
     * CollectionDataListener, for example, posts them to the UI thread.
     */
    public void loadCollections(EntityDao.ResultCallback<CollectionInfo> callback, int limit) {
        Selector queryParams = Selector.create().limit(limit);
        dataCache.loadAllAsync(queryParams, callback);
    }

    public void requestFirstPage(ActivityRequestCallback<PagedList<CollectionInfo>> callback) {
        requestPage(callback, 20);
    }

    /**
     * Sent through refreshRequest from offset 0, so a success replaces both the cache and the
     * shown list.
     */
    public void requestPage(ActivityRequestCallback<PagedList<CollectionInfo>> callback, int count) {
        Request request = buildRequest(0, count);
        refreshRequest(request, callback);
    }

    /**
     * Sent through loadMoreRequest with a fixed page size of 20.
     */
    public void requestPageFrom(int offset, ActivityRequestCallback<PagedList<CollectionInfo>> callback) {
        Request request = buildRequest(offset, 20);
        loadMoreRequest(request, callback);
    }

    /**
     * The body takes offset and then pageSize in this order, so swapping the writeField calls
     * changes which value is read as which.
     */
    private BuiltRequest buildRequest(int offset, int pageSize) {
        return BuiltRequest.Builder.create(5658)
                .setBodyClass(TGetGameSetRsp.class)
                .newBody(TGetGameSetReq.class)
                .writeField(offset)
                .writeField(pageSize)
                .build();
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 5658:
                TGetGameSetRsp result = (TGetGameSetRsp) response.getData();
                if (result != null) {
                    PagedList<CollectionInfo> data = new PagedList<CollectionInfo>();
                    // next_index also serves as the continuation offset. A value of -1 means no
                    // further page, and any other value is the offset later given to
                    // requestPageFrom. For example, next_index 20 gives hasMore true and offset
                    // 20.
                    data.hasMore = result.next_index != -1;
                    data.offset = result.next_index;
                    data.items = parseCollections(result);

                    // Only a refresh rewrites the cache, so the cache holds the first page as last
                    // fetched and no load-more page.
                    if (type == RequestType.Refresh) {
                        dataCache.clear();
                        dataCache.replaceAll(data.items);
                    }

                    notifyResult(request, data, new Object[0]);
                } else {
                    // A success with no body is reported as error -1001, with the message looked
                    // up for this command.
                    notifyError(request, -1001,
                            ErrorMessages2.getErrorMessageWithCode(cmd, -1001));
                }
                break;
        }
    }

    /**
     * Copies each server entry field by field into a new CollectionInfo. A null response or a null
     * list yields an empty list rather than null.
     */
    private  ArrayList<CollectionInfo> parseCollections(TGetGameSetRsp result) {
        ArrayList<CollectionInfo> list = new ArrayList<CollectionInfo>();
        if (result != null && result.game_set_list != null) {
            for (int i = 0; i < result.game_set_list.size(); i++) {
                CollectionInfo item = new CollectionInfo();
                item.collectionId = result.game_set_list.get(i).set_id;
                item.collectionName = result.game_set_list.get(i).set_name;
                item.collectionDesc = result.game_set_list.get(i).desc;
                item.coverUrl = result.game_set_list.get(i).pic_url;
                item.hiddenFlag = result.game_set_list.get(i).hidden_flag;
                list.add(item);
            }
        }
        return list;
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // On failure, the response's own code and message go straight to the callback.
        notifyError(request, response.getCode(), response.getMessage());
    }
}
