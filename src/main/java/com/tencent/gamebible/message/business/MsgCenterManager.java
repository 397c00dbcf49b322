/*
 * Holds the per-user interactive-message state and turns server responses into results for
 * callers. Sync, has-new and history requests start from the MaxSeq row stored for the current
 * user. A successful sync (300) remembers its highest seq and list, and setTabInto(false) later
 * saves them and reports the seq, so a sync must succeed before the page is left for anything to
 * be stored. The new count (303) is kept for RedDotManager and lights the dot only while the
 * interactive page is not open.
 */
package com.tencent.gamebible.message.business;

import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TDelMsgRsp;
import com.tencent.gamebible.jce.GameBible.TGetHasNewMsgRsp;
import com.tencent.gamebible.jce.GameBible.TGetHistoryMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TGetNewMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TMsgInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.message.data.MaxSeq;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.data.SystemMsgBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DelMsgRequest;
import unnamed.EntityDao;
import unnamed.HasNewMsgRequest;
import unnamed.HistoryMsgListRequest;
import unnamed.NewMsgListRequest;
import unnamed.ReportReceivedMaxMsgSeqRequest;
import unnamed.SystemHistoryMsgListRequest;
import unnamed.WnsPushListener;

/**
 * 消息中心: interactive messages (sync 300, history 301, delete 302, new count 303, read mark
 * 307), the system message history (306) and the new-message push 10001.
 */
public class MsgCenterManager extends RequestManager implements WnsPushListener {

    /**
     * The message tab's inner pages; the ordinal is the page index.
     */
    public enum MsgTab {
        TAB_CHAT, TAB_INTERATIVE, TAB_NONE
    }

    /**
     * The volatile field lets the double check in getInstance hand out only a fully built
     * instance.
     */
    private static volatile MsgCenterManager instance;

    private final EntityDao<MaxSeq> maxSeqCache = new EntityDao<MaxSeq>(MaxSeq.class);
    private final EntityDao<SystemMsgBean> systemMsgCache = new EntityDao<SystemMsgBean>(SystemMsgBean.class);

    /**
     * Stays TAB_NONE until a caller sets a page, and reset returns it here.
     */
    private MsgTab currentTab = MsgTab.TAB_NONE;
    /**
     * RedDotManager.computeNewMsgType reads this, so it decides whether the interactive dot shows.
     */
    private int newInteractiveNum;
    private boolean tabInto;
    /**
     * NewSystemMsgManager sets this after each system new-message response and pulls from it on
     * its push.
     */
    private long systemEndSeq;
    /** Highest seq of the last sync and the messages it brought, saved when the tab is left. */
    private long receivedMaxSeq;
    /**
     * Null until the first sync that brings at least one message.
     */
    private List<MsgInfo> receivedMsgs;

    private MsgCenterManager() {
    }

    public static MsgCenterManager getInstance() {
        if (instance == null) {
            synchronized (MsgCenterManager.class) {
                if (instance == null) {
                    instance = new MsgCenterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears only the in-memory session state; the MaxSeq and system rows in the caches are kept.
     */
    public void reset() {
        currentTab = MsgTab.TAB_NONE;
        newInteractiveNum = 0;
        tabInto = false;
        receivedMaxSeq = 0;
        receivedMsgs = null;
    }

    public MsgTab getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(MsgTab tab) {
        currentTab = tab;
    }

    public int getNewInteractiveNum() {
        return newInteractiveNum;
    }

    public void setNewInteractiveNum(int num) {
        newInteractiveNum = num;
    }

    public long getSystemEndSeq() {
        return systemEndSeq;
    }

    public void setSystemEndSeq(long seq) {
        systemEndSeq = seq;
    }

    /**
     * Leaving the interactive page marks what was received as read: the max seq is saved with
     * the list and reported to the server.
     */
    public void setTabInto(boolean into) {
        tabInto = into;
        // Nothing is stored while entering, or when no sync has brought messages; receivedMaxSeq
        // is not cleared here, so leaving again saves and reports the same seq again.
        if (!into && receivedMaxSeq > 0) {
            MaxSeq data = new MaxSeq();
            data.uid = LoginManager.getInstance().getCurrentUserId();
            data.maxSeq = receivedMaxSeq;
            data.list = receivedMsgs;
            maxSeqCache.update(data);
            // A null callback: the report's response only reaches onRequestSuccess and its default
            // case.
            addRequest(new ReportReceivedMaxMsgSeqRequest(receivedMaxSeq), null);
        }
    }

    public MaxSeq getMaxSeq() {
        // Keyed by the current user id, so it can return null for a user with no saved read mark.
        return maxSeqCache.findById(LoginManager.getInstance().getCurrentUserId());
    }

    public SystemMsgBean getSystemMsg() {
        return systemMsgCache.findById(LoginManager.getInstance().getCurrentUserId());
    }

    public void requestMsgSync(boolean padWithHistoryMsg, RequestCallback<?> callback) {
        MaxSeq data = getMaxSeq();
        // With no saved row the sync starts from seq 0.
        refreshRequest(new NewMsgListRequest(data != null ? data.maxSeq : 0L, padWithHistoryMsg), callback);
    }

    public void requestHasNewMsg(long seq, RequestCallback<?> callback) {
        refreshRequest(new HasNewMsgRequest(seq), callback);
    }

    /**
     * The page of interactive messages older than endSeq.
     */
    public void loadHistoryMsgs(long endSeq, RequestCallback<?> callback) {
        loadMoreRequest(new HistoryMsgListRequest(endSeq), callback);
    }

    public void deleteMsgs(ArrayList<Long> seqs, RequestCallback<?> callback) {
        deleteRequest(new DelMsgRequest(seqs), callback);
    }

    /**
     * The page of system messages older than endSeq; 0 asks for the newest page.
     */
    public void requestHistoryMsgs(long endSeq, RequestCallback<?> callback) {
        loadMoreRequest(new SystemHistoryMsgListRequest(endSeq), callback);
    }

    @Override
    public void onPushData(int cmdID, byte[] pushData) {
        // New interactive messages: ask how many are new since the last read mark.
        MaxSeq data = getMaxSeq();
        // The push's command and payload are not read; the count comes back in case 303 with no
        // callback.
        requestHasNewMsg(data != null ? data.maxSeq : 0L, null);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 300: {
                TGetNewMsgListRsp rsp = (TGetNewMsgListRsp) response.getData();
                List<MsgInfo> list = toMsgInfos(rsp != null ? rsp.msg_info_list : null);
                if (!list.isEmpty()) {
                    // Takes the larger of the server's max seq and the first message's seq:
                    // max_seq 120 with a first seq of 118 gives 120, and max_seq 0 with 118 gives
                    // 118.
                    receivedMaxSeq = Math.max(rsp.max_seq, list.get(0).seq);
                    receivedMsgs = list;
                }
                dispatchResult(cmd, request, list);
                break;
            }
            case 301: {
                TGetHistoryMsgListRsp rsp = (TGetHistoryMsgListRsp) response.getData();
                // The extra result is true unless the server marks the end; a missing body also
                // gives true.
                dispatchResult(cmd, request, toMsgInfos(rsp != null ? rsp.msg_info_list : null),
                        rsp == null || !rsp.is_end);
                break;
            }
            case 302: {
                TDelMsgRsp rsp = (TDelMsgRsp) response.getData();
                // A missing body is reported as 0.
                dispatchResult(cmd, request, rsp != null ? rsp.ret : 0);
                break;
            }
            case 303: {
                TGetHasNewMsgRsp rsp = (TGetHasNewMsgRsp) response.getData();
                // A missing body counts as no new messages.
                newInteractiveNum = rsp != null ? rsp.new_msg_num : 0;
                // While the interactive page is open the dot is not lit, but the count is still
                // stored and dispatched.
                if (!tabInto) {
                    RedDotManager.getInstance().dispatchNewMsg(RedDotManager.WnsNewMsgType.Interative, newInteractiveNum);
                }
                dispatchResult(cmd, request, newInteractiveNum);
                break;
            }
            default:
                // Other commands, such as the system history and the read-mark report, pass the
                // raw response data on.
                dispatchResult(cmd, request, response.getData());
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int cmd, Request request, ProtocolResponse response) {
        // Every failure is forwarded with the response's code and message, whatever the command.
        dispatchError(cmd, request, response.getCode(), response.getMessage());
    }

    /**
     * Returns an empty list, never null, for a missing list, so callers can test isEmpty.
     */
    private static List<MsgInfo> toMsgInfos(List<TMsgInfo> items) {
        List<MsgInfo> list = new ArrayList<MsgInfo>();
        if (items != null) {
            for (TMsgInfo item : items) {
                list.add(new MsgInfo(item));
            }
        }
        return list;
    }
}
