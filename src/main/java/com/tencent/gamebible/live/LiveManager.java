/*
 * Process-wide singleton holding live-session state: the tv id, the current and previous agenda
 * items, agenda and tv info, and the latest stream address. It sends room enter and exit, sticker
 * erase and sticker consume requests through RequestManager. It fetches the stream address over
 * HTTP using StreamInfoHttpCallback, which stores the parsed result in streamInfo and
 * isStreamAvailable and then notifies streamInfoListeners. Agenda listeners hear when the current
 * item's stream changes. reset clears the listeners and state and drops the instance, so the next
 * getInstance call builds a fresh manager.
 */
package com.tencent.gamebible.live;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.ComponentContext;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TConsumeStickerReq;
import com.tencent.gamebible.jce.GameBible.TEnterRoomReq;
import com.tencent.gamebible.jce.GameBible.TExitRoomReq;
import com.tencent.gamebible.jce.GameBible.TLiveChatStickerErase;
import com.tencent.gamebible.jce.GameBible.TLiveTVInfo;
import com.tencent.gamebible.jce.GameBible.TStickerEraseReq;
import com.tencent.gamebible.jce.GameBible.TStickerPoint;
import com.tencent.gamebible.live.agenda.AgendaData;
import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.live.agenda.LiveStreamInfo;
import com.tencent.gamebible.live.host.StickerEraseParams;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.HttpLoader;
import unnamed.LegacyLog;

/**
 * 直播相关的方法<p/>
 */
public class LiveManager extends RequestManager{
    static final String TAG = LiveManager.class.getSimpleName();
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile LiveManager sInstance;
    private static byte[] lock = new byte[1];
    private long tvId;
    private AgendaItem currentAgendaInfo;
    private AgendaItem previousAgendaInfo;
    private AgendaData agendaState;
    private TLiveTVInfo tvInfo;
    /**
     * 当前节目变化时的回调
     */
    public interface AgendaChangeListener
    {
        void onAgendaChanged();
    }

    /**
     * 直播流信息收到回调
     */
    public interface StreamInfoListener {
        void onStreamInfo(String streamId, LiveStreamInfo streamInfo);
    }

    private boolean loading = false;
    /**
     * Written by StreamInfoHttpCallback on each successful fetch, and read by the notify runnables
     * and getCurrentStreamType.
     */
    LiveStreamInfo streamInfo;
    /**
     * Package-visible so the notify runnables can iterate it; entries are added through
     * addStreamInfoListener, which skips null and duplicates.
     */
    ArrayList<StreamInfoListener> streamInfoListeners = new ArrayList<StreamInfoListener>();

    private ArrayList<AgendaChangeListener> agendaListeners = new ArrayList<AgendaChangeListener>();

    private LiveManager() {
    }

    public static LiveManager getInstance() {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new LiveManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 清除各项信息
     */
    public void reset() {
        // Listeners are cleared before the agenda item is set to null, so the change notification
        // that setCurrentAgendaInfo fires reaches no one.
        agendaListeners.clear();
        setCurrentAgendaInfo((AgendaItem)null);
        setTvInfo((TLiveTVInfo)null);
        streamInfoListeners.clear();
        loading = false;
        // Dropping the instance makes the next getInstance call return a new manager with default
        // fields.
        clearInstance();
    }

    private static void clearInstance()
    {
        sInstance = null;
    }

    public void addStreamInfoListener(StreamInfoListener streamInfoListener) {
        if (streamInfoListener != null && !streamInfoListeners.contains(streamInfoListener)) {
            streamInfoListeners.add(streamInfoListener);
        }
    }

    @Deprecated
    public void registerAgendaListener(AgendaChangeListener agendaChangeListener) {
        addAgendaListener(agendaChangeListener);
    }

    public void addAgendaListener(AgendaChangeListener agendaListener)
    {
        if(agendaListener!=null && agendaListeners!=null && !agendaListeners.contains(agendaListener))
        {
            agendaListeners.add(agendaListener);
        }
    }

    public void setTvId(long tvId) {
        this.tvId = tvId;
    }

    public long getTvId() {
        return tvId;
    }

    public void setCurrentAgendaInfo(AgendaItem currentAgendaInfo) {
        // The old item becomes previousAgendaInfo before the new one is stored, so
        // getPreviousAgendaInfo returns the value that was last replaced.
        this.previousAgendaInfo = this.currentAgendaInfo;
        this.currentAgendaInfo = currentAgendaInfo;
        ConditionalLog.debug(TAG, "setCurrentAgendaInfo:"+currentAgendaInfo);
        // Listeners fire when either item is null or the two stream ids differ. For example,
        // replacing stream "a" with another item on stream "a" fires nothing, while "a" to "b",
        // "a" to null, or the first item after null each fire. When both items exist, the new
        // item's streamId must be non-null, since equals is called on it.
        if (previousAgendaInfo != null && currentAgendaInfo!=null && !currentAgendaInfo.streamId.equals(previousAgendaInfo.streamId)
                || currentAgendaInfo==null || previousAgendaInfo==null) {
            for (AgendaChangeListener listener : agendaListeners) {
                if (listener != null) {
                    listener.onAgendaChanged();
                }
            }
        }
    }

    public AgendaItem getPreviousAgendaInfo() {
        return previousAgendaInfo;
    }

    public AgendaItem getCurrentAgendaInfo() {
        return currentAgendaInfo;
    }

    public void setAgendaState(AgendaData agendaState) {
        this.agendaState = agendaState;
    }

    public AgendaData getAgendaState() {
        return agendaState;
    }

    /**
     * Returns an empty string, not null, when there is no current item; a null streamId on a
     * current item is passed through as null.
     */
    public String getCurrentStreamId() {
        String streamId = "";
        if (currentAgendaInfo != null) {
            ConditionalLog.debug(TAG, "current stream id:" + currentAgendaInfo.streamId);
            streamId = currentAgendaInfo.streamId;
        } else {
            ConditionalLog.debug(TAG, "current stream id:" + streamId);
        }
        return streamId;
    }

    /**
     * Returns 0 when there is no current item or the item has no user info.
     */
    public long getCurrentUserId() {
        return currentAgendaInfo != null && currentAgendaInfo.userInfo != null ? currentAgendaInfo.userInfo.userId : 0;
    }

    public int getCurrentAppId() {
        return currentAgendaInfo != null ? currentAgendaInfo.appId : 0;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isCurrentStreamLive() {
        return currentAgendaInfo != null ? currentAgendaInfo.isSticker : false;
    }

    /**
     * 0 for a landscape stream (shown in a 16:9 box), 1 for a portrait one (full screen); 0 until
     * a stream address has come.
     */
    public int getCurrentStreamType() {
        return streamInfo != null && streamInfo.height > streamInfo.width ? 1 : 0;
    }

    public void setLoading(boolean isInLiveAgenda) {
        this.loading = isInLiveAgenda;
    }

    public void setTvInfo(TLiveTVInfo tvInfo) {
        this.tvInfo = tvInfo;
    }

    public TLiveTVInfo getTvInfo() {
        return tvInfo;
    }

    boolean isStreamAvailable = false;

    public boolean isStreamAvailable() {
        return isStreamAvailable;
    }

    /**
     * Sends a custom beacon event under the category "live_video". The caller's key and value are
     * set last, so a key of stream_id, tv_id or net_type replaces the built-in value.
     */
    public static void report(String eventId, String key, String value) {
        ConditionalLog.debug(TAG, String.format("report eventId:%1$s,key:%2$s,value:%3$s", eventId, key, value));
        Properties p = buildReportProperties(key, value);
        AccessReportManager.getBeaconReporter().reportCustomEventProps("live_video", eventId, p);
    }

    /**
     * For example, key "result" with value "ok" yields stream_id, tv_id, net_type and result=ok. A
     * null network type becomes an empty string, and key and value must be non-null because
     * Properties rejects nulls.
     */
    private static Properties buildReportProperties(String key, String value) {
        String curApn = NetworkUtil.getNetworkType(ComponentContext.getContext());
        Properties properties = new Properties();
        String streamId = getInstance().getCurrentStreamId();
        properties.setProperty("stream_id", streamId == null ? "" : streamId);
        properties.setProperty("tv_id", "" + getInstance().getTvId());
        properties.setProperty("net_type", curApn == null ? "" : curApn);
        properties.setProperty(key, value);
        return properties;
    }

    /**
     * 进房请求
     */
    private class EnterRoomRequest extends JceRequest
    {

        public EnterRoomRequest()
        {
            super(4010);
        }

        @Override
        protected JceStruct getBody()
        {
            TEnterRoomReq req = new TEnterRoomReq();
            // tvId is read from the manager when the body is built for command 4010, not when the
            // request object is created.
            req.tvId = tvId;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass()
        {
            return null;
        }
    }

    public void sendEnterRoomRequest()
    {
        refreshRequest(new EnterRoomRequest(), null);
    }

    /**
     * 退房请求
     */
    private class ExitRoomRequest extends JceRequest {
        public ExitRoomRequest() {
            super(4011);
        }

        @Override
        protected JceStruct getBody() {
            TExitRoomReq req = new TExitRoomReq();
            // Like the enter request, command 4011 reads the manager's tvId at body-build time.
            req.tvId = tvId;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return null;
        }
    }

    public void sendExitRoomRequest() {
        refreshRequest(new ExitRoomRequest(), null);
    }

    /**
     * 擦除贴纸的信息
     */
    private static class StickerEraseRequest extends JceRequest {
        private long tvId;
        private long roomId;
        private TLiveChatStickerErase eraseInfo;

        /**
         * Command 4202. Unlike the room requests, this static class copies tvId and roomId at
         * construction, so later setTvId calls do not affect it.
         */
        public StickerEraseRequest(long tvId, long roomId, TLiveChatStickerErase eraseInfo) {
            super(4202);
            this.tvId = tvId;
            this.roomId = roomId;
            this.eraseInfo = eraseInfo;
        }

        @Override
        protected JceStruct getBody() {
            TStickerEraseReq req = new TStickerEraseReq();
            req.tvId = tvId;
            req.roomId = roomId;
            req.eraseInfo = eraseInfo;
            return req;		}

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return null;
        }
    }

    /**
     * 擦除贴纸
     * @param tvId 直播的ID
     * @param roomId 房间号
     * @param si 贴纸的ID、宽、高
     * @param line 路线
     * @param bErase 擦除标志
     */
    public void sendEraseStickerRequest(long tvId, long roomId, StickerEraseParams si, ArrayList<TStickerPoint> line, boolean bErase)
    {
        // A null sticker or line drops the request with only a debug log; nothing tells the caller
        // it failed.
        if(si==null || line==null)
        {
            LegacyLog.debug(TAG, "sendEraseStickerRequest fail for empty parameter. si:"+si+",line:"+line );
            return;
        }
        TLiveChatStickerErase sendEntity = new TLiveChatStickerErase();
        sendEntity.id = si.id;
        sendEntity.type = si.type;
        //宽
        sendEntity.len = si.width;
        //高
        sendEntity.high = si.height;
        sendEntity.line = line;
        sendEntity.bErase = bErase;
        refreshRequest(new StickerEraseRequest(tvId, roomId, sendEntity), null);
    }

    /**
     * 贴纸消费请求
     */
    private static class ConsumeStickerRequest extends JceRequest {
        private long tvId;
        private long id;
        private int stickerType;
        private String streamId;

        /**
         * Command 4104; each field is copied at construction and written directly into
         * TConsumeStickerReq.
         */
        public ConsumeStickerRequest(long tvId, long id, int stickerType, String streamId) {
            super(4104);
            this.tvId = tvId;
            this.id = id;
            this.stickerType = stickerType;
            this.streamId = streamId;
        }

        @Override
        protected JceStruct getBody() {
            TConsumeStickerReq req = new TConsumeStickerReq();
            req.tvId = tvId;
            req.id = id;
            req.stickerType = stickerType;
            req.streamId = streamId;
            return req;		}

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return null;
        }
    }

    /**
     * 贴纸消费的请求
     * @param tvId 直播的ID
     * @param id 贴纸的ID
     * @param streamId 当前直播的节目ID
     */
    public void sendConsumeStickerRequest(long tvId, long id,int stickerType, String streamId)
    {
        refreshRequest(new ConsumeStickerRequest(tvId, id,stickerType, streamId), null);
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        // Successful replies are only logged; no state in this manager changes.
        ConditionalLog.debug(TAG, String.format("onRequestSucessed cmd:%1$s", cmdId));
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {

    }

    public void fetchStreamInfoDelayed(long delay)
    {
        // The runnable calls fetchStreamInfo when it runs, so it uses whichever agenda item is
        // current then, not the one current at posting time.
        ThreadPool.postDelayed(new FetchStreamInfoRunnable(this), delay);
    }
    public void fetchStreamInfo() {
        // Nothing is fetched and no listener is notified when there is no current item or its
        // stream id is null.
        if (currentAgendaInfo != null) {
            String streamId = currentAgendaInfo.streamId;
            ConditionalLog.info(TAG, String.format("getStreamInfoFromLiveAccessServer streamId:%1$s,appid:%2$s,type:%3$s", new Object[]{streamId, currentAgendaInfo.appId, currentAgendaInfo.videoType}));
            if (streamId != null) {
                String url = String.format("http://liveaccess.example/get_video_url_v2?module=%1$s&videotype=%2$s&appid=%3$s", streamId, currentAgendaInfo.videoType, currentAgendaInfo.appId);
                ConditionalLog.debug(TAG, "live access url:" + url);
                // The callback keeps the requested stream id, and the success notification passes
                // that id to listeners even if the current item has changed by then.
                HttpLoader.getInstance().load(url, new StreamInfoHttpCallback(this, streamId));
            }
        }
    }
}
