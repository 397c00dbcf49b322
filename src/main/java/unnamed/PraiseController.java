/*
 * Drives the like button on a live stream. An automatic chain of MSG_PRAISE messages plays the
 * like effect at random intervals while mIsAvailableForPlayLike holds, and the stream-info and
 * network listeners turn that flag on and off. User clicks are debounced, counted, and sent as one
 * PraiseRequest two seconds after the last accepted click. Praise counts arriving in chat messages
 * play a short burst of effects, and release stops the handler.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.live.LiveManager;
import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.live.agenda.LiveStreamInfo;
import com.tencent.gamebible.live.chat.LiveChatManager;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.Properties;

/**
 * 点赞控件的控制器
 */
public class PraiseController extends RequestManager implements Handler.Callback {

    public static final String LOG_TAG = PraiseController.class.getSimpleName();

    private View mPraiseView;
    private long mDefaultDelay = 300;
    /**
     * nextDelay picks from these values uniformly; all of them lie within its 100 to 3000 ms
     * bounds.
     */
    private long[] mRandomDelays = {150, 200, 300, 400, 500, 700, 800, 1000, 1500, 2000};

    /**
     * Written by both listeners, and the most recent event wins: a network change can switch it
     * back on after a failed stream lookup.
     */
    boolean mIsAvailableForPlayLike = false;

    /**
     * Counts accepted clicks since the last request; sendPraiseRequest sends it and resets it to
     * zero.
     */
    private int mPressCount;

    /**
     * Starts at 0, so the first click always passes the 200 ms check.
     */
    private long mLastTime = 0;

    private LiveChatManager.ChatMessageListener mChatMessageListener = new LiveChatManager.ChatMessageListener() {
        @Override
        public void onSuccess(int type) {

        }

        @Override
        public void onFailure(int type, int code, String reason) {

        }

        @Override
        public void onMessages(ArrayList<TUserLiveChatMsg> messages) {
        	if (messages == null) {
        		return;
        	}

        	for (TUserLiveChatMsg msg : messages) {
        		if (msg == null || msg.liveChatMsg == null) {
        			continue;
        		}

        		// message type 3 carries praise info
        		if (msg.liveChatMsg.msgType == 3) {
        			if (msg.liveChatMsg.praiseMsg == null) {
        				continue;
        			}
        			// Each praise message plays its own burst, capped at 15 effects by
        			// playPraiseBurst.
        			playPraiseBurst(msg.liveChatMsg.praiseMsg.praiseNumber);
        		}
        	}
        }
    };

    private LiveManager.StreamInfoListener mOnGetLiveStreamInfoListener =
            new LiveManager.StreamInfoListener() {
        @Override
        public void onStreamInfo(String streamId, LiveStreamInfo streamInfo) {
            // Playable only with a stream info whose result code is not -1 and which has at least
            // one URL.
            mIsAvailableForPlayLike = (streamInfo != null && streamInfo.resultCode != -1 && streamInfo.urls.length >= 1);
            ConditionalLog.debug(LOG_TAG, "mOnGetLiveStreamInfoListener mIsAvailableForPlayLike:" + mIsAvailableForPlayLike);
            if (!mIsAvailableForPlayLike && mHandler != null) {
                mHandler.removeMessages(MSG_PRAISE);
            } else {
                if (mHandler != null) {
                    // This posts without removing pending messages, but handleMessage removes the
                    // others before its next post, so extra posts merge back into one chain.
                    mHandler.sendEmptyMessageDelayed(MSG_PRAISE, nextDelay());
                }
            }
        }
    };

    private NetworkUtil.NetworkStateListener mOnNetworkChangeListener = new NetworkUtil.NetworkStateListener() {
        @Override
        public void onNetworkChanged(String oldNetworkType, String networkType) {
            // An empty network type or "none" counts as offline.
            mIsAvailableForPlayLike = (!TextUtils.isEmpty(networkType) && !"none".equals(networkType));
            ConditionalLog.debug(LOG_TAG, "onNetworkChanged mIsAvailableForPlayLike:" + mIsAvailableForPlayLike);
            if (!mIsAvailableForPlayLike && mHandler != null) {
                mHandler.removeMessages(MSG_PRAISE);
            } else {
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MSG_PRAISE, nextDelay());
                }
            }
        }
    };

    private ClickEffectHelper mPlayLikeAnimHelper = new ClickEffectHelper();

    private static final int MSG_PRAISE = 1;
    private static final int MSG_PRAISE_REQUEST = 2;
    /**
     * Runs on the main looper, so animations started from handleMessage are on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * This constructor registers no listeners, so the availability flag stays false and automatic
     * effects never play until a listener changes it.
     */
    public PraiseController(View praiseView) {
        mPraiseView = praiseView;
    }

    public PraiseController() {
        // The network listener is removed in release, but the stream-info listener is not.
        LiveManager.getInstance().addStreamInfoListener(mOnGetLiveStreamInfoListener);
        NetworkUtil.addListener(mOnNetworkChangeListener);
        mIsAvailableForPlayLike = NetworkUtil.isNetworkAvailable(ComponentContext.getContext());
    }

    public void release() {
        NetworkUtil.removeListener(mOnNetworkChangeListener);
        mHandler.removeCallbacksAndMessages(null);
        // After this, the listeners see a null handler and stop posting.
        mHandler = null;
    }

    public LiveChatManager.ChatMessageListener getChatMessageListener() {
        return mChatMessageListener;
    }

    public void startAutoPraise(View praiseView) {
        mPraiseView = praiseView;
        // Clears both pending automatic ticks and any pending praise request, then restarts the
        // chain after the default 300 ms.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(MSG_PRAISE, mDefaultDelay);
    }

    private View mAnimView;

    public void setAnimView(View animView) {
        mAnimView = animView;
    }

    private void playLikeAnimation() {
        if (mPraiseView != null) {
            mPlayLikeAnimHelper.triggerSimpleEffect(mPraiseView);
        }
    }

    public void onPraiseClicked() {
        long duration = System.currentTimeMillis() - mLastTime;
        ConditionalLog.debug(LOG_TAG, "duration:" + duration);
        // A click within 200 ms of the last accepted one is ignored entirely, so it is neither
        // counted nor animated.
        boolean play = duration > 200;
        if (play) {
            mLastTime = System.currentTimeMillis();
            ConditionalLog.info(LOG_TAG, "play");
            mPressCount++;

            if (mAnimView != null) {
                AnimatorSet set = new AnimatorSet();

                // Scales the view 1 to 1.4 to 0.8 and back to 1 over 200 ms, matching the debounce
                // window.
                set.play(ObjectAnimator.ofFloat(mAnimView, View.SCALE_X, 1, 1.4f, 0.8f, 1))
                    .with(ObjectAnimator.ofFloat(mAnimView, View.SCALE_Y, 1, 1.4f, 0.8f, 1));
                set.setDuration(200);
                set.start();
            }

            playLikeAnimation();

            // 发送请求
            mHandler.removeMessages(MSG_PRAISE_REQUEST);
            // Each accepted click restarts the timer, so five clicks 300 ms apart send one request
            // with praiseNum 5, two seconds after the fifth.
            mHandler.sendEmptyMessageDelayed(MSG_PRAISE_REQUEST, 2 * 1000);

            Properties p = new Properties();
            p.put("account_id", LoginManager.getInstance().getCurrentUserId());
            p.put("room_id", LiveManager.getInstance().getTvId());
            p.put("stream_id", LiveManager.getInstance().getCurrentStreamId());
            p.put("host_account_id", LiveManager.getInstance().getCurrentUserId());

            AccessReportManager.getBeaconReporter().reportCustomEventDetail("stream", "stream", "praise_click", p);
        }
    }

    public void sendPraiseRequest() {
        // With no current agenda item nothing is sent and the count is kept for a later request.
        AgendaItem item = LiveManager.getInstance().getCurrentAgendaInfo();
        if (item != null) {
            PraiseRequest request = new PraiseRequest();
            request.roomId = LiveManager.getInstance().getTvId();
            request.streamId = item.streamId;
            request.praiseNum = mPressCount;
            // The count is reset before sending, and a failed request does not restore it.
            mPressCount = 0;
            refreshRequest(request, null);
        }
    }

    private void onPraiseResponse(ProtocolResponse response) {
    }

    private void playPraiseBurst(int count) {
        if (count > 0) {
            // Caps a burst at 15 effects: a count of 40 plays 15, and zero or negative plays none.
            int maxCount = 15;
            if (count > maxCount) {
                count = maxCount;
            }
            for (int i = 0; i < count; ++i) {
                playLikeAnimation();
            }
        }
    }


    @Override
    protected void onRequestSuccess(RequestType requestType, int cmd, Request req, ProtocolResponse response) {
        ConditionalLog.debug(LOG_TAG, "request success cmd:" + cmd + ",msg:" + response.getMessage() + ",code:" + response.getCode());
        switch (cmd) {
            case 4002:
                onPraiseResponse(response);
                break;
        }
        // The base class runs after the praise-specific handling.
        super.onRequestSuccess(requestType, cmd, req, response);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmd, Request req, ProtocolResponse response) {
        super.onRequestFailure(requestType, cmd, req, response);
        ConditionalLog.debug(LOG_TAG, "request fail cmd:" + cmd + ",msg:" + response.getMessage() + ",code:" + response.getCode());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PRAISE: {
                // Without availability the tick plays nothing but still reschedules, so the chain
                // keeps running.
                if (mIsAvailableForPlayLike) {
                    playLikeAnimation();
                }
                mHandler.removeMessages(MSG_PRAISE);
                mHandler.sendEmptyMessageDelayed(MSG_PRAISE, nextDelay());
                break;
            }
            case MSG_PRAISE_REQUEST:
                sendPraiseRequest();
                break;
        }
        return true;
    }

    final long nextDelay() {
        long[] intervals = mRandomDelays;
        // Math.random returns values below 1, so the index stays in range: 0.55 times 10 gives
        // index 5, a 700 ms delay.
        int index = (int) (Math.random() * intervals.length);
        long interval = intervals[index];
        if (interval < 100 || interval > 3000) {
            // Out-of-range values fall back to the 300 ms default, which only matters if the array
            // is changed.
            interval = mDefaultDelay;
        }
        return interval;
    }

}
