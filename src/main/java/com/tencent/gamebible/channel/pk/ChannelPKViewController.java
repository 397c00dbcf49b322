/*
 * Drives a channel's PK panel. onCreate2 inflates the layout, binds the views, loads the stored
 * detail, requests fresh detail, and registers for publish results and for login, sign-in and task
 * events. Pull-to-refresh and each of those events lead into refresh(), which only re-requests the
 * detail. showPKDetail, handlePKDetailList and loadPKDetail are package-private and are not called
 * in this file; handlePKDetailList hands today's detail to the UI thread. A per-user, per-channel
 * preference records the day on which all tasks were seen finished, so on later views that same
 * day the task area starts collapsed. onDestroy2 raises the finishing flag and unregisters every
 * listener.
 */
package com.tencent.gamebible.channel.pk;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelPKReportManager;
import com.tencent.gamebible.channel.pk.history.PKHistoryActivity;
import com.tencent.gamebible.channel.pk.progress.PKProgressDetailView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.PreferenceHelper;
import unnamed.RefreshableViewController;
import unnamed.ViewBinder2;

/**
 * PK入口栏的Controller
 *
 */
public class ChannelPKViewController extends RefreshableViewController implements View.OnClickListener, EventReceiver, Finishable {
    private static final String TAG = ChannelPKViewController.class.getSimpleName();

    // 频道ID
    private long channelId;

    /**
     * 下拉数据更新封装
     */
    private PKDetailRequest pkDataManager;

    /**
     * Package-visible so the generated binder can assign it. These fields are null until getHost
     * runs inside onCreate2.
     */
    @Bind(R.id.o7)
    LinearLayout mTaskLayout;// PK任务区域

    @Bind(R.id.o_)
    ImageButton mButton;// 展开按钮

    @Bind(R.id.o6)
    PKProgressDetailView mProgressDetailView;// PK进度接受区域

    @Bind(R.id.o5)
    TextView mTvViewHistory;// 查看PK历史按钮

    @Bind(R.id.o9)
    PKTaskView mPKTaskView;// 任务列表View

    @Bind(R.id.o8)
    TextView mTaskInviteTips;// 剩余几个任务未完成

    /**
     * Created lazily on the first loadPKDetail call and reused after that.
     */
    ChannelPKReportManager taskLoader;

    /**
     * Reported by isFinishing for the Finishable contract. It is only ever set to true, in
     * onDestroy2.
     */
    private boolean finishing = false;

    /**
     * Built in onCreate2 around mTaskLayout, so the expand button must not be handled before
     * onCreate2 has run.
     */
    private PKTaskAnimator expandAnimator = null;

    /**
     * Full height of the task area in pixels, read from a dimension resource. Both animations run
     * between 0 and this value.
     */
    private int expandViewHeight = 0;

    /**
     * The last detail passed to showPKDetail, which may be null. onDestroy2 reads it to decide
     * whether to store today's thank-you flag.
     */
    PKDetailInfo pkDetailInfo;

    /**
     * Starts true to match the expanded layout. The button toggles it, and showPKDetail forces it
     * to false when the thank-you was already recorded today.
     */
    private boolean isTaskExpanded = true;

    /**
     * Callbacks are created once and kept in fields, so each request receives the same instance.
     * removeListener in onDestroy2 can only match the publish listener because it gets that same
     * object.
     */
    private ActivityRequestCallback detailCallback = new PKDetailCallback(this, this);
    private PublishListener.PublishListenerAdapter publishListener = new PublishCallback(this);
    private EntityDao.ResultCallback<PKDetailInfo> pkInfoCallback = new DetailListCallback(this);
    private ActivityRequestCallback ownerCallback = new PKGuideOwnerTipsCallback(this, this);

    /**
     * Stores the channel and creates the request helper only. No views exist until onCreate2.
     */
    public ChannelPKViewController(long channelId) {
        this.channelId = channelId;
        pkDataManager = new PKDetailRequest();
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // Order matters here: the view must be inflated before getHost binds it, and the animator
        // needs mTaskLayout, which only exists once binding is done.
        inflateView(R.layout.cd);
        getHost();
        expandAnimator = new PKTaskAnimator(mTaskLayout);
        expandViewHeight = (int) getActivity().getResources().getDimension(R.dimen.co);
        ConditionalLog.debug(TAG, "mExpandViewHeight:" + expandViewHeight);
        // loadDetail reports through the EntityDao result callback and requestDetail through the
        // activity request callback, so two results can arrive for one creation.
        pkDataManager.loadDetail(channelId, pkInfoCallback);
        pkDataManager.requestDetail(channelId, detailCallback);

        // 监听发布Feed的结果
        PublishManager.getInstance().addListener(publishListener);
        // 注册登录、签到及任务事件通知
        EventCenter.getInstance().addObserver(this, "wxlogin", 4);
        // onEvent matches these same names and codes: 4 for wxlogin and 1 for the other two.
        EventCenter.getInstance().addObserver(this, "ChannelSign", 1);
        EventCenter.getInstance().addObserver(this, "setTask", 1);
    }

    private void getHost() {
        ViewBinder2.bind(this, getView());
        mButton.setOnClickListener(this);
        mTvViewHistory.setOnClickListener(this);
        mPKTaskView.setChannelId(channelId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.o_:// 展开Or收缩
                // Collapsing shows icon nk and animates the height from expandViewHeight down to
                // 0. Expanding shows nj and runs the reverse.
                if (isTaskExpanded) {
                    mButton.setImageResource(R.drawable.nk);
                    expandAnimator.close(expandViewHeight, 0);
                } else {
                    mButton.setImageResource(R.drawable.nj);
                    expandAnimator.expand(0, expandViewHeight);
                }
                // The flag flips right after the animation starts, so a second tap always goes the
                // other way.
                isTaskExpanded = !isTaskExpanded;
                break;
            case R.id.o5:// 查看PK历史记录
                PKHistoryActivity.start(getActivity(), channelId);
                break;
        }
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // The flag is set after super so that isFinishing turns true before the listeners are
        // removed.
        finishing = true;
        // The date is saved only when the last detail shows all tasks finished. A later
        // showPKDetail on the same day then collapses the task area.
        if (pkDetailInfo != null && pkDetailInfo.isTaskFinished)
            saveHasShownThankYouToday();
        PublishManager.getInstance().removeListener(publishListener);
        // A single removeObserver(this) call drops all three event registrations made in
        // onCreate2.
        EventCenter.getInstance().removeObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConditionalLog.debug(TAG, "onResume");
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        ConditionalLog.info(TAG, "onRefresh");
        refresh();
    }

    @Override
    public boolean isFinishing() {
        return finishing;
    }

    /**
     * Only re-requests the detail through detailCallback. The stored detail is not loaded again.
     */
    final void refresh() {
        pkDataManager.requestDetail(channelId, detailCallback);
        ConditionalLog.debug(TAG, "refresh");
    }

    private boolean hasShownThankYouToday() {
        ConditionalLog.debug(TAG, "hasShownThankYouToday");
        // Preferences are per current user and the key is per channel. A missing key gives "##",
        // which never equals a date built by formatDate, so the result is false.
        String value =
                PreferenceHelper.getPreferencesForId(this.getActivity(),
                        LoginManager.getInstance().getCurrentUserId()).getString(
                        thankYouFlagKey(channelId), "##");
        String currentDate = currentDateString();
        ConditionalLog.info(TAG,
                String.format("value:%1$s, currentDate:%2$s", value, currentDate));
        return value.equals(currentDate);
    }

    private void saveHasShownThankYouToday() {
        ConditionalLog.debug(TAG, "saveHasShownThankYouToday");
        SharedPreferences.Editor editor =
                PreferenceHelper.getPreferencesForId(this.getActivity(),
                        LoginManager.getInstance().getCurrentUserId()).edit();
        editor.putString(thankYouFlagKey(channelId), currentDateString());
        editor.apply();
    }

    private static String thankYouFlagKey(long channelId) {
        // For example, channel 42 gives "pk_thank_you_show_42".
        String flagKey = String.format("pk_thank_you_show_%1$s", channelId);
        ConditionalLog.debug(TAG, "thank_you flag key:" + flagKey);
        return flagKey;
    }

    private static String currentDateString() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * Joins year, Calendar's zero-based month and day of month, the last two padded to two digits,
     * with no separator. The
     * result is only compared with strings built the same way. The locale does not set the time
     * zone, so days follow the device's default zone.
     */
    private static String formatDate(long timeMillis) {
        Calendar nowCal = Calendar.getInstance(Locale.CHINA);
        nowCal.setTimeInMillis(timeMillis);

        return String.format("%1$d%2$02d%3$02d", nowCal.get(Calendar.YEAR), nowCal.get(Calendar.MONTH),
                nowCal.get(Calendar.DATE));
    }

    void showPKDetail(PKDetailInfo pkDetailInfo) {
        this.pkDetailInfo = pkDetailInfo;
        // Three cases follow. A shown module fills the views and reveals R.id.ev. A null detail,
        // or one that has channelInfo but is not displayed, hides R.id.ev. A non-null,
        // non-displayed detail with no channelInfo leaves the visibility unchanged.
        if (this.pkDetailInfo != null && this.pkDetailInfo.isDisplayPKModule) {
            // The progress view needs both sides of the match. If either summary is missing, that
            // view keeps its old data, but the task list below is still updated.
            if (this.pkDetailInfo.channelInfo != null && this.pkDetailInfo.pkChannelInfo != null) {
                // 管理员请求操作指南提示
                if (this.pkDetailInfo.isOnwer) {
                    // Only the channel owner triggers the guide check, and ownerCallback handles
                    // the result.
                    pkDataManager.checkGuideShown(this.pkDetailInfo.channelInfo.channelId, ownerCallback);
                }
                mProgressDetailView.setScore(this.pkDetailInfo.channelInfo.score, this.pkDetailInfo.pkChannelInfo.score);
                mProgressDetailView.setData(this.pkDetailInfo.channelInfo.channelName,
                        this.pkDetailInfo.channelInfo.channelIcon,
                        this.pkDetailInfo.pkChannelInfo.channelName,
                        this.pkDetailInfo.pkChannelInfo.channelIcon,
                        this.pkDetailInfo.status == 0, this.pkDetailInfo.pkChannelInfo.channelId);
            }
            mPKTaskView.setPKDetailData(pkDetailInfo);

            if (this.pkDetailInfo.isTaskFinished) {
                // Runs on every call while all tasks are finished; only the collapse below depends
                // on the stored date.
                mTaskInviteTips.setText("您今天已完成所有任务");
                if (hasShownThankYouToday()) {
                    mButton.setImageResource(R.drawable.nk);
                    // Collapses at once by zeroing the height instead of animating. isTaskExpanded
                    // becomes false, so the next tap expands the area.
                    mTaskLayout.getLayoutParams().height = 0;
                    isTaskExpanded = false;
                }
            }
            getView().findViewById(R.id.ev).setVisibility(View.VISIBLE);
        } else if (this.pkDetailInfo == null || (this.pkDetailInfo.channelInfo != null && !this.pkDetailInfo.isDisplayPKModule)) {
            getView().findViewById(R.id.ev).setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(Event event) {
        // The three checks are independent if-statements, so an event could in principle match
        // more than one.
        if ("wxlogin".equals(event.source.name) && event.what == 4) {
            // Missing or empty params give 0. The first param is cast from Object to int, which
            // unboxes an Integer and throws ClassCastException for any other type.
            int token = (event.params == null || event.params.length <= 0) ? 0 : (int) event.params[0];
            // Only token 233 refreshes the detail and requests owner tips. Other tokens just log.
            if (token == 233) {
                refresh();
                pkDataManager.requestOwnerTips(channelId);
            }
            ConditionalLog.debug(TAG, "set invite task done.");
        }
        if ("setTask".equals(event.source.name) && event.what == 1) {
            refresh();
            ConditionalLog.debug(TAG, "set task done.");
        }

        if ("ChannelSign".equals(event.source.name) && event.what == 1) {
            refresh();
            ConditionalLog.debug(TAG, "set sign in task done.");
        }
    }

    /**
     * Only the first entry counts, and only if its expiredDate (set at parse time) falls on today.
     * In that case it is updated on the UI thread.
     */
    void handlePKDetailList(List<PKDetailInfo> detailInfoList) {
        if (detailInfoList != null && detailInfoList.size() > 0) {
            PKDetailInfo latestPKDetailInfo = detailInfoList.get(0);
            // Comparing formatted day strings compares calendar days. A detail parsed at any time
            // today passes, while one parsed on an earlier day is dropped.
            if (latestPKDetailInfo != null && currentDateString().equals(formatDate(latestPKDetailInfo.expiredDate))) {
                // Posting means showing happens later on the UI thread, not within this call.
                ThreadPool.runOnUiThread(new PKDetailUpdateTask(this, latestPKDetailInfo));
            }
        }
    }

    /**
     * The parameter shadows the field, so the request uses whatever channel the caller passes.
     */
    void loadPKDetail(final long channelId) {
        if (taskLoader == null) {
            taskLoader = new ChannelPKReportManager();
        }
        // A new callback is built for every call, while the report manager is reused.
        YesterdayTipCallback callback = new YesterdayTipCallback(this, this, channelId);
        taskLoader.requestYesterdayInfo(channelId, callback);
    }
}
