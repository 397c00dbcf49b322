/*
 * Shows a centered popup card for one anchor, with profile images, name, title, follow and fan
 * counts, and follow and message buttons. The constructor copies the given AnchorInfo, so counts
 * can change here without touching the caller's object. onCreate binds the data and subscribes to
 * "follow" events, which then flip the follow state and adjust the fan count. Opening and closing
 * are animated on the root view, and the dismissed flag stops events from touching views once the
 * dialog is closing or detached.
 */
package com.tencent.gamebible.live.anchor;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;
import com.tencent.gamebible.chat.chatting.ChattingActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.live.LiveManager;
import com.tencent.gamebible.live.agenda.AgendaItem;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;

import unnamed.DrawableTransformer;
import unnamed.Interpolators;
import unnamed.RadiusDrawableEffect;

public class LiveAnchorInfoDialog extends ContentDialog implements EventReceiver {
    /**
     * Built once, when the class loads, from 6dp converted to pixels with the app-wide context,
     * and shared by every dialog for the background image.
     */
    private static DrawableTransformer imageProcessor = new RadiusDrawableEffect(InputMethodUtils.dpToPx(6.0f, ComponentContext.getContext()));
    AnchorInfo info;

    /**
     * Set by dismiss and on detach, cleared when data is bound; onEvent ignores every event while
     * it is true.
     */
    boolean dismissed = false;

    @Bind(R.id.a23) View rootview;
    @Bind(R.id.a24) AsyncMarkImageView liveAnchorPersonBg;

    @Bind(R.id.a26) AvatarImageView liveAnchorAvatar;
    @Bind(R.id.a27) TextView liveAnchorNickname;
    @Bind(R.id.a28) TextView liveAnchorExtralText;
    @Bind(R.id.a2_) TextView liveAnchorFllowNum;
    @Bind(R.id.a2a) TextView liveAnchorFansNum;
    @Bind(R.id.a29) LinearLayout fansInfo;

    @Bind(R.id.a2b) LinearLayout liveAnchorFollowBtn;
    @Bind(R.id.a2e) Button liveAnchorMsgBtn;
    @Bind(R.id.a2c) ImageView liveAnchorFlowImage;
    @Bind(R.id.a2d) TextView liveAnchorFollowText;

    // Lets the delayed runnable finish the real dismiss after the close animation.
    static void access$2000(LiveAnchorInfoDialog dialog) {
        dialog.super$dismiss();
    }

    public LiveAnchorInfoDialog(Context context,AnchorInfo info) {
        super(context);
        // A fresh AnchorInfo is built around the same userInfo reference and every counter is
        // copied, so follow events change only the dialog's copy. A null info leaves this.info
        // null, and bindData then returns early.
        if (info != null ) {
            this.info = AnchorInfo.fromBibleUserInfo(info.userInfo);
            this.info.newFansNum = info.newFansNum;
            this.info.fansNum = info.fansNum;
            this.info.followNum = info.followNum;
            this.info.followFlag = info.followFlag;
            this.info.giftCount = info.giftCount;
            this.info.isLiving = info.isLiving;
        }
        initWindow();
    }

    private void initWindow() {
        setContentView(R.layout.ih);
        ButterKnife.bind(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Removes the decor view's padding; the window then wraps its content and sits centered.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        window.setAttributes(wmlp);
    }

    /**
     * Repeats the window setup, then binds data and registers for follow events before the
     * background gets the shared image processor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        bindAndRegister();
        liveAnchorPersonBg.setImageProcessor(imageProcessor);
    }

    @Override
    public void onDetachedFromWindow() {
        dismissed = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void dismiss() {
        dismissed = true;
        followRequest = null;
        this.buildDismissAnimator().start();
        ThreadPool.postDelayed(new DialogRefreshRunnable(this), 250L);
    }

    private void bindAndRegister() {
        dismissed = false;
        bindData();
        EventCenter.getInstance().register(this, "follow", 3, 1, 2);
    }

    private void bindData() {
        // Without an anchor profile the views keep their layout defaults.
        if (info == null || info.userInfo == null) {
            return;
        }
        liveAnchorPersonBg.getAsyncOptions().setClipSize(500, 500);
        liveAnchorPersonBg.setAsyncImage(info.userInfo.authenBackgroundPic);
        liveAnchorPersonBg.setAsyncDefaultImage(R.drawable.cz);
        liveAnchorPersonBg.setAsyncFailImage(R.drawable.cz);
        liveAnchorAvatar.getAsyncOptions().setClipSize(200,200);
        liveAnchorAvatar.setAsyncImage(info.userInfo.userIcon);
        liveAnchorAvatar.setVipIcon(info.userInfo.authenType);
        liveAnchorNickname.setText(info.userInfo.nickName);
        liveAnchorExtralText.setText(info.userInfo.authenTitle);
        updateFollowState();
        updateCounts();

        // Hides the follow button when the card shows the signed-in user.
        if (info.userInfo.userId == LoginManager.getInstance().getCurrentUserId()) {
            liveAnchorFollowBtn.setVisibility(View.GONE);
        }

        // Fetches new-fan data only when there is no current agenda item or it belongs to another
        // user. The request object is created once and reused, and the reply goes to the callback
        // field.
        AgendaItem item = LiveManager.getInstance().getCurrentAgendaInfo();
        if (item == null || item.userInfo == null || item.userInfo.userId != info.userInfo.userId) {
            if (followRequest == null) {
                followRequest = new PersonInfoRequest(0L);
            }
            followRequest.checkNewFans((RequestCallback)callback, info.userInfo.userId);
        }
    }

    /**
     * With followNum 3 and fansNum 12 the texts read "关注 3" and "粉丝 12".
     */
    final void updateCounts() {
        liveAnchorFllowNum.setText(String.format("关注 %d", info.followNum));
        liveAnchorFansNum.setText(String.format("粉丝 %d", info.fansNum));
    }

    /**
     * Following disables the button, hides its icon and swaps the label. The fan text is refreshed
     * here too, so follow events need only this call.
     */
    private void updateFollowState() {
        if (info.followFlag) {
            liveAnchorFollowBtn.setEnabled(false);
            liveAnchorFlowImage.setVisibility(View.GONE);
            liveAnchorFollowText.setText(R.string.jq);
        } else {
            liveAnchorFollowBtn.setEnabled(true);
            liveAnchorFlowImage.setVisibility(View.VISIBLE);
            liveAnchorFollowText.setText(R.string.jm);
        }
        liveAnchorFansNum.setText(String.format("粉丝 %d", info.fansNum));
    }

    @Override
    public void onEvent(Event event) {
        // Ignores events once dismissed, events without parameters, and sources other than
        // "follow". params[0] is cast to Long, so any other type there throws.
        if (dismissed || event.params == null || event.params.length == 0 || !event.source.name.equals("follow"))
            return;

        long id;
        switch (event.what) {
            // Only an event for this anchor counts: with fans at 12 the count becomes 13, and the
            // button switches to the followed state.
            case 1: // followed
                if (info != null && info.userInfo != null) {
                    id = (Long) event.params[0];
                    if (info.userInfo.userId == id) {
                        DisplayUtils.showToast("关注成功");
                        info.followFlag = true;
                        info.fansNum++;
                        updateFollowState();
                    }
                }
                break;
            // A failure only shows a toast; counts and button stay as they were.
            case 2: // follow failed
                if (info != null && info.userInfo != null) {
                    id = (Long) event.params[0];
                    if (info.userInfo.userId == id) {
                        DisplayUtils.showToast("关注失败");
                    }
                }
                break;
            case 3: // unfollowed
                if (info != null && info.userInfo != null) {
                    id = (Long) event.params[0];
                    if (info.userInfo.userId == id) {
                        info.followFlag = false;
                        // Stops at zero, so an unfollow event when fansNum is already 0 leaves it
                        // at 0.
                        if (info.fansNum > 0) {
                            info.fansNum--;
                        }
                        updateFollowState();
                    }
                }
                break;
        }
    }

    @OnClick(R.id.a2e)
    public void chat() {
        if (info != null && info.userInfo != null) {
            ChattingActivity.launch(getContext(), info.userInfo);
        }
    }

    @OnClick(R.id.a26)
    public void person() {
        if (info == null || info.userInfo == null) {
            return;
        }
    }

    /**
     * Passes no callback, so the card changes only when a matching follow event reaches onEvent;
     * logged-out users are routed to login instead.
     */
    @OnClick(R.id.a2b)
    public void fllow() {
        if (info == null || info.userInfo == null) {
            return;
        }
        if (LoginManager.getInstance().isLoggedIn()) {
            FollowManager.getInstance().followUser(info.userInfo.userId, null);
        } else {
            LoginRouter.getInstance().ensureLoggedIn(this.getContext(), null);
        }
    }

    @Override
    public void show() {
        super.show();
        this.buildShowAnimator().start();
    }

    /**
     * Chains three steps on the root view. From 0 to 150 ms it scales 0 to 1 while a 250 ms
     * fade-in starts alongside; from 150 to 230 ms it shrinks to 0.92; from 230 to 280 ms it
     * returns to 1. Each after() starts a step when the previous step's Y animator ends.
     */
    private AnimatorSet buildShowAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleOpenAnim1XAnim = ObjectAnimator.ofFloat(rootview, "scaleX", new float[]{0.0F, 1.0F}).setDuration(150L);
        ObjectAnimator scaleOpenAnim1YAnim = ObjectAnimator.ofFloat(rootview, "scaleY", new float[]{0.0F, 1.0F}).setDuration(150L);
        ObjectAnimator scaleOpenAnim2XAnim = ObjectAnimator.ofFloat(rootview, "scaleX", new float[]{1.0F, 0.92F}).setDuration(80L);
        ObjectAnimator scaleOpenAnim2YAnim = ObjectAnimator.ofFloat(rootview, "scaleY", new float[]{1.0F, 0.92F}).setDuration(80L);
        ObjectAnimator scaleOpenAnim3XAnim = ObjectAnimator.ofFloat(rootview, "scaleX", new float[]{0.92F, 1.0F}).setDuration(50L);
        ObjectAnimator scaleOpenAnim3YAnim = ObjectAnimator.ofFloat(rootview, "scaleY", new float[]{0.92F, 1.0F}).setDuration(50L);
        ObjectAnimator scaleOpenAnimAlpha = ObjectAnimator.ofFloat(rootview, "alpha", new float[]{0.0F, 1.0F}).setDuration(250L);

        animatorSet.play(scaleOpenAnim3YAnim).with(scaleOpenAnim3XAnim).after(scaleOpenAnim2YAnim);
        animatorSet.play(scaleOpenAnim2YAnim).with(scaleOpenAnim2XAnim).after(scaleOpenAnim1YAnim);
        animatorSet.play(scaleOpenAnim1YAnim).with(scaleOpenAnim1XAnim).with(scaleOpenAnimAlpha);
        return animatorSet;
    }

    /**
     * Scales both axes to 0.2 over 200 ms with the popup dismiss interpolator while alpha falls to
     * 0 over 180 ms, all starting together.
     */
    private AnimatorSet buildDismissAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleCloseAnimX = ObjectAnimator.ofFloat(rootview, "scaleX", new float[]{1.0F, 0.2F}).setDuration(200L);
        scaleCloseAnimX.setInterpolator(Interpolators.Popup.DISMISS);
        ObjectAnimator scaleCloseAnimY = ObjectAnimator.ofFloat(rootview, "scaleY", new float[]{1.0F, 0.2F}).setDuration(200L);
        scaleCloseAnimY.setInterpolator(Interpolators.Popup.DISMISS);
        ObjectAnimator scaleCloseAnimAlpha = ObjectAnimator.ofFloat(rootview, "alpha", new float[]{1.0F, 0.0F}).setDuration(180L);
        animatorSet.play(scaleCloseAnimX).with(scaleCloseAnimY).with(scaleCloseAnimAlpha);
        return animatorSet;
    }

    /**
     * Created lazily in bindData and set to null by dismiss.
     */
    private PersonInfoRequest followRequest;
    /**
     * Receives the new-fans reply. Field initializers run before the constructor body, so it
     * exists by the time bindData uses it.
     */
    private ActivityRequestCallback callback = new NewFansRequestCallback(this, null);

    /**
     * Reaches the base class dismiss, which the overridden dismiss does not call; access$2000
     * exposes it to helper classes.
     */
    private void super$dismiss() {
        super.dismiss();
    }
}
