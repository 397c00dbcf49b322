/*
 * Shows one gift notice: sender avatar, name, description, gift icon and an "x N" count. It
 * animates the notice in, out and on combos. bindGiftInfo fills the views and stores the gift.
 * startEnterAnim then sets the count and starts the slide-in, and startExitAnim starts the
 * slide-out. giftState tracks the phase and answers isShowing and isLeaving. Delayed messages on
 * timeoutHandler carry the hide countdown and the staggered count updates scheduled by
 * onGiftNumIncrease.
 */
package com.tencent.gamebible.live.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import unnamed.ConditionalLog;
import unnamed.LiveGiftInfo;

/**
 * View for showing gift message.
 */
public class LiveGiftShowView extends LinearLayout {

	private static final String TAG = LiveGiftShowView.class.getSimpleName();
	
    /**
     * Message codes posted to timeoutHandler. resetHideTimer posts this one after
     * DELAY_HIDE_GIFT_TIME. scheduleNumUpdate posts MSG_UPDATE_GIFT_COUNT with a count in arg1.
     */
    private static final int MSG_HIDE_GIFT = 0x66;
    //更新剩余的gift数量
    private static final int MSG_UPDATE_GIFT_COUNT = 0x67;

    //礼物出现的时间设置
    private static final int DELAY_HIDE_GIFT_TIME = 3 * 1000;
    //分割赠送礼物的时间
    private static final int DELAY_UPDATE_GIFT_TIME = 500;

    //空闲状态
    private static final int IDLE = 0;
    //开始显示
    private static final int SHOW_START = 1;
    //已经显示
    private static final int SHOWED = 2;
    //消失动画开始
    private static final int GONE_START = 3;
    //已经消失
    private static final int GONE = 4;
    //连击状态，开始动画
    private static final int PLUS_START = 5;

    private View rootView;
    private AvatarImageView avatarView;
    private TextView nameView;
    private TextView descView;
    private GameBibleAsyncImageView giftIconView;
    /**
     * Holds the "x N" text; both enterAnim and comboAnim scale it.
     */
    TextView countView;

    private AnimatorSet enterAnim;
    private AnimatorSet exitAnim;
    /**
     * Replays only the four count-text pulse steps. It is built from the same animator objects
     * that enterAnim uses for its text steps.
     */
    AnimatorSet comboAnim;

    /**
     * Field initializers run before the constructor body, so both listeners exist by the time
     * initAnimators attaches them to enterAnim and exitAnim.
     */
    private Animator.AnimatorListener enterListener = new GiftShowAnimListener(LiveGiftShowView.this);
    private  Animator.AnimatorListener exitListener = new GiftHideAnimListener(LiveGiftShowView.this);

    GiftAnimCallback animCallback;

    /**
     * Holds one of the six state constants and starts at IDLE. This class sets SHOW_START and
     * GONE_START itself; other states arrive through setGiftState.
     */
    int giftState = IDLE;

    //处理礼物显示逻辑的Handler
    Handler timeoutHandler = new GiftViewHandler(LiveGiftShowView.this, Looper.myLooper());

    /**
     * Null when no gift is bound. Count text and onGiftNumIncrease both skip work when it is null.
     */
    LiveGiftInfo giftInfo;

    boolean detached = false;

    //剩余需要显示到界面的礼物数量
    int remainingCount = 0;

    public LiveGiftShowView(Context context) {
        this(context, null);
    }

    public LiveGiftShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        initAnimators();
    }

    public void setAnimCallBack(GiftAnimCallback callBack) {
        this.animCallback = callBack;
    }

    /**
     * True for every state except IDLE and GONE, so a view that is still animating out counts as
     * showing.
     */
    public boolean isShowing() {
        return giftState == SHOW_START
                || giftState == SHOWED
                || giftState == GONE_START
                || giftState == PLUS_START;
    }

    public boolean isLeaving() {
        return giftState == GONE_START || giftState == GONE;
    }

    public int getGiftState() {
        return giftState;
    }

    public void setGiftState(int giftState) {
        this.giftState = giftState;
    }

    public void setGiftShow(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // With a non-null root the layout is attached to this view, and inflate returns this view
        // itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.iw, this);
        avatarView = (AvatarImageView) findViewById(R.id.a2h);

        // remove default foreground
        avatarView.setForeground(null);

        nameView = (TextView) findViewById(R.id.a2j);
        descView = (TextView) findViewById(R.id.a3j);
        giftIconView = (GameBibleAsyncImageView) findViewById(R.id.a3k);

        // remove default foreground
        giftIconView.setForeground(null);

        countView = (TextView) findViewById(R.id.a3l);
    }

    private void initAnimators() {
        // 20 dp in pixels is the slide distance for both the enter and exit moves; it falls back
        // to 50 px if the conversion gives 0 or less.
        int screenHeight = DisplayUtils.dpToPx(20f, getContext());
        if (screenHeight <= 0) {
            screenHeight = 50;
        }

        enterAnim = new AnimatorSet();
        enterAnim.addListener(enterListener);
        // Entering moves y from screenHeight to 0 while alpha goes from 0 to 1, both over 300 ms.
        ObjectAnimator giftLayoutShowAnimator = ObjectAnimator.ofFloat(this, "y", screenHeight, 0);
        ObjectAnimator giftLayoutShowAnimatorAlpha = ObjectAnimator.ofFloat(this, "alpha", 0, 1f);
        //先显示giftview
        giftLayoutShowAnimator.setDuration(300);
        giftLayoutShowAnimatorAlpha.setDuration(300);

        // The icon bounces 1.0, 1.2, 0.9, 1.08, 1.0, at 150 ms per step.
        ObjectAnimator giftIconAnimatorShowX_1 = ObjectAnimator.ofFloat(getGiftIcon(), "scaleX", 1.0f, 1.2f);
        ObjectAnimator giftIconAnimatorShowY_1 = ObjectAnimator.ofFloat(getGiftIcon(), "scaleY", 1.0f, 1.2f);
        giftIconAnimatorShowX_1.setDuration(150);
        giftIconAnimatorShowY_1.setDuration(150);

        ObjectAnimator giftIconAnimatorShowX_2 = ObjectAnimator.ofFloat(getGiftIcon(), "scaleX", 1.2f, 0.9f);
        ObjectAnimator giftIconAnimatorShowY_2 = ObjectAnimator.ofFloat(getGiftIcon(), "scaleY", 1.2f, 0.9f);
        giftIconAnimatorShowX_2.setDuration(150);
        giftIconAnimatorShowY_2.setDuration(150);

        ObjectAnimator giftIconAnimatorShowX_3 = ObjectAnimator.ofFloat(getGiftIcon(), "scaleX", 0.9f, 1.08f);
        ObjectAnimator giftIconAnimatorShowY_3 = ObjectAnimator.ofFloat(getGiftIcon(), "scaleY", 0.9f, 1.08f);
        giftIconAnimatorShowX_3.setDuration(150);
        giftIconAnimatorShowY_3.setDuration(150);

        ObjectAnimator giftIconAnimatorShowX_4 = ObjectAnimator.ofFloat(getGiftIcon(), "scaleX", 1.08f, 1.0f);
        ObjectAnimator giftIconAnimatorShowY_4 = ObjectAnimator.ofFloat(getGiftIcon(), "scaleY", 1.08f, 1.0f);
        giftIconAnimatorShowX_4.setDuration(150);
        giftIconAnimatorShowY_4.setDuration(150);

        // The count text pulses 1.0, 1.5, 0.7, 1.2, 1.0, at 100 ms per step.
        ObjectAnimator giftTextAnimatorShowX_1 = ObjectAnimator.ofFloat(countView, "scaleX", 1.0f, 1.5f);
        ObjectAnimator giftTextAnimatorShowY_1 = ObjectAnimator.ofFloat(countView, "scaleY", 1.0f, 1.5f);
        giftTextAnimatorShowX_1.setDuration(100);
        giftTextAnimatorShowY_1.setDuration(100);

        ObjectAnimator giftTextAnimatorShowX_2 = ObjectAnimator.ofFloat(countView, "scaleX", 1.5f, 0.7f);
        ObjectAnimator giftTextAnimatorShowY_2 = ObjectAnimator.ofFloat(countView, "scaleY", 1.5f, 0.7f);
        giftTextAnimatorShowX_2.setDuration(100);
        giftTextAnimatorShowY_2.setDuration(100);

        ObjectAnimator giftTextAnimatorShowX_3 = ObjectAnimator.ofFloat(countView, "scaleX", 0.7f, 1.2f);
        ObjectAnimator giftTextAnimatorShowY_3 = ObjectAnimator.ofFloat(countView, "scaleY", 0.7f, 1.2f);
        giftTextAnimatorShowX_3.setDuration(100);
        giftTextAnimatorShowY_3.setDuration(100);

        ObjectAnimator giftTextAnimatorShowX_4 = ObjectAnimator.ofFloat(countView, "scaleX", 1.2f, 1.0f);
        ObjectAnimator giftTextAnimatorShowY_4 = ObjectAnimator.ofFloat(countView, "scaleY", 1.2f, 1.0f);
        giftTextAnimatorShowX_4.setDuration(100);
        giftTextAnimatorShowY_4.setDuration(100);

        // Timeline: layout 0 to 300 ms, icon steps 300 to 900 ms, text steps from 600 ms (after
        // the second icon step) to 1000 ms. enterAnim therefore ends about one second after it
        // starts.
        enterAnim.play(giftLayoutShowAnimator).with(giftLayoutShowAnimatorAlpha);

        //缩放礼物的iconview
        enterAnim.play(giftIconAnimatorShowX_1).with(giftIconAnimatorShowY_1).after(giftLayoutShowAnimator);
        enterAnim.play(giftIconAnimatorShowX_2).with(giftIconAnimatorShowY_2).after(giftIconAnimatorShowX_1);
        enterAnim.play(giftIconAnimatorShowX_3).with(giftIconAnimatorShowY_3).after(giftIconAnimatorShowX_2);
        enterAnim.play(giftIconAnimatorShowX_4).with(giftIconAnimatorShowY_4).after(giftIconAnimatorShowX_3);

        enterAnim.play(giftTextAnimatorShowX_1).with(giftTextAnimatorShowY_1).after(giftIconAnimatorShowX_2);
        enterAnim.play(giftTextAnimatorShowX_2).with(giftTextAnimatorShowY_2).after(giftTextAnimatorShowX_1);
        enterAnim.play(giftTextAnimatorShowX_3).with(giftTextAnimatorShowY_3).after(giftTextAnimatorShowX_2);
        enterAnim.play(giftTextAnimatorShowX_4).with(giftTextAnimatorShowY_4).after(giftTextAnimatorShowX_3);

        // Exiting moves y from 0 to -screenHeight and fades out, both in 300 ms.
        ObjectAnimator giftLayoutHideAnimator = ObjectAnimator.ofFloat(this, "y", 0, -screenHeight);
        ObjectAnimator giftLayoutHideAnimatorAlpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        giftLayoutHideAnimator.setDuration(300);
        giftLayoutHideAnimatorAlpha.setDuration(300);
        exitAnim = new AnimatorSet();
        exitAnim.addListener(exitListener);
        exitAnim.play(giftLayoutHideAnimator).with(giftLayoutHideAnimatorAlpha);

        // Starts the text pulse at once, with no layout move, and lasts 400 ms.
        comboAnim = new AnimatorSet();
        comboAnim.play(giftTextAnimatorShowX_1).with(giftTextAnimatorShowY_1);
        comboAnim.play(giftTextAnimatorShowX_2).with(giftTextAnimatorShowY_2).after(giftTextAnimatorShowX_1);
        comboAnim.play(giftTextAnimatorShowX_3).with(giftTextAnimatorShowY_3).after(giftTextAnimatorShowX_2);
        comboAnim.play(giftTextAnimatorShowX_4).with(giftTextAnimatorShowY_4).after(giftTextAnimatorShowX_3);
    }

    /**
     * A null gift skips the view updates but still clears the stored gift. An empty description
     * leaves the text already in descView. The clip size is set before the URL so the image loads
     * at 240 by 240.
     */
    public void bindGiftInfo(LiveGiftInfo giftInfo) {
        if (giftInfo != null) {
            avatarView.setAvatarUrl(giftInfo.avatar);
            nameView.setText(giftInfo.nickName);

            if (!TextUtils.isEmpty(giftInfo.description)) {
                descView.setText(giftInfo.description);
            }

            giftIconView.getAsyncOptions().setClipSize(240, 240);
            giftIconView.setAsyncImageUrl(giftInfo.giftIconUrl);
            giftIconView.setAsyncDefaultImage(R.drawable.vv);
        }

        setCurGiftInfo(giftInfo);
    }

    public void setCurGiftInfo(LiveGiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public LiveGiftInfo getCurGiftInfo() {
        return giftInfo;
    }

    /**
     * 0 when no gift is bound.
     */
    public long getCurGiftSender() {
        return giftInfo != null ? giftInfo.senderId : 0;
    }

    public View getGiftIcon() {
        return giftIconView;
    }

    /**
     * The count text is set before the animation starts, so the first frame already shows it.
     */
    public void startEnterAnim() {
        setGiftShow(true);
        updateCountText();
        enterAnim.start();
        giftState = SHOW_START;
        if (animCallback != null) {
            animCallback.onEnterStart(LiveGiftShowView.this);
        }
    }

    /**
     * Removing the pending hide message stops a countdown started before the exit from firing
     * during it.
     */
    public void startExitAnim() {
        exitAnim.start();
        giftState = GONE_START;
        if (animCallback != null) {
            animCallback.onExitStart(LiveGiftShowView.this);
        }

        timeoutHandler.removeMessages(MSG_HIDE_GIFT);
    }

    /**
     * Counts below 10 show in full. From 10 up, the text starts two below the total: 12 shows "x
     * 10" and leaves remainingCount at 2.
     */
    private void updateCountText() {
        remainingCount = 0;
        if (giftInfo != null) {
            if (giftInfo.giftCount >= 10) {
                int initialCount = 0;
                if (giftInfo.giftCount >= 3) {
                    initialCount = giftInfo.giftCount - 2;
                } else if (giftInfo.giftCount >= 2) {
                    initialCount = giftInfo.giftCount - 1;
                }

                remainingCount = giftInfo.giftCount - initialCount;
                countView.setText(String.format("x %d", initialCount));
            } else {
                countView.setText(String.format("x %d", giftInfo.giftCount));
            }
        }
    }

    /**
     * Ignored while leaving or with no gift. When more than one gift arrives and the count is
     * above 2, the last three counts are staggered: an increase of 2 with count 7 shows 6 at 500
     * ms and 7 at 1000 ms, and an increase of 3 or more also shows 5 at 0 ms. Otherwise the combo
     * pulse plays and the full count shows at once. Either way the hide countdown restarts.
     */
    public void onGiftNumIncrease(int increaNum) {
        if (!isLeaving() && giftInfo != null) {
            ConditionalLog.debug(TAG, "giftNumIncrease increaNum = " + increaNum + ",curGiftInfo=" + giftInfo.giftCount);
            if (increaNum > 1 && giftInfo.giftCount > 2) {
                for (int i = 0; i < 3; i++) {
                    if (i + increaNum >= 3) {
                        scheduleNumUpdate(giftInfo.giftCount - 2 + i, i);
                    }
                }
            } else {
                comboAnim.start();
                countView.setText(String.format("x %d", giftInfo.giftCount));
            }
            resetHideTimer();
        }
    }

    /**
     * Removing first keeps at most one pending hide message, so each call pushes it 3 seconds out.
     */
    public void resetHideTimer() {
        timeoutHandler.removeMessages(MSG_HIDE_GIFT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_HIDE_GIFT, DELAY_HIDE_GIFT_TIME);
    }

    /**
     * The delay is 500 ms times relatedTime, which gives 0, 500 or 1000 ms for steps 0 to 2.
     */
    private void scheduleNumUpdate(int num, int relatedTime) {
        Message msg = Message.obtain();
        msg.what = MSG_UPDATE_GIFT_COUNT;
        msg.arg1 = num;
        timeoutHandler.sendMessageDelayed(msg, (long) DELAY_UPDATE_GIFT_TIME * relatedTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;

        super.onDetachedFromWindow();
    }

    /**
     * startEnterAnim calls onEnterStart, and startExitAnim calls onExitStart.
     */
    public interface GiftAnimCallback {
        void onEnterStart(LiveGiftShowView giftShowView);

        void onEnterEnd(LiveGiftShowView giftShowView);

        void onExitStart(LiveGiftShowView giftShowView);

        void onExitEnd(LiveGiftShowView giftShowView);
    }

}
