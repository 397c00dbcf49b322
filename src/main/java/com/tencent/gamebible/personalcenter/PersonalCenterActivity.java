/*
 * Shows a user's profile page as a pull-to-refresh list fed by a header controller and a game-file
 * controller, with a bottom bar for chat and follow when a logged-in user views someone else.
 * onCreate reads the user id, styles the title bar, binds views, sets up the list and registers
 * for person_other events, whose results update the cached userInfo, title and follow button. Taps
 * on the bar use userInfo to follow, offer unfollow, or open chat. dispatchTouchEvent lets
 * vertical drags slide the bottom bar between open and hidden, snapping it on release.
 */
package com.tencent.gamebible.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBar;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.chat.chatting.ChattingActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.FollowManager;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;
import com.tencent.gamebible.personalcenter.label.OtherPersonalGameFileViewController;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

public class PersonalCenterActivity extends RefreshableListUIActivity
        implements EventReceiver {
    final static String TAG = PersonalCenterActivity.class.getSimpleName();

    /**
     * Zero until onCreate reads the intent; an intent without user_id falls back to the logged-in
     * user, which makes the page the user's own.
     */
    long userId = 0;
    /**
     * Set at the start of onCreate only to log how long that method took.
     */
    long startTime = 0;
    /**
     * Null until user info arrives, and reset to null by event 2; the click handlers ignore taps
     * while it is null.
     */
    BibleUserInfo userInfo;

    private PullToRefreshListView listView;
    FrameLayout headerLayout;
    ActionBar actionBar;

    boolean isFirstLoad = true;

    @Bind(R.id.hc)
    protected ViewGroup vBottomOperateLy;
    @Bind(R.id.he)
    protected ViewGroup vChatLy;

    @Bind(R.id.hg)
    protected ViewGroup vFollowLy;
    @Bind(R.id.hh)
    protected ImageView vFollowIcon;
    @Bind(R.id.hi)
    protected TextView vFollowText;

    private PersonalInfoHeadViewController.InfoLoadedListener headViewListener = new HeadInitCallback(this);


    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    /**
     * Passed to FollowManager.followUser when following.
     */
    ActivityRequestCallback followCallback = new FollowCallback(this, this);
    ActivityRequestCallback refreshCallback = new UnfollowCallback(
            this, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();

        if (getIntent() != null) {
            userId = getIntent().getLongExtra("user_id", LoginManager
                    .getInstance().getCurrentUserId());
        }
        setImmersiveEnabled(false);
        setLayoutMode(2);

        actionBar = getTitleBar();
        actionBar.setBackgroundColor(getResources().getColor(
                R.color.f9));
        actionBar.getBottomLine().setVisibility(View.GONE);
        actionBar.getLeftImageButton().setImageResource(
                R.drawable.ov);
        actionBar.getTitleView().setOnClickListener(
                new TitleClickListener(this));

        setContentView(R.layout.ap);

        // Binding must precede loadUserInfo, which sets the visibility of the bound bottom bar.
        ButterKnife.bind(this);

        listView = (PullToRefreshListView) findViewById(R.id.ew);
        headerLayout = (FrameLayout) findViewById(R.id.f5);

        setupListView(listView);

        getListView().setMode(3);
        // The second call ORs bit 1 into whatever mode the list now reports.
        getListView().setMode(getListView().getMode() | 1);

        getListView().getInnerListView().setDividerHeight(0);
        getListView().getInnerListView().setOnScrollListener(
                new TitleBarScrollListener(this));
        // User info is loaded before the data sources are added; the header controller receives
        // headViewListener, which is built on this activity.
        loadUserInfo();
        addDataSource(new PersonalInfoHeadViewController(userId,
                headViewListener));
        addDataSource(new OtherPersonalGameFileViewController(userId));
        // Only event codes 1 and 2 from the person_other source are registered, matching the two
        // cases onEvent handles.
        EventCenter.getInstance().register(this,
                "person_other", 1, 2);
        postDelayed(new InnerListRefreshRunnable(this), 200L);
        ConditionalLog.debug(TAG, "current>>" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Raw screen coordinates of the last recorded touch; dispatchTouchEvent updates the Y value
     * only while it is moving the bar.
     */
    private float lastTouchY;
    private float lastTouchX;

    /**
     * Fetches info for userId, caches it as userInfo, and sets the bottom bar: hidden on the
     * user's own page, shown for another user only when logged in, hidden otherwise.
     */
    private void loadUserInfo() {
        PersonInfo info = new PersonInfoRequest(userId).getPersonInfo();
        userInfo = convertPersonInfo(info);
        // 查看自己，不显示聊天和关注按钮
        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            setBottomLyVisibility(View.GONE);
        } else {
            // 未登录用户，也不显示聊天和关注按钮
            if (LoginManager.getInstance().isLoggedIn()) {
                setBottomLyVisibility(View.VISIBLE);
            } else {
                setBottomLyVisibility(View.GONE);
            }
        }

    }

    public void scrollToTop() {
        getListView().getInnerListView().smoothScrollToPosition(0, 0);
        postDelayed(new ScrollToTopRunnable(this), 300L);
    }

    /**
     * Returns the embedded BibleUserInfo with its follow flag copied from the PersonInfo, changing
     * that embedded object; gives null if either is missing.
     */
    private BibleUserInfo convertPersonInfo(PersonInfo personInfo) {
        if (personInfo == null) {
            return null;
        }
        BibleUserInfo info = personInfo.userInfo;
        if (info != null) {
            info.isFollowwed = personInfo.isFollow;
        }
        return info;
    }

    @Override
    public String getPageName() {
        // Gives self when userId equals the current user and other otherwise; the chat report uses
        // it as its page name.
        String title = userId != LoginManager.getInstance().getCurrentUserId() ? "other"
                : "self";
        return title;
    }

    @Override
    public void onEvent(Event event) {
        // Event 1 carries a PersonInfo as params[0] and refreshes userInfo, the title and the
        // follow button. Event 2 clears userInfo, so follow and chat taps are ignored until new
        // info arrives.
        if (event.source.name.equals("person_other")) {
            switch (event.what) {
                case 1:
                    if (event.params != null && event.params.length > 0) {
                        PersonInfo info = (PersonInfo) event.params[0];
                        userInfo = convertPersonInfo(info);
                        if (userInfo != null) {
                            getTitleBar().getTitleView().setText(
                                    userInfo.nickName);
                        }
                        updateFollowButton(info.isFollow);
                    }
                    break;
                case 2:
                    userInfo = null;
                    break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides both the bottom bar and the title bar. Portrait restores the title bar
        // and applies the same rule as loadUserInfo: the bar shows only for another user while
        // logged in.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setBottomLyVisibility(View.GONE);
            getTitleBar().setVisibility(View.GONE);
        } else {
            getTitleBar().setVisibility(View.VISIBLE);
            if (LoginManager.getInstance().isLoggedIn()) {
                if (userId != LoginManager.getInstance().getCurrentUserId()) {
                    setBottomLyVisibility(View.VISIBLE);
                } else {
                    setBottomLyVisibility(View.GONE);
                }
            } else {
                setBottomLyVisibility(View.GONE);
            }
        }
    }

    private void setBottomLyVisibility(int visibility) {
        vBottomOperateLy.setVisibility(visibility);
    }

    @OnClick({R.id.hg, R.id.he})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hg:
                // Without user info there is nobody to follow, so the tap is dropped.
                if (userInfo == null) {
                    return;
                }
                // Already followed: rather than unfollowing at once, it shows an action sheet with
                // a single item whose listener is UnsubscribeClickListener.
                if (userInfo.isFollowwed) {
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                            PersonalCenterActivity.this);
                    List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();
                    ActionSheetDialog.ActionItem actionItem = new ActionSheetDialog.ActionItem(
                            getString(R.string.kd),
                            new UnsubscribeClickListener(this));

                    actionItem.textColor = getResources().getColor(R.color.f);
                    items.add(actionItem);

                    actionSheetDialog.setItems(items, true);
                    actionSheetDialog.show();
                } else {
                    // Not followed: a loading indicator is shown, the follow request goes out with
                    // followCallback, and the tap is reported.
                    showLoading();
                    FollowManager.getInstance().followUser(userInfo.userId,
                            followCallback);
                    AccessReportManager.getBeaconReporter().reportPageEventProps(PersonalCenterActivity.this, "self_sub_button", AccessReportManager.PropertiesBuilder.create()
                                    .addString("sub_list", "other")
                                    .build()
                    );

                }
                break;
            case R.id.he:
                if (userInfo == null) {
                    return;
                }
                // Chat opens with the cached userInfo; the report records the viewed userId as
                // account_id.
                ChattingActivity.launch(this, userInfo);
                AccessReportManager.getBeaconReporter().reportCustomEventProps(getPageName(), "chat_button", AccessReportManager.PropertiesBuilder.create()
                                .addString("account_id", String.valueOf(userId))
                                .addString("sub_list", "other")
                                .build()
                );
                break;
        }
    }


    /**
     * Switches text, text color and icon between the followed and not-followed resource sets.
     */
    void updateFollowButton(boolean isFollow) {
        if (isFollow) {
            vFollowText.setText(R.string.jq);
            vFollowText.setTextColor(getResources().getColor(R.color.q));
            vFollowIcon.setImageResource(R.drawable.a36);
        } else {
            vFollowText.setText(R.string.jm);
            vFollowText.setTextColor(getResources().getColor(R.color.l));
            vFollowIcon.setImageResource(R.drawable.a35);
        }
    }

    /**
     * State for dragging the bottom bar. In view Y terms bottomLyMinY is the bar's open position
     * and bottomLyMaxY the hidden one at the list's bottom edge, so a larger Y means more hidden.
     */
    private VelocityTracker velocityTracker = null;
    private float bottomLyMaxY = 0;
    private float bottomLyMinY = 0;
    private boolean isBottomLyOpen = true;
    /**
     * Finger movement since lastTouchY in the latest move, positive when the finger went down;
     * ACTION_UP reads the value left by that move.
     */
    private float deltaY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Bounds are captured on the first down after layout: max is the list's bottom
                // edge, min is the bar's Y at that moment. The zero check keeps them fixed
                // afterwards.
                if (0 == bottomLyMaxY) {
                    bottomLyMaxY = getListView().getY() + getListView().getHeight();
                    bottomLyMinY = vBottomOperateLy.getY();
                }
                lastTouchY = event.getRawY();
                lastTouchX = event.getRawX();
                // One tracker is obtained lazily and cleared at each new gesture; onDestroy
                // recycles it.
                if (null == velocityTracker) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = event.getRawY() - lastTouchY;
                // Only downward moves feed the tracker, since velocity is checked only when a
                // downward drag on a closed bar is released.
                if (deltaY > 0) {
                    velocityTracker.addMovement(event);
                }
                Rect bottomLyRect = new Rect(vBottomOperateLy.getLeft(), vBottomOperateLy.getTop(),
                        vBottomOperateLy.getRight(), vBottomOperateLy.getBottom());
                // 底部视图展开且手指不在底部视图内时
                if (isBottomLyOpen && !bottomLyRect.contains((int) lastTouchX, (int) lastTouchY)) {
                    if (vBottomOperateLy.getY() - deltaY > bottomLyMaxY) {
                        vBottomOperateLy.setY(bottomLyMaxY);
                    } else if (vBottomOperateLy.getY() - deltaY < bottomLyMinY) {
                        vBottomOperateLy.setY(bottomLyMinY);
                    } else {
                        vBottomOperateLy.setY(vBottomOperateLy.getY() - deltaY);
                    }
                    // lastTouchY advances only when the bar was handled, so while the bar is
                    // closed deltaY is measured from the last handled point.
                    lastTouchY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // 上拉或底部视图已展开
                if (deltaY <= 0 || isBottomLyOpen) {
                    // Past the halfway mark toward hidden, the bar hides. Example: max 1100 and
                    // height 100 give a 1050 threshold, so Y 1060 hides and Y 1040 reopens, each
                    // in 100 ms.
                    if (vBottomOperateLy.getY() > bottomLyMaxY - vBottomOperateLy.getHeight() / 2.0F) {
                        // 移动到隐藏
                        vBottomOperateLy.animate().y(bottomLyMaxY).setDuration(100).start();
                        isBottomLyOpen = false;
                    } else {
                        // 移动到显示
                        vBottomOperateLy.animate().y(bottomLyMinY).setDuration(100).start();
                        isBottomLyOpen = true;
                    }
                } else { // 下拉
                    velocityTracker.addMovement(event);
                    // Units of 1 ms give pixels per millisecond, so 0.5 means 500 px per second; a
                    // slower downward drag leaves the bar closed.
                    velocityTracker.computeCurrentVelocity(1);
                    if (Math.abs(velocityTracker.getYVelocity()) > 0.5f) {
                        vBottomOperateLy.animate().y(bottomLyMinY).setDuration(200).start();
                        isBottomLyOpen = true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // VelocityTracker instances come from a pool and must be recycled; the field is cleared so
        // the recycled tracker is not used again.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDestroy();
    }

}
