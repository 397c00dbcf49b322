/*
 * Builds and sends tag-page requests for related tags, main tag info and paged picture-text feeds.
 * Each request is built with a command value, and onRequestSuccess switches on that value to shape
 * the reply. Successful replies are converted and handed to the waiting callback through
 * notifyResult; failures go through notifyError with the server code and message. The feed cursor
 * from the last reply is kept in memory and in per-user SharedPreferences under a read-write lock,
 * and it seeds the next first-page load.
 */
package com.tencent.gamebible.tag;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.CursorPagedList;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.jce.GameBible.TGetMainTagInfoReq;
import com.tencent.gamebible.jce.GameBible.TGetMainTagInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetRelatedTagReq;
import com.tencent.gamebible.jce.GameBible.TGetRelatedTagRsp;
import com.tencent.gamebible.jce.GameBible.TGetTagGameFeedsReqV2;
import com.tencent.gamebible.jce.GameBible.TGetTagGameFeedsRspV2;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.PreferenceHelper;

public class TagDataManager extends RequestManager {

    /**
     * The last feed cursor seen by this manager; when it is null or empty, loadRequestContext
     * falls back to the stored preference.
     */
    private String requestContext;
    /**
     * Guards requestContext and its preference copy: saving takes the write lock and loading takes
     * the read lock.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Fetches tags related to tagId; the reply is handled under case 281 and reaches the callback
     * as a Tag list.
     */
    public void loadRelatedTags(int tagId, ActivityRequestCallback callback) {
        final TGetRelatedTagReq requestBody = new TGetRelatedTagReq();
        requestBody.tag_id = tagId;
        // The value given to create must match a case in onRequestSuccess; a reply with data under
        // any other value hits the default branch and no callback fires.
        final Request request = BuiltRequest.Builder.create(281)
                .setBodyClass(TGetRelatedTagRsp.class)
                .setBody(requestBody)
                .build();
        refreshRequest(request, callback);
    }

    /**
     * Loads main info for one tag; onRequestSuccess also stores each non-null reply in
     * TagInfoCache.
     */
    public void loadMainTagInfo(final int tagId, ActivityRequestCallback<TGetMainTagInfoRsp> callback) {
        final TGetMainTagInfoReq requestBody = new TGetMainTagInfoReq();
        requestBody.tag_id = tagId;
        final Request request = BuiltRequest.Builder.create(254)
                .setBodyClass(TGetMainTagInfoRsp.class)
                .setBody(requestBody)
                .build();
        // The tag id travels on the request as an extra so onRequestSuccess can key the cache
        // entry; it is removed there.
        request.putExtra("tag_id", tagId);
        refreshRequest(request, callback);
    }

    /**
     * A process-wide singleton mapping each tag id to the last main info reply stored for it; this
     * class has no way to remove entries.
     */
    public static class TagInfoCache {
        static TagInfoCache instance = new TagInfoCache();
        public static TagInfoCache getInstance() {
            return instance;
        }
        private SparseArray<TGetMainTagInfoRsp> infoCache = new SparseArray<>();
        private TagInfoCache() {}
        /**
         * Returns null when the id was never stored or the lookup throws.
         */
        public TGetMainTagInfoRsp get(final int tagId) {
            try {
                return infoCache.get(tagId);
            } catch (Exception e) {
                return null;
            }
        }
        /**
         * Replaces any earlier entry for the same id; an exception is swallowed.
         */
        public void put(final int tagId, TGetMainTagInfoRsp info) {
            try {
                infoCache.put(tagId, info);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int result,
                                    Request request, ProtocolResponse response) {
        // A reply without data reaches the callback as a null result, whatever the command.
        if (response.getData() != null) {
            switch (result) {
                case 281:
                    final TGetRelatedTagRsp relatedTagRsp = (TGetRelatedTagRsp) response.getData();
                    // vecRet is converted to Tag objects, and the extras are passed as null.
                    notifyResult(request, Tag.newTagList(relatedTagRsp.vecRet), (Object[]) null);
                    break;
                case 254:
                    TGetMainTagInfoRsp mainInfo = null;
                    if (response.getData() != null) {
                        mainInfo = (TGetMainTagInfoRsp) response.getData();
                    }
                    if (mainInfo != null) {
                        // cache
                        int tagId = (int) request.removeExtra("tag_id");
                        TagInfoCache.getInstance().put(tagId, mainInfo);
                    }
                    notifyResult(request, mainInfo);
                    break;
                case 501:
                    TGetTagGameFeedsRspV2 rsp = (TGetTagGameFeedsRspV2) response.getData();
                    List<PictextBean> pictexts = null;
                    if (rsp != null && rsp.pictext_list != null) {
                        pictexts = PictextBean.newPictextBeanList(rsp.pictext_list);
                    }
                    // A reply without pictext_list still yields an empty item list, never null.
                    if (pictexts == null) {
                        pictexts = new ArrayList<>();
                    }
                    CursorPagedList<PictextBean> pagedList = new CursorPagedList<>();
                    if (rsp != null) {
                        pagedList.cursor = rsp.context;
                        pagedList.items = pictexts;
                        // Both a false is_end and at least one item are needed, e.g. is_end false
                        // with 0 items gives hasMore false, so an empty page stops paging.
                        pagedList.hasMore = !rsp.is_end && pagedList.items.size() > 0;
                        // offset holds the server's next_index.
                        pagedList.offset = rsp.next_index;
                        notifyResult(request, pagedList);
                        // The cursor is saved only after the callback has been notified, and only
                        // when a reply body exists.
                        saveRequestContext(rsp.context);
                    }
                    break;
                default:
                    break;
            }
        } else {
            notifyResult(request, null, new Object[0]);
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int result,
                                    Request request, ProtocolResponse response) {
        // Every failure, whatever the command, is passed on as the response code and message.
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * First-page load with start index 0, using the remembered cursor from memory or, failing
     * that, from preferences.
     */
    public void loadTagFeeds(int pageSize, int tagId, ActivityRequestCallback callback) {
        Request request = buildFeedRequest(true, pageSize, tagId, 0, loadRequestContext());
        refreshRequest(request, callback);
    }

    /**
     * Next-page load: the caller supplies the start index and cursor, and the stored cursor is not
     * consulted.
     */
    public void loadMoreTagFeeds(int pageSize, int tagId, long startIndex,
                                 ActivityRequestCallback callback, String requestContext) {
        Request request = buildFeedRequest(false, pageSize, tagId, startIndex, requestContext);
        loadMoreRequest(request, callback);
    }

    /**
     * Builds the feed request without sending it; isStart marks a first page, and the reply is
     * handled under case 501.
     */
    public Request buildFeedRequest(boolean isStart, int pageSize, int tagId, long startIndex,
                                     String requestContext) {
        TGetTagGameFeedsReqV2 requestBody = new TGetTagGameFeedsReqV2();
        requestBody.page_size = pageSize;
        requestBody.tag_id = tagId;
        requestBody.start_index = startIndex;
        requestBody.context = requestContext;
        requestBody.is_start = isStart;
        final Request request = BuiltRequest.Builder.create(501)
                .setBodyClass(TGetTagGameFeedsRspV2.class)
                .setBody(requestBody)
                .build();
        return request;
    }

    /**
     * Stores the cursor in memory and in the current user's preferences while holding the write
     * lock; commit writes synchronously before returning.
     */
    private void saveRequestContext(String context) {
        try {
            lock.writeLock().lock();
            requestContext = context;
            Context appContext = ComponentContext.getContext();
            SharedPreferences preferences = PreferenceHelper.getPreferencesForId(appContext,
                    LoginManager.getInstance().getCurrentUserId());
            preferences.edit().putString("last_tag_feed_request_context", context).commit();
        } finally {
            lock.writeLock().unlock();
        }
    }

    private String loadRequestContext() {
        try {
            lock.readLock().lock();
            // The in-memory cursor wins, and preferences are read only when it is null or empty,
            // e.g. on a new manager before any feed reply.
            if (!TextUtils.isEmpty(requestContext)) {
                return requestContext;
            }
            Context appContext = ComponentContext.getContext();
            SharedPreferences preferences = PreferenceHelper.getPreferencesForId(appContext,
                    LoginManager.getInstance().getCurrentUserId());
            // Returns null when no cursor was ever saved for the current user id.
            return preferences.getString("last_tag_feed_request_context", null);
        } finally {
            lock.readLock().unlock();
        }
    }
}
