/*
 * Tracks the user's free gift balance and drives the progress ring of a LiveGiftImageView. The
 * balance is read from per-user preferences at construction. When a 4102 or 4103 reply through
 * RequestManager carries a new value, it is saved back and redrawn on the UI thread by
 * UpdateGiftNumTask. refreshGiftProgress picks one of three ring states from the balance, and in
 * two of them it starts a java.util.Timer whose tasks reach the UI through mainHandler. stop
 * cancels the timer and makes later refreshes return at once.
 */
package com.tencent.gamebible.live.gift;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TBodyConsumeFreeItemResp;
import com.tencent.gamebible.jce.GameBible.TBodyGainFreeItemResp;
import com.tencent.gamebible.live.LiveManager;
import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.login.LoginManager;

import java.util.Timer;

import unnamed.ConditionalLog;
import unnamed.GiftRequest;
import unnamed.PreferenceHelper;
import unnamed.SendGiftRequest;

/**
 * A controller for managing gift requests.
 */
public class GiftController extends RequestManager {

	private static final String TAG = GiftController.class.getSimpleName();

    //进度条控制
    private long resetIntervalMs = 120 * 1000;//进度条一次恢复时的时间
    private long tickIntervalMs = 1300;//进度恢复速度
    private Timer timer = new Timer();
    /**
     * ProgressTimerTask posts through this main-looper handler so its work moves from the Timer
     * thread to the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private GiftProgressCallback callback;

    /**
     * Every refreshGiftProgress that gets past the stopped check clears paused. Once stop sets
     * stopped, refreshGiftProgress does nothing.
     */
    boolean paused = false;
    boolean stopped = false;
    
    LiveGiftImageView giftImageView;
    private Context context;
    private SharedPreferences prefs = null;
    
    /**
     * Mirrors the balance persisted under key_live_gift_num, and is 0 when nothing is stored.
     */
    int giftNum = 0;
    
    public GiftController(Context context, LiveGiftImageView giftView) {
    	this.context = context;
    	this.giftImageView = giftView;
    	
    	// Preferences are keyed by the user id current at construction, so each user keeps a
    	// separate balance.
    	prefs = PreferenceHelper.getPreferencesForId(this.context, LoginManager.getInstance().getCurrentUserId());
        giftNum = prefs.getInt("key_live_gift_num", 0);
    }
    
    GiftProgressCallback defaultProgressCallback = new EmptyGiftSessionListener(GiftController.this);

    /**
     * Stores the callback and refreshes the ring with it right away.
     */
    public void setCallback(GiftProgressCallback localCallback) {
        callback = localCallback;
        refreshGiftProgress(callback);
    }
    
    public void updateResetInterval(long interval) {
        // Only intervals above 10 s that differ from the current one are taken. The tick interval
        // becomes a hundredth of the interval plus 100 ms: 30000 gives 400.
        if (interval > 10 * 1000 && resetIntervalMs != interval) {
            resetIntervalMs = interval;
            tickIntervalMs = interval / 100 + 100;
        }
    }
    
    /**
     * Ignores a value equal to the current balance or above 99. commit writes synchronously before
     * the UI task is posted. The old value travels with the task so the task can detect a drop
     * from 99 or more: 99 to 98 resumes progress.
     */
    private void saveGiftNum(int num) {
        if (num != giftNum && num <= 99) {
        	int oldGiftNum = giftNum;
            giftNum = num;

            prefs.edit().putInt("key_live_gift_num", giftNum).commit();
            
            ThreadPool.runOnUiThread(new UpdateGiftNumTask(GiftController.this, oldGiftNum));
        }
    }
    
    public void sendGift(int giftId, int giftNum, ActivityRequestCallback callback) {
        GiftRequest req = new GiftRequest(giftId, giftNum);
        refreshRequest(req, callback);
    }
    
    /**
     * Returns true only after canSend passes and a current agenda exists. The receiver id is 0
     * when the agenda has no userInfo.
     */
    public boolean trySendGift(int giftId, int giftNum, ActivityRequestCallback callback) {
    	if (canSend()) {
    		AgendaItem agendaInfo = LiveManager.getInstance().getCurrentAgendaInfo();
            if (agendaInfo != null) {
            	long tvId = LiveManager.getInstance().getTvId();
            	sendGiftToUser(giftId, giftNum, agendaInfo.userInfo == null ? 0 : agendaInfo.userInfo.userId, tvId, 
            			agendaInfo.streamId, callback);
            	return true;
            }
        }
    	
    	return false;
    }
    
    /**
     * Checks the view's count, not giftNum. With no view it returns false without a toast.
     */
    private boolean canSend() {
    	if (giftImageView != null) {
            if (giftImageView.getGiftNum() <= 0) {
                DisplayUtils.showToast("您的礼物不足");
            } else if (!NetworkUtil.isNetworkAvailable(context)) {
                DisplayUtils.showToast("网络链接不可用");
            } else {
            	return true;
            }
        }
    	
    	return false;
    }
    
    public void sendGiftToUser(int giftId, int giftNum, long userId, long tvId, String streamId, ActivityRequestCallback callback) {
        SendGiftRequest req = new SendGiftRequest(giftId, giftNum, userId, tvId, streamId);
        refreshRequest(req, callback);
    }
    
    /**
     * Chooses among three cases by count: 99 or more fills the ring; 1 to 98 starts the combo
     * timer; 0 empties the ring and runs ProgressTimerTask every tickIntervalMs after a 20 ms
     * delay. The view count is set first so all three checks see the stored balance.
     */
    public void refreshGiftProgress(GiftProgressCallback callback) {
    	if (isStopped()) {
    		return;
    	}
    	
        paused = false;
        giftImageView.setGiftnum(giftNum);
        if (giftImageView.getGiftNum() >= 99) {
            giftImageView.setProgress(100);
        } else if (giftImageView.getGiftNum() >= 1) {
            startComboTimer(callback);
        } else {
            if (callback != null) {
                callback.onProgressReset();
            }
            giftImageView.setProgress(0);
            cancelTimer();
            // A cancelled Timer rejects new tasks, so each restart builds a fresh one.
            timer = new Timer();
            timer.schedule(new ProgressTimerTask(GiftController.this, callback), 20, tickIntervalMs);
        }
    }
    
    private void startComboTimer(GiftProgressCallback callback) {
        cancelTimer();
        giftImageView.setProgress(100);

        // With the default values this period is 1300 + 120000 = 121300 ms.
        long timeDiff = tickIntervalMs + resetIntervalMs;
        timer = new Timer();
        timer.schedule(new GiftShowTimerTask(GiftController.this, callback), 20, timeDiff);
    }
    
    @Override
    protected void onRequestSuccess(RequestType requestType, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 4102:
                if (response != null) {
                    TBodyGainFreeItemResp resp = (TBodyGainFreeItemResp) response.getData();
                    if (resp != null) {
                        // lTimeSpan is in seconds: 60 gives 60000 ms and, through
                        // updateResetInterval, a tick of 700 ms.
                        updateResetInterval(resp.lTimeSpan * 1000);
                        saveGiftNum(resp.iBalance);
                        notifyResult(request, resp);
                    }
                }
                break;
            case 4103:
                if (response != null) {
                    TBodyConsumeFreeItemResp resp = (TBodyConsumeFreeItemResp) response.getData();
                    if (resp != null) {
                        // A nonzero iRet keeps the old balance and reports an error with the extra
                        // argument -1.
                        if (resp.iRet == 0) {
                            saveGiftNum(resp.iBalance);
                            notifyResult(request, resp);
                        } else {
                            DisplayUtils.showToast("礼物未达到！！！");
                            notifyError(request, response.getCode() , response.getMessage(), new Object[] { -1 });
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 4102:
                ConditionalLog.error(TAG, "cmd = " + cmd + " get live gift num error");
                break;
            case 4103:
                ConditionalLog.error(TAG, "cmd = " + cmd + " send live gift error");
                DisplayUtils.showToast("礼物未达到！！！");
                break;
        }
    }
    
    final void resumeProgress() {
        refreshGiftProgress(callback);
    }
    
    /**
     * purge drops the cancelled tasks, and the null tells later code that no timer is running.
     */
    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
    
    public void stop() {
        cancelTimer();
        stopped = true;
    }
    
    public boolean isStopped() {
        return stopped;
    }

    /**
     * Callback used for gift progress.
     */
    public static interface GiftProgressCallback {
        public void onTick();

        /**
         * Called when current progress resets.
         */
        public void onProgressReset();
    }

}
