/*
 * Network and cache gateway for a channel's member list. The request methods build protocol
 * requests sized by PAGE_SIZE and hand them to RequestManager, which reports back through
 * onRequestSuccess or onRequestFailure. For a member-list response, onRequestSuccess builds a
 * ChannelMemberData whose members are grouped into sections. It saves the summary and members to
 * the local database on ThreadPool workers and dispatches the data to the caller. The cache uses
 * two tables: one per channel for member rows, and one per logged-in user for channel summaries.
 * mergeChannelData appends a later page onto data that is already shown.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.util.SparseArray;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberData;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberInfo;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberSection;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserInfo;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoSortUserListRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoUserInfo;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.BibleEntityManagerFactory;
import unnamed.DatabaseUpdates;
import unnamed.OrderedRecord;
import unnamed.SearchPindaoUserRequest;
import unnamed.SetManagerRequest;
import unnamed.SetMemberGagRequest;
import unnamed.SetSearchUserGagRequest;
import unnamed.SetSearchUserManagerRequest;
import unnamed.SortUserListRequest;

public class ChannelMemberRequester extends RequestManager {
    /**
     * Page size for every list and search request; a load-more asks for this many entries starting
     * at the given index.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * 请求频道成员列表
     *
     * @param channelId
     * @param filterType 过滤类型
     * @param callback
     */
    public void requestMemberList(long channelId, int filterType, ActivityRequestCallback callback) {
        // The three list methods differ only in the RequestManager entry point they use and the
        // start index: 0 for a first page, nextIndex for later pages.
        ConditionalLog.debug("jordan", "requestMemberList:" + channelId);
        refreshRequest(new SortUserListRequest(channelId, 0, PAGE_SIZE, filterType), callback);
    }

    public void refreshMemberList(long channelId, int filterType, ActivityRequestCallback callback) {
        ConditionalLog.debug("jordan", "requestMemberList:" + channelId);
        updateRequest(new SortUserListRequest(channelId, 0, PAGE_SIZE, filterType), callback);
    }

    public void loadMoreMemberList(long channelId, int nextIndex, int filterType, ActivityRequestCallback callback) {
        ConditionalLog.debug("jordan", "loadMoreMemberList:" + channelId);
        loadMoreRequest(new SortUserListRequest(channelId, nextIndex, PAGE_SIZE, filterType), callback);
    }

    public void searchMembers(String searchText, long channelId, ActivityRequestCallback callback) {
        // The search text travels with each page request, so loadMoreSearchMembers must receive
        // the same text to continue the same result set.
        refreshRequest(new SearchPindaoUserRequest(searchText, 0, PAGE_SIZE, channelId), callback);
    }

    public void loadMoreSearchMembers(String searchText, int start, long channelId, ActivityRequestCallback callback) {
        loadMoreRequest(new SearchPindaoUserRequest(searchText, start, PAGE_SIZE, channelId), callback);

    }

    /**管理员操作*/
    public void updateMemberRole(long channelId, long userId, int memberType, ActivityRequestCallback callback) {
        updateRequest(new SetManagerRequest(channelId, userId, memberType), callback);
    }

    public DatabaseUpdates<ChannelMemberInfo> getCachedMemberInfo(long channelId) {
        // A factory is created on every call. Each channel id selects its own member table, for
        // example "__channel_members_42" for channel 42.
        BibleEntityManagerFactory dbManager = BibleEntityManagerFactory.create(ComponentContext.getContext());
        return dbManager.query(ChannelMemberInfo.class, buildMemberCacheKey(channelId));
    }

    public DatabaseUpdates<ChannelMemberData> getCachedMemberData() {
        // Summary rows share one table per logged-in user, and rows are looked up by channel id,
        // as CacheLoadTask does with findById.
        BibleEntityManagerFactory dbManager = BibleEntityManagerFactory.create(ComponentContext.getContext());
        return dbManager.query(ChannelMemberData.class, buildChannelInfoCacheKey());
    }

    public static String buildMemberCacheKey(long channelId) {
        return "__channel_members_" + channelId;
    }

    public void loadCachedMemberList(long channelId, ActivityRequestCallback callback) {
        // Returns at once; the read runs on a ThreadPool worker and the result arrives later on
        // the UI thread.
        ThreadPool.execute(new CacheLoadTask(this, channelId, callback));
    }

    public void saveMemberInfo(long channelId, ChannelMemberInfo memberInfo) {
        ThreadPool.execute(new SaveMemberInfoTask(this, channelId, memberInfo));
    }

    public static String buildChannelInfoCacheKey() {
        return "__channel_info_" + LoginManager.getInstance().getCurrentUserId();
    }

    public void saveMemberList(long channelId, List<ChannelMemberInfo> memberList) {
        // Like the other save helpers, this only queues a task, so the write completes after the
        // method returns.
        ThreadPool.execute(new AddMembersTask(this, channelId, memberList));
    }

    @Override
    protected void onRequestSuccess(RequestType sourceRequest, int cmdId, Request request, ProtocolResponse response) {
        // 1206 is the sorted member list and 292 the member search. 1208 and 1220 have no parsed
        // body here; the raw response goes back with the request as an extra trailing argument.
        switch (cmdId) {
        case 1206: {
            TGetPindaoSortUserListRsp rsp = (TGetPindaoSortUserListRsp) response.getData();
            List<ChannelMemberInfo> memberList = null;
            // A null body or null user list leaves memberList null. Grouping then returns null
            // sections, and saveMemberList writes nothing.
            if (null != rsp && null != rsp.vUserList) {
                memberList = new ArrayList<ChannelMemberInfo>();
                ChannelMemberInfo memberInfo;
                for (TPindaoUserInfo pindaoUserInfo : rsp.vUserList) {
                    memberInfo = new ChannelMemberInfo();
                    // Each entry is mapped field by field, and the user id is read from the nested
                    // userInfo, so that object must be present.
                    memberInfo.userId = pindaoUserInfo.userInfo.uid;
                    memberInfo.userInfo = pindaoUserInfo.userInfo;
                    memberInfo.level = pindaoUserInfo.iLevel;
                    memberInfo.owner = pindaoUserInfo.bIsPindaoOwner;
                    memberInfo.gag = pindaoUserInfo.bIsGag;
                    memberInfo.isAdmin = pindaoUserInfo.bIsPindaoManager;
                    memberInfo.lastWriteTime = pindaoUserInfo.iLastWriteTime;
                    memberInfo.groupTag = pindaoUserInfo.sGroupTag;
                    memberInfo.groupId = pindaoUserInfo.iGroupId;
                    memberInfo.levelDesc = pindaoUserInfo.sLevelDesc;

                    memberList.add(memberInfo);
                }
            }

            List<ChannelMemberSection> sessionList = groupMembersBySection(memberList);

            ChannelMemberData channelData = parseChannelData(request, response);
            channelData.sectionList = sessionList;

            // Both saves are queued on background threads, and dispatch does not wait for them, so
            // the cache can briefly lag behind what the screen shows.
            saveChannelData(channelData);
            // The cast assumes 1206 responses only come from SortUserListRequest.
            saveMemberList(((SortUserListRequest) request).getPindaoId(), memberList);

            dispatchResult(cmdId, request, channelData);

            break;
        }

        case 292: {
            SearchPindaoUserRsp userRsp = (SearchPindaoUserRsp) response.getData();
            // A null search body dispatches nothing, so the caller gets no result callback for it.
            if (userRsp != null) dispatchResult(cmdId, request, userRsp);
            break;
        }

        case 1208:
            dispatchResult(cmdId, request, response, request);
            break;
        case 1220:
            dispatchResult(cmdId, request, response, request);
            break;
        }
    }

    public void setMemberGag(long channelId, ChannelMemberInfo userInfo, ActivityRequestCallback callback) {
        updateRequest(new SetMemberGagRequest(channelId, userInfo), callback);
    }

    public void addAdmin(long channelId, SearchPindaoUserInfo userInfo, ActivityRequestCallback callback) {
        updateRequest(new SetSearchUserGagRequest(channelId, userInfo), callback);
    }

    public void setMemberGagWithDuration(long channelId, SearchPindaoUserInfo userInfo, int duration, ActivityRequestCallback callback) {
        updateRequest(new SetSearchUserManagerRequest(channelId, duration, userInfo), callback);
    }

    @Override
    protected void onRequestFailure(RequestType sourceRequest, int cmdId, Request request, ProtocolResponse response) {
        // Every failure, whatever its cmdId, is reported through notifyError with the server's
        // code and message.
        notifyError(request, response.getCode(), response.getMessage());
    }

    /**
     * Overwrites __order__ in place with each element's index and returns the same list. Elements
     * that are not OrderedRecord are skipped, and null returns null. For example, members [a, b,
     * c] get orders 0, 1 and 2.
     */
    final List assignMemberOrder(List memberList) {
        if (null != memberList) {
            Object member;
            for (int i = 0; i < memberList.size(); i++) {
                member = memberList.get(i);
                if (member instanceof OrderedRecord) {
                    ((OrderedRecord) member).__order__ = i;
                }
            }
        }

        return memberList;
    }

    /**
     * Buckets members by groupId and keeps sections in the order their group first appears. Each
     * section's title comes from the first member seen in that group. For example, groupIds 3, 1,
     * 3 give [section 3: m0, m2] and [section 1: m1]. Null input returns null, and an empty list
     * returns an empty list.
     */
    public List<ChannelMemberSection> groupMembersBySection(List<ChannelMemberInfo> memberList) {
        List<ChannelMemberSection> sectionList = null;
        ChannelMemberSection section;
        if (null != memberList) {
            SparseArray<ChannelMemberSection> sparseArray = new SparseArray<ChannelMemberSection>();
            sectionList = new ArrayList<ChannelMemberSection>();
            for (ChannelMemberInfo member : memberList) {
                section = sparseArray.get(member.groupId);
                if (null == section) {
                    section = new ChannelMemberSection();
                    section.members = new ArrayList<ChannelMemberInfo>();
                    section.title = member.groupTag;
                    section.sectionId = member.groupId;

                    sectionList.add(section);
                    sparseArray.put(member.groupId, section);
                }

                section.members.add(member);
            }
        }

        return sectionList;
    }

    private void saveChannelData(ChannelMemberData channelData) {
        ThreadPool.execute(new SaveChannelDataTask(this, channelData));
    }

    /**
     * 合并频道信息的列表。
     * target指分页情况下已经加载好的数据，source指分页加载的增量数据。
     * @param target 已有的频道数据
     * @param source 需要被合并的频道数据
     */
    public void mergeChannelData(ChannelMemberData target, ChannelMemberData source) {
        // A missing side or a missing section list on either side leaves target unchanged.
        if (target == null || source == null || target.sectionList == null || source.sectionList == null) return;

        // The scalar fields always take the incoming page's values, so nextIndex advances to what
        // the latest response reported.
        target.channelId = source.channelId;
        target.channelUserCount = source.channelUserCount;
        target.isAdmin = source.isAdmin;
        target.isOwner = source.isOwner;
        target.nextIndex = source.nextIndex;

        boolean found = false;
        // Each source section's members are appended to every target section with the same id; an
        // unmatched source section object is added to target as is. For example, target [A: a1]
        // merged with source [A: a2, B: b1] becomes [A: a1, a2] and [B: b1].
        for (ChannelMemberSection fromSection : source.sectionList) {
            found = false;
            for (ChannelMemberSection toSection : target.sectionList) {
                if (toSection.matchesId(fromSection.sectionId)) {
                    toSection.members.addAll(fromSection.members);

                    found = true;
                }
            }

            if (!found) {
                target.sectionList.add(fromSection);
            }
        }
    }

    /**
     * Requires a SortUserListRequest. A null response body leaves the response fields at their defaults.
     */
    private ChannelMemberData parseChannelData(Request request, ProtocolResponse response) {
        ChannelMemberData channelData = new ChannelMemberData();
        TGetPindaoSortUserListRsp rsp = (TGetPindaoSortUserListRsp) response.getData();
        SortUserListRequest tRequest = (SortUserListRequest) request;
        // The channel id comes from the request rather than the body, so it is set even when the
        // body is null.
        channelData.channelId = tRequest.getPindaoId();
        if (null != rsp) {
            channelData.channelUserCount = rsp.iPindaoUserCount;
            channelData.isAdmin = rsp.bisPindaoManager;
            channelData.isOwner = rsp.bisPindaoOwner;
            channelData.nextIndex = rsp.iNextIndex;
        }

        return channelData;
    }
}
