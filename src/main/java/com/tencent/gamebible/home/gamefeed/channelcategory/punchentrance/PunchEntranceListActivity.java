/*
 * Shows a horizontal pager of punch cards for one game above a punch machine with a clock.
 * DragPunchLayout cards report drags through onDragOffset, onDragScroll and onDragRelease, which
 * scroll the machine layers and toggle the tip. collectListeners starts a punch with sound, a
 * looping animation and, by the card's pindao_type, a dialog or a delayed task. start passes the
 * game id and title as extras that onCreate reads before building the adapter and loading data
 * through PunchInfoManager. isPunching and the layout manager's scroll flag are shared with the
 * dialog callbacks and reset tasks that end a punch.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.home.PunchRankModel;
import com.tencent.gamebible.channel.home.PunchRankListData;
import com.tencent.gamebible.channel.punch.PunchCardDialog;
import com.tencent.gamebible.channel.punch.PunchCardHelper;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.data.GamePunchItemInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.widget.DragPunchLayout;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AccessReportManager;
import unnamed.LegacyLog;
import unnamed.NamedItem;

/**
 * 打卡入口二级页
 * 实现动画的一些逻辑也写在这里，和adapter耦合较大
 */
public class PunchEntranceListActivity extends ActionBarActivity implements EventReceiver, DragPunchLayout.DragOffsetListener {

    /**
     * Created in setupAnimator and repeats forever, so stopAnimation and onDestroy must cancel it
     * or frames keep reaching PunchFrameAnimListener.
     */
    private ValueAnimator runningAnimator;

    /**
     * Shared with the adapter and PunchCardDialogCallback; setScrollEnabled(false) at punch start
     * pins the pager to the current card until a callback turns scrolling back on.
     */
    PunchRecyclerLayoutMananger layoutManager;

    // 坐标参数
    public static final int scrollThreshold = DisplayUtils.dpToPx(30.0F); //拖动距离在此范围内时同步滚动打卡机
    /**
     * Read in readIntent; stays 0 when the extra is missing and goes unchanged to the adapter and
     * the punch info request.
     */
    long gameId;
    String gameTitle;

    //状态信息
    int currentPage = 0; //当前页
    int previousPage = 0;

    /**
     * Cleared by ResetPunchStateDelayedTask and ResetPunchStateTask; while true, collectListeners
     * only re-locks scrolling.
     */
    boolean isPunching = false; //标记处于吐卡流程中

    @Bind(R.id.qu)
    RelativeLayout rootView;
    @Bind(R.id.aa_)
    RecyclerViewPager mViewPager;
    @Bind(R.id.aac)              // 打卡机 layout
            FrameLayout mPunchMachineLayout;
    @Bind(R.id.aag)                //时间view
            TextView timeClock;
    @Bind(R.id.aaf)               //打卡机转轮
            GameBibleAsyncImageView punchRunning;
    @Bind(R.id.aa8)               //打卡机 layout上层
            FrameLayout puncMachine2;
    @Bind(R.id.aa9)               //打卡提示
            LinearLayout tipsLayout;
    @Bind(R.id.ft)                //游戏名
            TextView gameName;
    @Bind(R.id.aab)               //打卡陪玩语
            TextView punchDesc;
    @Bind(R.id.aa7)               //返回按钮
            ImageView punchBack;

    GamePunchInfo punchInfo;
    /**
     * Created on the first loadPunchInfo call and reused after that.
     */
    private PunchInfoManager punchInfoManager;
    PunchRankModel channelHelper;
    private PunchCardDialog.PunchResultListener punchCardCallback = new PunchCardDialogCallback2(this);        //打卡完成后的回调
    private PunchCardDialog.PunchActionListener punchDialogCallback = new PunchCardDialogCallback(this);  //吐卡dialog结束事件
    ActivityRequestCallback<PunchRankListData> rankCallback = new PunchRankCallback(this, this);
    private ActivityRequestCallback<GamePunchInfo> punchInfoCallback = new PunchInfoCallback(this, this);
    /**
     * Gives the card a punch acts on through getItem(currentPage).
     */
    PunchCardAdapter adapter;

    @OnClick(R.id.aa7)
    void punchBack() {
        finish();
    }

    /**
     * Does nothing for a null context; the extra keys must match the ones readIntent reads back.
     */
    public static void start(Context context, long gameId, String gameTitle) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, PunchEntranceListActivity.class);
            intent.putExtra("PUNCH_ENTRANCE_GAMEID", gameId);
            intent.putExtra("PUNCH_ENTRANCE_GAMENAME", gameTitle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the adapter and loadPunchInfo, which both read gameId.
        readIntent();
        setContentView(R.layout.m5);
        setLayoutMode(1);
        // Binding has to precede updateClock and setupAnimator, which use timeClock and
        // punchRunning.
        ButterKnife.bind(this);
        updateClock();
        setupAnimator();
        punchRunning.setImageResource(R.drawable.a24);
        punchRunning.setForeground(null);

        // Typeface.createFromAsset throws when the font file is missing from assets, which aborts
        // onCreate.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/punch_ttf.TTF");
        timeClock.setTypeface(typeface);
        timeHandler = new TimeHandler(this);
        // The literal 1 is REFRESH_TIME; after this first post TimeHandler re-posts itself every
        // 30000 ms.
        timeHandler.sendEmptyMessageDelayed(1, 30000);//30秒更新一次时间

        // Built before the adapter and setupViewPager because both hold this same instance.
        layoutManager = new PunchRecyclerLayoutMananger(this, LinearLayoutManager.HORIZONTAL, false);
        adapter = new PunchCardAdapter(this, this, gameId, layoutManager);
        setupViewPager(mViewPager, adapter);
        loadPunchInfo();
        channelHelper = new PunchRankModel();
        // onEvent receives these events until onDestroy unregisters.
        EventCenter.getInstance().register(this, "Punch", 2);
    }

    @Override
    protected void onDestroy() {
        EventCenter.getInstance().unregister(this);
        // Cancelling ends the infinite repeat so no further updates run against a destroyed
        // activity.
        runningAnimator.cancel();
        super.onDestroy();
    }

    private void setupAnimator() {
        // Animates an int from 0 to 100 and back, with no end.
        runningAnimator = ValueAnimator.ofInt(0, 100);
        runningAnimator.addUpdateListener(new PunchFrameAnimListener(this));
        runningAnimator.setRepeatMode(ValueAnimator.REVERSE);
        runningAnimator.setRepeatCount(ValueAnimator.INFINITE);
        runningAnimator.setTarget(punchRunning);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // A missing extra leaves gameId at 0 and gameTitle null.
        if (intent != null) {
            gameId = intent.getLongExtra("PUNCH_ENTRANCE_GAMEID", 0L);
            gameTitle = intent.getStringExtra("PUNCH_ENTRANCE_GAMENAME");
        }
    }

    private void setupViewPager(RecyclerViewPager viewPager, PunchCardAdapter adapter) {
        adapter.setFocusPosition(0);
        // Centres a 264 dp card: on a 1080 px wide screen at density 3, 264 dp is 792 px, so each
        // side gets (1080 - 792) / 2 = 144 px.
        int padding = (getResources().getDisplayMetrics().widthPixels - InputMethodUtils.dpToPx(264.0F, this)) / 2;
        viewPager.setPadding(padding, 0, padding, 0);
        viewPager.setSinglePageFling(true);
        viewPager.setLayoutManager(layoutManager);
        viewPager.setAdapter(adapter);
        viewPager.setHasFixedSize(true);
        viewPager.setLongClickable(true);
        viewPager.addOnScrollListener(new PunchScrollListener(this, viewPager));
        viewPager.addOnPageChangedListener(new PunchPageChangeListener(this));
        viewPager.addOnLayoutChangeListener(new PagerLayoutChangeListener(this, viewPager));
    }

    /**
     * Returns null when no holder is bound at that adapter position, such as an off-screen card,
     * so callers must check.
     */
    final View findViewAtPosition(int position) {
        RecyclerView.ViewHolder holder = mViewPager.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        } else {
            return holder.itemView;
        }
    }

    /** 复位打卡机的滚动位置 */
    final void resetScroll() {
        mPunchMachineLayout.scrollTo(0, 0);
        puncMachine2.scrollTo(0, 0);
    }

    @Override
    public void onDragOffset(int top, int bottom, int dy) {
        int playOffset = bottom + dy;
        if (dy >= 0) {
            if (Math.abs(playOffset - top) <= scrollThreshold) {
                mPunchMachineLayout.scrollBy(0, dy);
                puncMachine2.scrollBy(0, dy);
            } else if (Math.abs(playOffset - top) - Math.abs(dy) < scrollThreshold) {
                mPunchMachineLayout.scrollBy(0, Math.abs((bottom - scrollThreshold)));
                puncMachine2.scrollBy(0, Math.abs((bottom - scrollThreshold)));
            }
        } else {
            if (Math.abs(bottom - top) <= scrollThreshold) {
                mPunchMachineLayout.scrollBy(0, dy);
                puncMachine2.scrollBy(0, dy);
            } else if (Math.abs(bottom - top) - Math.abs(dy) < scrollThreshold) {
                mPunchMachineLayout.scrollBy(0, -Math.abs((playOffset - scrollThreshold)));
                puncMachine2.scrollBy(0, -Math.abs((playOffset - scrollThreshold)));
            }
        }

        // INVISIBLE rather than GONE keeps the tip's space during a drag; onDragRelease decides
        // whether it shows again.
        tipsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDragScroll(int top, int bottom, int dy) {
        if (Math.abs(top - bottom) <= scrollThreshold) {
            mPunchMachineLayout.scrollBy(0, dy);
            puncMachine2.scrollBy(0, dy);
        } else if (Math.abs(top - bottom) - Math.abs(dy) < scrollThreshold) {
            mPunchMachineLayout.scrollBy(0, -Math.abs((scrollThreshold - (Math.abs(bottom) - Math.abs(dy)))));
            puncMachine2.scrollBy(0, -Math.abs((scrollThreshold - (Math.abs(bottom) - Math.abs(dy)))));
        }
    }

    @Override
    public void collectListeners() {
        // Locks paging even when a punch is already running, before the isPunching check.
        layoutManager.setScrollEnabled(false);                                                   //开始吐卡，禁止viewpager 横向滚动切换
        if (!isPunching) {
            // May be null; handlePunchItem then stops the animation.
            GamePunchItemInfo data = adapter.getItem(currentPage);
            isPunching = true;                                                      //设置状态

            //打卡吐卡声音
            playSound(this, R.raw.a, new PunchSoundCompletionListener(this, data), new PunchSoundErrorFallbackListener(this));
            //吐卡动画
            if (!runningAnimator.isRunning()) {
                // Starting only when idle avoids restarting the loop mid-cycle.
                runningAnimator.start();
            }
            // Leaves before a dialog or delayed task targets a finishing activity; the sound and
            // animation have already started by then.
            if (isFinishing()) {
                return;
            }
            handlePunchItem(data);
        }
    }

    /**
     * 停止动画
     */
    final void stopAnimation() {
        View view = findViewAtPosition(currentPage);
        while (runningAnimator.isRunning()) {
            runningAnimator.cancel();
        }
        if (view instanceof DragPunchLayout) { // 复位已发出的卡片
            ((DragPunchLayout) view).resetPosition();
        }
    }

    void handlePunchItem(GamePunchItemInfo data) {
        if (null != data && null != data.pindaoInfo) {
            // Type 3 opens the dialog at once, 4 runs PunchGameTaskRunnable after 500 ms, and any
            // other type takes no action here.
            switch (data.pindaoInfo.pindao_type) {
                case 3: //弹出打卡页
                    showPunchDialog(data);
                    break;
                case 4:
                    ThreadPool.postDelayed(new PunchGameTaskRunnable(this, data), 500);
                    break;
                default:
                    break;
            }
        } else {
            stopAnimation();
        }
    }

    private void sharePunch(GamePunchItemInfo data) {
        if (null != data && null != data.pindaoInfo) {
            new PunchCardHelper(this, null, null,
                    data.pindaoInfo.pindao_id, punchCardCallback, false).submitPunch();
        }
    }

    private void showPunchDialog(GamePunchItemInfo data) {
        // Needs non-null data and pindaoInfo, which handlePunchItem checks. Completion goes to
        // punchCardCallback, and cancel and submit go to PunchCardDialogCallback.
        PunchCardDialog dialog = new PunchCardDialog(this, data.pindaoInfo.pindao_id, data.punch_unit, punchCardCallback, punchDialogCallback);
        dialog.setPunchLimit(data.punch_digit_upper_limit);
        dialog.show();
    }

    @Override
    public void onDragRelease() {
        // A TYPE_MORE card has nothing to punch, so the tip hidden during the drag is removed
        // instead of shown again.
        if (adapter.getItem(currentPage).punchType == GamePunchItemInfo.TYPE_MORE) {
            tipsLayout.setVisibility(View.GONE);
        } else {
            tipsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only events whose first parameter is an Integer are handled; the whole event goes to
        // ShowDragLayoutRunnable after 100 ms.
        if (event.params != null && event.params.length > 0 && event.params[0] instanceof Integer) {
            ThreadPool.postDelayed(new ShowDragLayoutRunnable(this, event), 100);
        }
    }

    //定时刷新时间
    private Handler timeHandler;
    /**
     * onCreate posts the literal 1 while TimeHandler checks this constant, so the two values must
     * stay equal.
     */
    private static final int REFRESH_TIME = 1;

    /**
     * Static and holding only a WeakReference, so a pending message keeps no destroyed activity
     * alive. Once the activity is gone, the next message finds null and stops re-posting.
     */
    private static class TimeHandler extends Handler {

        private WeakReference activityRef;

        public TimeHandler(PunchEntranceListActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PunchEntranceListActivity activity = (PunchEntranceListActivity) activityRef.get();
            switch (msg.what) {
                case REFRESH_TIME:
                    if (null != activity) {
                        activity.updateClock();
                        sendEmptyMessageDelayed(REFRESH_TIME, 30000);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    final void updateClock() {
        Date date = new Date();
        // hh gives a 12-hour clock with no AM/PM marker, so 14:05 shows as 02:05, in the default
        // locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm");
        String str = formatter.format(date);
        timeClock.setText(str);
    }

    /** 刷新各个打卡条目 */
    final void refreshPunchCards() {
        // Notifies the adapter first, then runs PunchInfoRefreshRunnable 50 ms later through
        // ThreadPool.
        adapter.notifyDataChanged();
        ThreadPool.postDelayed(new PunchInfoRefreshRunnable(this), 50);
    }

    private void loadPunchInfo() {
        if (null == punchInfoManager) {
            punchInfoManager = new PunchInfoManager();
        }
        // On success the callback always gets a non-empty list, because PunchInfoManager puts a
        // single more item in place of an empty one.
        punchInfoManager.loadPunchInfo(gameId, punchInfoCallback);
    }

    //吐卡进度声音
    private void playSound(Context context, int resId,
                           MediaPlayer.OnCompletionListener completionListener,
                           MediaPlayer.OnErrorListener errorFallbackListener) {
        // The given listeners are used only when both are non-null; otherwise the player gets
        // listeners that release it on completion or error. MediaPlayer.create returns null when
        // it can't prepare the resource, and the failing call then lands in the catch.
        MediaPlayer player = null;

        // A null context plays nothing and leaves the animation running.
        if (context != null) {
            try {
                player = MediaPlayer.create(context, resId);
                if (completionListener != null && errorFallbackListener != null) {
                    player.setOnCompletionListener(completionListener);
                    player.setOnErrorListener(errorFallbackListener);
                } else {
                    player.setOnCompletionListener(new ReleaseOnCompletionListener(this));
                    player.setOnErrorListener(new PunchSoundErrorListener(this));
                }
                player.start();
            } catch (Exception e) { //!< 播放失败时停止动画并释放播放器。
                stopAnimation();
                e.printStackTrace();
                LegacyLog.debug("PunchEnterActivity", "e.printStackTrace()");
                // player is still null when create threw or returned null.
                if (null != player) {
                    player.release();
                }
            }
        }
    }

    void reportEvent(NamedItem item, String reason) {
        // Forwards the item and reason unchanged to the beacon reporter.
        AccessReportManager.getBeaconReporter().reportPageEvent(item, reason);
    }

    @Override
    public String getPageName() {
        return "home_punches";
    }

}
