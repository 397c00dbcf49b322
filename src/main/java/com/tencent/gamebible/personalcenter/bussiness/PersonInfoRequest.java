/*
 * Drives one user's profile page: user info, their topics, comments, followed tags and a new-fans
 * check. Each load method sets a cursor field, then sends a request as a refresh or load-more.
 * onRequestSuccess then reads those cursor fields, updates them from the response, caches first
 * pages in tables, and dispatches the results. Topics and labels share the nextIndex cursor, so
 * whichever of them responded last decides hasMore and the next load-more offset. Comments use
 * their own pair of cursors and an in-memory list that grows page by page.
 */
package com.tencent.gamebible.personalcenter.bussiness;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.MyCommentInfo;
import com.tencent.gamebible.jce.GameBible.TGetMyTopicRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserAllCommentRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserFollowGameTagListRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserInfoRsp;
import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.GetMyTopicRequest;
import unnamed.GetUserCommentListRequest;
import unnamed.GetUserFollowGameTagListRequest;
import unnamed.GetUserInfoRequest;
import unnamed.HasNewFansRequest;

/**
 * 个人主页
 */

public class PersonInfoRequest extends RequestManager {
    private static final String TAG = PersonInfoRequest.class.getSimpleName();

    private EntityDao<Feed> feedDao;
    private EntityDao<PersonInfo> personInfoDao;
    private EntityDao<UserCommentInfo> userCommentDao;
    private EntityDao<LabelInfo> followLabelDao;
    private EntityDao<LabelInfo> gameLabelDao;

    private long uid = 0L;

    // ------------ 用户关注标签相关成员变量 ---------------------------
    private int nextIndex = 0;
    /**
     * Holds the offset of the topic or label page most recently requested; the load methods set it
     * before sending.
     */
    private int index = 0;

    /**
     * The list is synchronized and kept across pages. It is handed to callers by reference in the
     * 255 result, so they see later changes.
     */
    private List<LabelInfo> labelList = Collections.synchronizedList(new ArrayList<LabelInfo>());
    // -----------------------------------------------------------------

    // ----------- 用户评论列表相关成员变量 -----------------------------

    private long commentStartIndex = 0L;
    /**
     * Offset for the next comment page, from the last response. It is set to -1 when a 280 failure
     * carries data.
     */
    private long nextCommentIndex = 0L;
    /**
     * Comment pages accumulate here in memory; only the first page is written to the comment
     * table.
     */
    private List<MyCommentInfo> commentCache = new ArrayList<>();

    // -----------------------------------------------------------------

    public PersonInfoRequest(long uidTmp) {
        uid = uidTmp;
        // The feed, profile and label tables are named with the uid suffix, so each user has
        // separate tables. The comment table is shared by all users and is keyed by uid instead.
        feedDao = new EntityDao<>(Feed.class, Feed.class.getSimpleName() + "_" + uid);
        personInfoDao = new EntityDao<>(PersonInfo.class, PersonInfo.class.getSimpleName() + "_" + uid);
        userCommentDao = new EntityDao<>(UserCommentInfo.class, UserCommentInfo.class.getSimpleName());

        followLabelDao = new EntityDao<>(LabelInfo.class, LabelInfo.class.getSimpleName() + "_" + uid);
        // Game labels use a second table name ("LabelInfogame_" plus the uid), kept apart from the
        // followed-tag table.
        gameLabelDao = new EntityDao<>(LabelInfo.class, LabelInfo.class.getSimpleName() + "game_" + uid);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        // The base class runs first. Each case below then reads the response data, which may be
        // null.
        super.onRequestSuccess(requestType, cmdId, request, response);
        ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);

        switch (cmdId) {
            case 107:
                if (response.getData() != null) {
                    TGetUserInfoRsp getUserInfoRsp = (TGetUserInfoRsp) response.getData();
                    PersonInfo personInfo = new PersonInfo(getUserInfoRsp);
                    // The result is dispatched before the insert. Because the row is keyed by uid,
                    // the insert stores the latest profile for this user.
                    dispatchResult(107, request, personInfo);
                    personInfoDao.insert(personInfo);
                }
                break;

            case 2614:
                ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
                TGetMyTopicRsp topicRsp = (TGetMyTopicRsp) response.getData();
                if (topicRsp != null) {
                    // The topic response overwrites the cursor that the label list also uses.
                    nextIndex = topicRsp.next_index;
                    ArrayList infoList = topicRsp.info_list;

                    ConditionalLog.debug(TAG, "size:" + infoList.size() + ", " + infoList + ", nextIndex:" + nextIndex);

                    List<Feed> gameInfos = Feed.createListByTopicList(infoList);
                    ConditionalLog.debug(TAG, "gameInfos:" + gameInfos);
                    // Results reach the caller before the first-page cache is rewritten.
                    notifyResult(request, gameInfos, nextIndex);

                    // 缓存第一页的数据
                    if (request instanceof GetMyTopicRequest) {
                        GetMyTopicRequest getMyTopicRequest = (GetMyTopicRequest) request;
                        // Only a request for offset 0 rewrites the cache. A null feed list becomes
                        // an empty list, so the clear still leaves an empty table rather than
                        // stale feeds.
                        if (getMyTopicRequest.index == 0) {
                            if (gameInfos == null) {
                                gameInfos = new ArrayList<Feed>();
                            }
                            feedDao.clear();
                            feedDao.insertAll(gameInfos);
                        }
                    }
                } else {
                    ArrayList<Feed> gameInfos = new ArrayList<Feed>();
                    // With no response data, the cursor is set to -1, so hasMore then returns
                    // false. The empty list is dispatched under id 2615.
                    nextIndex = -1;
                    feedDao.insertAll(gameInfos);
                    dispatchResult(2615, request, gameInfos, nextIndex);
                }
                break;

            case 2615:
                ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
                TGetUserCommentListRsp userCommentListRsp = (TGetUserCommentListRsp) response.getData();
                if (userCommentListRsp != null) {
                    nextCommentIndex = userCommentListRsp.next_index;
                    UserCommentInfo userCommentInfo = new UserCommentInfo(uid, userCommentListRsp.comment_list);
                    // The branch depends on the cursor field that refreshUserComments or
                    // loadMoreUserComments set before sending. For example, a first page of 10
                    // with next_index 10 resets the cache to 10 items. A load-more then starts at
                    // 10, and its 10 items make the cache 20.
                    if (commentStartIndex == 0L) {
                        commentCache.clear();
                        commentCache.addAll(userCommentInfo.commentList);
                        // Only the first page is stored, as this uid's row in the shared comment
                        // table.
                        userCommentDao.insert(userCommentInfo);
                    } else {
                        commentCache.addAll(userCommentInfo.commentList);
                    }
                    commentStartIndex = nextCommentIndex;
                    // The caller receives the whole accumulated list under id 280, not just the
                    // new page.
                    dispatchResult(280, request, commentCache, nextCommentIndex);
                }
                break;

            case 255:
                TGetUserFollowGameTagListRsp tagList = (TGetUserFollowGameTagListRsp) response.getData();
                if (tagList != null) {
                    nextIndex = tagList.next_index;
                    // A refresh starts the list over. A load-more appends to the labels already
                    // held.
                    if (labelList != null && requestType == RequestType.Refresh) {
                        labelList.clear();
                    }
                    if (tagList.tag_list != null) {
                        for (int i = 0; i < tagList.tag_list.size(); i++) {
                            LabelInfo labelInfo = new LabelInfo(uid, tagList.tag_list.get(i));
                            labelList.add(labelInfo);
                        }
                        // On refresh the whole list goes to the follow table when the request's
                        // tag type is 1, and to the game table otherwise.
                        if (requestType == RequestType.Refresh) {
                            if (((GetUserFollowGameTagListRequest)request).tagType == 1) {
                                followLabelDao.insertAll(labelList);
                            } else {
                                gameLabelDao.insertAll(labelList);
                            }
                        }
                    }
                    // Passes the shared list and the response's num field.
                    dispatchResult(255, request, labelList, tagList.num);
                }
                break;

            case 865:
                ConditionalLog.debug(TAG, "onRequestSuccess requestType:" + requestType + ", cmdId:" + cmdId);
                if (response != null) {
                    dispatchResult(cmdId, request, (THasNewFansRsp)response.getData());
                }
                break;
        }
    }

    /**
     * Also becomes false after a 2614 response that arrives without data, since that sets
     * nextIndex to -1.
     */
    public boolean hasMore() {
        return nextIndex != -1;
    }

    /**
     * Holds only the first topic page, as cached by the 2614 handler.
     */
    public List<Feed> getCachedFeeds() {
        List<Feed> feedList = feedDao.loadAll();
        ConditionalLog.debug(TAG, "getCacheGameInfoList:" + feedList);
        return feedList;
    }

    /**
     * Returns the first cached row, or null when the table is empty.
     */
    public PersonInfo getPersonInfo() {
        return personInfoDao.loadAll() != null && personInfoDao.loadAll().isEmpty() == false ? personInfoDao.loadAll().get(0) : null;
    }

    /**
     * Reads the follow-label table only; the game-label table is not returned here.
     */
    public List<LabelInfo> getLabelList() {
        List<LabelInfo> labelInfoList = null;
        labelInfoList = followLabelDao.loadAll() != null ? followLabelDao.loadAll() : null;
        return labelInfoList;
    }

    public UserCommentInfo getUserCommentInfo() {
        // Takes this user's row of the shared comment table, keyed by uid.
        return userCommentDao.findById(uid);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        // Every failure reaches notifyError. Commands 280 and 865 also get dispatchError, but only
        // when the failed response carries data.
        super.onRequestFailure(requestType, cmdId, request, response);
        if (response != null) {
            ConditionalLog.debug(TAG, "onRequestFailed Failed:" + requestType + ", cmdId:" + cmdId + "uid:" + uid + "result:" + response.getCode());
            notifyError(request, response.getCode(), response.getMessage());
            switch (cmdId) {
                case 280:
                    TGetUserAllCommentRsp userAllCommentRsp = (TGetUserAllCommentRsp) response.getData();
                    if (userAllCommentRsp != null) {
                        // Stops further comment paging by setting the next comment offset to -1.
                        nextCommentIndex = -1;
                        dispatchError(280, request, response.getCode(), response.getMessage());
                    }
                    break;

                case 865:
                    THasNewFansRsp newFansRsp = (THasNewFansRsp) response.getData();
                    if (newFansRsp != null) {
                        dispatchError(865, request, response.getCode(), response.getMessage());
                    }
            }
        }
    }

    /**
     * The request uses the uid argument, but the response is cached under the uid given to the
     * constructor. Pages hold 30 tags, and tag type 1 is sent.
     */
    public void refreshLabelList(ActivityRequestCallback listener, long uid) {
        index = 0;
        // Tag type 1 is sent, so the 255 handler writes refreshed lists to the follow table.
        GetUserFollowGameTagListRequest request = new GetUserFollowGameTagListRequest(uid, index, 30, 1);
        refreshRequest(request, listener);
    }

    /**
     * The request uses the uid argument; the 107 response is stored in this instance's per-uid
     * profile table.
     */
    public void loadUserInfo(ActivityRequestCallback listener, long uid) {
        GetUserInfoRequest request = new GetUserInfoRequest(uid);
        refreshRequest(request, listener);
    }

    public void loadMoreLabelList(ActivityRequestCallback listener) {
        // Continues from the last nextIndex, which a topic response may also have set.
        index = nextIndex;
        GetUserFollowGameTagListRequest request = new GetUserFollowGameTagListRequest(uid, index, 30, 1);
        loadMoreRequest(request, listener);
    }

    public void refreshMyTopics(ActivityRequestCallback listener) {
        index = 0;
        // Topic pages hold 10 items. Index 0 is what makes the 2614 handler rewrite the feed
        // cache.
        GetMyTopicRequest request = new GetMyTopicRequest(uid, index, 10);
        refreshRequest(request, listener);
    }

    public void loadMoreMyTopics(ActivityRequestCallback listener) {
        // Uses the shared nextIndex, like loadMoreLabelList.
        index = nextIndex;
        GetMyTopicRequest request = new GetMyTopicRequest(uid, index, 10);
        loadMoreRequest(request, listener);
    }

    public void refreshUserComments(ActivityRequestCallback listener) {

        // The cursor must be reset before sending, because the 2615 handler checks it to decide
        // whether to clear the in-memory comment list.
        commentStartIndex = 0;
        GetUserCommentListRequest request = new GetUserCommentListRequest(uid, commentStartIndex, 10);
        refreshRequest(request, listener);
    }

    public void loadMoreUserComments(ActivityRequestCallback listener) {
        // Setting the cursor to a non-zero value makes the 2615 handler append rather than reset.
        commentStartIndex = nextCommentIndex;
        GetUserCommentListRequest request = new GetUserCommentListRequest(uid, commentStartIndex, 10);
        loadMoreRequest(request, listener);
    }

    public void checkNewFans(RequestCallback listener, long uid) {
        // The request uses the uid argument, and the 865 handler dispatches the THasNewFansRsp as
        // it arrived.
        HasNewFansRequest request = new HasNewFansRequest(uid);
        refreshRequest(request, listener);
    }

}
