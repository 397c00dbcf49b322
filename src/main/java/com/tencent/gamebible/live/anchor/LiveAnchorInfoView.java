/*
 * Shows the anchor's avatar, name and fan count inside a room, with one action button. For a
 * logged-in user the button either follows the anchor or, when giftCount is positive, joins the
 * VIP channel through JoinVipPindaoModel. setAnchorInfo stores the info and posts a refresh to the
 * thread pool. "follow" events then update the stored counts and either restart the joined-state
 * check or redraw directly. isDetached stops event handling once the view leaves the window.
 */
package com.tencent.gamebible.live.anchor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;

/**
 * 直播间主播信息控件
 */
public class LiveAnchorInfoView extends LinearLayout implements EventReceiver {

    private View rootView;
    private JoinVipPindaoModel model;

    private AvatarImageView avatar;
    private TextView nicknameText;
    private TextView fansCountText;

    View followButton;
    View followImage;
    TextView hintText;

    private Handler handler;
    AnchorInfo anchorInfo;
    /**
     * Set on detach and reset only in init, which runs once at construction, so a detached view
     * ignores events from then on.
     */
    boolean isDetached = false;

    // Gives the package's helper classes access to the private refresh.
    static void access$2100(LiveAnchorInfoView view, boolean isRefresh) {
        view.startRefresh(isRefresh);
    }

    private void init() {
        isDetached = false;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ii, this);
        rootView.setOnClickListener(new ShowDialogClickListener(this));
        avatar = (AvatarImageView) findViewById(R.id.a2f);
        nicknameText = (TextView) findViewById(R.id.a2g);
        fansCountText = (TextView) findViewById(R.id.a2i);
        followButton = findViewById(R.id.a2k);
        followButton.setOnClickListener(new ActionClickListener(this));
        followImage = findViewById(R.id.a2c);
        hintText = (TextView) findViewById(R.id.a2l);
        // Subscribes to follow event codes 3, 1 and 2, though onEvent acts only on 1 and 3.
        EventCenter.getInstance().register(this, "follow", 3, 1, 2);
    }

    @Override
    protected void onDetachedFromWindow() {
        isDetached = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onEvent(Event event) {
        if (isDetached || event.params == null || event.params.length == 0 || !event.source.name.equals("follow")) return;

        long id;
        switch (event.what) {
            // A follow for this anchor raises fansNum by one and restarts the state check instead
            // of redrawing at once.
            case 1: // followed
                if (anchorInfo != null && anchorInfo.userInfo != null) {
                    id = (Long) event.params[0];
                    if (anchorInfo.userInfo.userId == id) {
                        anchorInfo.followFlag = true;
                        anchorInfo.fansNum++;
                        startRefresh(false);
                    }
                }
                break;
            case 3: // unfollowed
                if (anchorInfo != null && anchorInfo.userInfo != null) {
                    id = (Long) event.params[0];
                    if (anchorInfo.userInfo.userId == id) {
                        anchorInfo.followFlag = false;
                        // Never goes below zero; the views are redrawn right away.
                        if (anchorInfo.fansNum > 0) {
                            anchorInfo.fansNum--;
                        }
                        updateViews();
                    }
                }
                break;
        }
    }

    /**
     * Does nothing unless the anchor is followed or live. Otherwise a new RefreshHandler on the
     * calling thread's looper replaces the old one, and a JoinedStateRunnable is posted to the
     * thread pool. Message 101 reaches the handler 1500 ms later.
     */
    private void startRefresh(boolean isRefresh) {
        if (anchorInfo == null || (!anchorInfo.followFlag && !anchorInfo.isLiving)) {
            return;
        }

        handler = new RefreshHandler(this, Looper.myLooper());

        ThreadPool.post(new JoinedStateRunnable(this, isRefresh));
        handler.sendEmptyMessageDelayed(101, 1500L);
    }

    public void setAnchorInfo(AnchorInfo info) {
        anchorInfo = info;
        ThreadPool.post(new RefreshRunnable(this));
    }

    final void updateViews() {
        if (anchorInfo == null || anchorInfo.userInfo == null) {
            return;
        }
        avatar.getAsyncOptions().setClipSize(200,200);
        avatar.setAsyncImage(anchorInfo.userInfo.userIcon);
        avatar.setVipIcon(anchorInfo.userInfo.authenType);
        nicknameText.setText(anchorInfo.userInfo.nickName);
        fansCountText.setText(String.format("%d%s", anchorInfo.fansNum, "粉丝"));

        // Hides the button when the anchor is live, when it is followed with giftCount 0 or less,
        // or when it is the signed-in user. Example: not live, followed, with giftCount 5, keeps
        // it visible; with giftCount 0 it is hidden.
        if (anchorInfo.isLiving || (!(anchorInfo.giftCount > 0 || !anchorInfo.followFlag) || anchorInfo.userInfo.userId == LoginManager.getInstance().getCurrentUserId())) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setEnabled(true);
            followButton.setVisibility(View.VISIBLE);
            followImage.setVisibility(VISIBLE);
            hintText.setVisibility(GONE);
        }
    }

    /**
     * The model is created even when the guard below returns. The request is sent only for a
     * non-live anchor with giftCount above 0, and the anchor's user id becomes the showgirl id.
     */
    private void loadRank() {
        if (model == null) {
            model = new JoinVipPindaoModel();
        }

        if (anchorInfo == null || anchorInfo.isLiving || anchorInfo.giftCount <= 0 || anchorInfo.userInfo == null) {
            return;
        }
        model.joinVipPindao(anchorInfo.userInfo.userId, new JoinChannelRequestCallback(this, null));
    }

    /**
     * For a logged-in user, giftCount 0 leads to a follow and giftCount 3 to the VIP-channel join.
     */
    final void onFollowClick() {
        if (anchorInfo == null) {
            return;
        }
        if (LoginManager.getInstance().isLoggedIn()) {
            if (anchorInfo.giftCount <= 0) {
                followAnchor();
            } else {
                loadRank();
            }
        } else {
            LoginRouter.getInstance().ensureLoggedIn(this.getContext(), null);
        }
    }

    private void followAnchor() {
        // Sends no request when the anchor is already followed.
        if (anchorInfo != null && anchorInfo.userInfo != null && !anchorInfo.followFlag) {
            FollowManager.getInstance().followUser(anchorInfo.userInfo.userId, new FollowRequestCallback(this, null));
        }
    }

    public LiveAnchorInfoView(Context context) {
        this(context, null);
    }

    public LiveAnchorInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so init runs once per view.
     */
    public LiveAnchorInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
