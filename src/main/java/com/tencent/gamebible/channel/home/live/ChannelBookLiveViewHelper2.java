/*
 * Manages one channel's live-program booking by sending program, subscribe, unsubscribe, status
 * and type-info requests through RequestManager. Its success handler turns each reply into a
 * ChannelLiveBookInfo or a boolean and dispatches it to the caller's callback. The booking record
 * is kept in an EntityDao cache named per channel. The subscription switch lives in
 * SharedPreferences named by user and channel. Changing the switch posts a "ChannelLive" event
 * with what 1 or 2 and the channel id, which listeners use to redraw.
 */
package com.tencent.gamebible.channel.home.live;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoProgramRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoTypeInfoRsp;
import com.tencent.gamebible.jce.GameBible.TGetSubscribeShowGirlStatusRsp;
import com.tencent.gamebible.login.LoginManager;

import java.util.List;

import unnamed.EntityDao;
import unnamed.PreferenceHelper;

/**
 * 频道直播预约打开管理类
 */
public class ChannelBookLiveViewHelper2 extends RequestManager {
    /**
     * Holds the last record taken from the server reply or the cache; both close() and the 4012
     * branch read its beClosed flag.
     */
    private ChannelLiveBookInfo bookInfo;
    private final EntityDao<ChannelLiveBookInfo> bookCache;
    private SharedPreferences preferences;
    /**
     * In-memory copy of the stored switch, relied on once the preferences object has been opened.
     */
    private boolean liveSwitch = false;
    /**
     * Both response handlers check this first; this class itself only ever sets it to false.
     */
    private boolean destroyed = false;
    private long channelId = 0;
    /**
     * Bound to the looper of the thread that constructs the helper.
     */
    Handler handler = new LiveHelperHandler(this, Looper.myLooper());

    public ChannelBookLiveViewHelper2(long channelId) {
        destroyed = false;
        // Stores the absolute value, so -42 and 42 both send id 42 to the server.
        if (channelId > 0)
            this.channelId = channelId;
        else
            this.channelId = 0 - channelId;
        // One cache table per constructor argument, named "livebook_" plus that argument.
        bookCache = new EntityDao<>(ChannelLiveBookInfo.class, "livebook_" + channelId, true);
    }

    /**
     * The reply arrives in onRequestSuccess under 4012, which builds, caches and dispatches the
     * record.
     */
    public void loadProgram(ActivityRequestCallback<ChannelLiveBookInfo> callback) {
        refreshRequest(new PindaoProgramRequest(channelId), callback);
    }

    /**
     * On success, the 4013 or 4014 branch flips the stored switch and dispatches the new state
     * together with the channel id.
     */
    public void setSubscribed(boolean subscribe, ActivityRequestCallback<Boolean> callback) {
        if (subscribe)
            refreshRequest(new SubscribeShowGirlRequest(channelId), callback);
        else
            refreshRequest(new UnsubscribeShowGirlRequest(channelId), callback);
    }

    /**
     * The 4015 reply sets the switch to the server's is_follow value, which also posts the
     * ChannelLive event.
     */
    public void loadShowGirlStatus(ActivityRequestCallback<Boolean> callback) {
        refreshRequest(new ShowGirlStatusRequest(channelId), callback);
    }

    /**
     * On success, the reply's isVipPindao flag is dispatched under 2056.
     */
    public void loadTypeInfo(ActivityRequestCallback<Boolean> callback) {
        refreshRequest(new PindaoTypeInfoRequest(channelId), callback);
    }

    /**
     * Writes the closed flag to the cache so that getBookInfo later returns the record still
     * closed; with no record loaded, nothing is written.
     */
    public void close() {
        if (bookInfo != null) {
            bookInfo.beClosed = true;
            bookCache.update(bookInfo);
        }
    }

    /**
     * The first cached row replaces the field; an empty or null list leaves the previous field
     * value in place.
     */
    public ChannelLiveBookInfo getBookInfo() {
        if (bookCache != null) {
            List<ChannelLiveBookInfo> vvv = bookCache.loadAll();
            if(vvv != null && vvv.size() >= 1) {//FIXME 这句判断不要删掉，不然程序会崩溃
                bookInfo = vvv.get(0);
            }
        }

        return bookInfo;
    }

    /**
     * The preference is read only while no SharedPreferences object exists; getPreferences then
     * opens it, so later calls return the field that setSwitchOn keeps current.
     */
    public boolean isSwitchOn() {
        if (preferences == null) {
            liveSwitch = getPreferences().getBoolean("channle_live_switch", false);
        }
        return liveSwitch;
    }

    public void setSwitchOn(boolean switchon) {
        // apply() writes in the background, so the field is set at once and isSwitchOn sees the
        // new value immediately.
        getPreferences().edit().putBoolean("channle_live_switch", switchon).apply();
        liveSwitch = switchon;
        // what 1 means on and 2 means off; LiveEventListener matches these values together with
        // the channel id.
        if (switchon)
            EventCenter.getInstance().post("ChannelLive", 1, channelId);
        else
            EventCenter.getInstance().post("ChannelLive", 2, channelId);
    }

    private SharedPreferences getPreferences() {
        if (preferences == null) {
            // The name joins the decimal digits of the user id and the channel id, so user 12 and
            // channel 34 give "1234".
            preferences = PreferenceHelper.getNamedPreferences(ComponentContext.getContext(), String.format("%d%d", LoginManager.getInstance().getCurrentUserId(), channelId));
        }
        return preferences;
    }

    private void cacheBookInfo(ChannelLiveBookInfo _info) {
        if (bookCache != null) {
            // Clearing first means the cache's first entry, which getBookInfo reads, is this
            // record.
            bookCache.clear();
            bookCache.update(_info);
        }
    }

    @Override
    protected void onRequestSuccess(RequestType type, int requestCode, Request request, ProtocolResponse response) {
        if (destroyed)
            return;
        if (request == null || response == null)
            return;
        // The codes match what each request class passes to JceRequest: 4012 program, 4013
        // subscribe, 4014 unsubscribe, 4015 status, 2056 type info.
        switch (requestCode) {
            case 4012:
                if (response.getData()!=null && response.getData() instanceof TGetPindaoProgramRsp) {
                    TGetPindaoProgramRsp rsp = (TGetPindaoProgramRsp) response.getData();
                    if (rsp != null) {
                        PindaoProgramRequest req = (PindaoProgramRequest)request;
                        ChannelLiveBookInfo _tmp = new ChannelLiveBookInfo(req.pindaoId, rsp);
                        // A refresh for the same stream and time window keeps the user's earlier
                        // close. For example, stream 7 running from 1000 to 2000 stays closed,
                        // while a change in any of these three values reopens it.
                        if (bookInfo != null && bookInfo.beClosed) {
                            if (_tmp.streamid == bookInfo.streamid && _tmp.startTime == bookInfo.startTime && _tmp.endTime == bookInfo.endTime)
                                _tmp.beClosed = true;
                        }
                        bookInfo = _tmp;
                    } else
                        bookInfo = null;
                }
                else
                    bookInfo = null;
                cacheBookInfo(bookInfo);
                dispatchResult(requestCode, request, bookInfo);
                break;
            case 4013:
                setSwitchOn(true);
                dispatchResult(requestCode, request, true, channelId);
                break;
            case 4014:
                setSwitchOn(false);
                dispatchResult(requestCode, request, false, channelId);
                break;
            case 4015:
                // A reply without a status payload dispatches nothing, so the callback gets
                // neither a result nor an error.
                if (response.getData()!=null && response.getData() instanceof TGetSubscribeShowGirlStatusRsp) {
                    TGetSubscribeShowGirlStatusRsp rsp = (TGetSubscribeShowGirlStatusRsp) response.getData();
                    setSwitchOn(rsp.is_follow);
                    dispatchResult(requestCode, request, rsp.is_follow);
                }
                break;
            case 2056:
                if (response.getData()!=null && response.getData() instanceof TGetPindaoTypeInfoRsp) {
                    TGetPindaoTypeInfoRsp rsp = (TGetPindaoTypeInfoRsp) response.getData();
                    dispatchResult(requestCode, request, rsp.isVipPindao);
                }
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int requestCode, Request request, ProtocolResponse response) {
        if (destroyed)
            return;
        if (request == null || response == null)
            return;
        // Each known code forwards the server's code and message to the request's callback; other
        // codes are ignored.
        switch (requestCode) {

            case 4012:
                dispatchError(requestCode, request, response.getCode(), response.getMessage());
                break;
            case 4013:
                dispatchError(requestCode, request, response.getCode(), response.getMessage());
                break;
            case 4014:
                dispatchError(requestCode, request, response.getCode(), response.getMessage());
                break;
            case 4015:
                dispatchError(requestCode, request, response.getCode(), response.getMessage());
                break;
            case 2056:
                dispatchError(requestCode, request, response.getCode(), response.getMessage());
                break;
        }
    }
}
