/*
 * Shows either an answer-result summary or a wrong-question book for one date, chosen by the
 * "type" extra (0 result, 1 wrong-question book, per the field comment). onCreate reads the date
 * and type, falls back to today's date, and asks WrongQuestionManager to load the wrong questions
 * and the summary page. Both loads report to dataCallback, an AnswerResultCallback built from this
 * activity. initViews sets up the header by type, and showSummary later fills in the scores and
 * share state. The recommendation drawer is a ViewStub that showDrawer inflates on its first call.
 * It wires a RecyclerViewPager to the shared adapter through listener classes that read and write
 * this activity's package-private fields, such as currentPosition, questions and the channel
 * fields.
 */
package com.tencent.gamebible.personalcenter.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.answer.rank.RankListActivity;
import com.tencent.gamebible.answer.rank.ScoreListActivity;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.game.guidepage.OnPageSelectedListener;
import com.tencent.gamebible.jce.GameBible.TGetQASummarizePageRsp;
import com.tencent.gamebible.jce.GameBible.TQuestion;
import com.tencent.gamebible.share.share.ShareActivity;
import com.tencent.gamebible.widget.CustomFontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.ConditionalLog;
import unnamed.DiskCache;
import unnamed.WrongQuestionManager;

/**
 * 答题结果及我的错题本页面
 *
 */
public class AnswerResultActivity extends ActionBarActivity implements View.OnClickListener{
    /**
     * 日志tag
     */
    static final String TAG = AnswerResultActivity.class.getSimpleName();
    /**
     * 日期
     */
    String date;
    private static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * 头部的布局
     */
    private RelativeLayout headerLayout;
    /**
     * 头部的背景图片
     */
    private TextView headerBackgroundView;
    /**
     * 头部的标题
     */
    private TextView titleView;
    /**
     * 头部的操作按钮
     */
    private Button actionButton;
    /**
     * 抽屉的上半部分
     */
    private LinearLayout drawerContentLayout;
    /**
     * 推荐页
     */
    private RecyclerViewPager answerPager;
    /**
     * 当前处于页面的中间的焦点position
     */
    int currentPosition = 0;
    /**
     * 前一个焦点position
     */
    int previousPosition = 0;
    /**
     * 答题结果的适配器
     */
    WrongQuestionAdapter adapter;
    /**
     * 答题结果的Manager
     */
    WrongQuestionManager answerQuestionManager;
    /**
     * 推荐问答
     */
    List<TQuestion> questions = new ArrayList<TQuestion>();
    /**
     * 答题结果类型：0->结果；1->我的错题本
     */
    int type = 0;

    /**
     * When set, PageChangeListener forwards each newly centered pager position to it.
     */
    OnPageSelectedListener guidePageController;

    /**
     * 启动页面
     * @param context Activity上下文
     */
    public static void start(Context context, String date, int type) {
        // A null context starts nothing. The date and type extras are read back in onCreate, where
        // an empty date becomes today's date.
        if (context != null) {
            Intent intent = new Intent(context, AnswerResultActivity.class);
            intent.putExtra("date", date);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }

    /**
     * This overload always opens type 1, whereas onCreate falls back to 0 when the type extra is
     * absent.
     */
    public static void start(Context context, String date) {
        start(context, date, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);
        date = getIntent().getStringExtra("date");
        type = getIntent().getIntExtra("type", 0);
        if(TextUtils.isEmpty(date)) {
            date = InputMethodUtils.getTodayDate();
        }
        // Both loads report to dataCallback, which already exists here because field initializers
        // run before onCreate.
        answerQuestionManager = new WrongQuestionManager();
        answerQuestionManager.loadWrongQuestions(date, dataCallback);
        answerQuestionManager.loadSummaryPage(date, type, dataCallback);
        setLayoutMode(2);
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.f9));
        getTitleBar().getTitleView().setVisibility(View.GONE);
        getTitleBar().getBottomLine().setVisibility(View.GONE);
        getTitleBar().getLeftButton().setOnClickListener(new BackButtonClickListener(this));
        setLeftButtonIconRes(R.drawable.ou);
        // initViews must follow the reads of date and type, because it branches on type and puts
        // the date into the title.
        initViews();
        // The adapter is created after the loads are started, and showDrawer later hands this same
        // instance to the pager. setData runs here only if questions already holds items, in which
        // case the first item is selected.
        adapter = new WrongQuestionAdapter(this, this);
        if(!questions.isEmpty()) {
            adapter.setData(questions);
            adapter.notifyDataSetChanged();
            adapter.setSelectedPosition(0);
        }
    }

    /**
     * 当前的分数
     */
    private CustomFontTextView scoreView;
    /**
     * 当前的评语
     */
    private TextView commentView;
    private TextView totalScoreView;
    private TextView rankingView;
    private RelativeLayout scoreListEntry;
    private RelativeLayout rankListEntry;
    private LinearLayout shareScoreLayout;
    private TextView shareScoreText;
    private TextView shareScoreHint;

    /**
     * Looks up the header, score and entry views and sets them by type. Type 1 hides the
     * score-list and rank-list entries, shows the bracketed date title, and uses the k_ background
     * and t_ button text. Any other type shows the entries, hides the title, and uses k9 and t9.
     */
    private void initViews() {
        actionButton  = (Button)findViewById(R.id.go);
        totalScoreView = (CustomFontTextView)findViewById(R.id.gi);
        rankingView = (CustomFontTextView)findViewById(R.id.gl);
        scoreListEntry = (RelativeLayout) findViewById(R.id.gg);
        headerLayout = (RelativeLayout)findViewById(R.id.gb);
        shareScoreLayout = (LinearLayout)findViewById(R.id.ge);
        shareScoreText = (TextView)findViewById(R.id.gf);
        shareScoreHint = (TextView)findViewById(R.id.gd);
        rankListEntry = (RelativeLayout) findViewById(R.id.gj);
        scoreView = (CustomFontTextView)findViewById(R.id.gc);
        commentView = (TextView)findViewById(R.id.gn);
        // 增加上下滚动功能
        commentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleView = (TextView)findViewById(R.id.ga);
        headerBackgroundView = (TextView)findViewById(R.id.fd);

        // All three views share onClick below, which tells them apart by reference.
        actionButton.setOnClickListener(this);
        scoreListEntry.setOnClickListener(this);
        rankListEntry.setOnClickListener(this);
        if(type == 1) {
            scoreListEntry.setVisibility(View.GONE);
            rankListEntry.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("[" + date + "]");
            headerBackgroundView.setBackgroundResource(R.drawable.k_);
            actionButton.setText(getString(R.string.t_));
        }else {
            scoreListEntry.setVisibility(View.VISIBLE);
            rankListEntry.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            titleView.setText("[" + date + "]");
            actionButton.setText(getString(R.string.t9));
            headerBackgroundView.setBackgroundResource(R.drawable.k9);
        }
    }

    /**
     * Holds the pager page that ShareRecommendClickListener renders to an image.
     */
    View tempView;

    /**
     * onClick opens sharing only while shareTitle is non-empty; otherwise it shows the t6 toast.
     */
    String shareTitle;
    String shareContent;
    String shareImageUrl;
    /**
     * 抽屉的查看推荐频道的文字
     */
    TextView drawerHintText;
    /**
     * 抽屉的查看推荐频道的图标
     */
    ImageView drawerArrowView;
    /**
     * 抽屉的标题布局，包括查看推荐频道那一行
     */
    private LinearLayout drawerHeaderLayout;
    /**
     * 抽屉的推荐频道布局
     */
    RelativeLayout channelLayout;
    /**
     * 抽屉的ViewStub
     */
    private ViewStub drawerStub;
    /**
     * 抽屉
     */
    SlidingDrawer answerDrawer;

    /**
     * On the first call drawerStub is still null, so the stub is found, inflated once, and all
     * drawer views, listeners and the pager are wired. Later calls only set the stub's visibility,
     * which after inflation applies to the inflated layout. The null check on the field matters
     * because a ViewStub can be inflated only once.
     */
    final void showDrawer() {
        if (drawerStub != null) {
            drawerStub.setVisibility(View.VISIBLE);
        }else {
            drawerStub = (ViewStub) findViewById(R.id.gp);
            View view = drawerStub.inflate();
            drawerContentLayout = (LinearLayout) view.findViewById(R.id.f9);
            drawerHintText = (TextView) view.findViewById(R.id.fh);
            drawerHeaderLayout = (LinearLayout) view.findViewById(R.id.fg);
            channelLayout = (RelativeLayout) view.findViewById(R.id.fk);
            channelIconView = (ChannelIconImageView) view.findViewById(R.id.fn);
            drawerArrowView = (ImageView) view.findViewById(R.id.fi);
            channelNameView = (TextView) view.findViewById(R.id.fo);
            channelIconView.setOnClickListener(this);
            answerDrawer = (SlidingDrawer) view.findViewById(R.id.ff);
            answerDrawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
            answerDrawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
            drawerContentLayout.setOnClickListener(this);
            channelLayout.setOnClickListener(new ShareRecommendClickListener(this));

            answerPager = (RecyclerViewPager) view.findViewById(R.id.fj);
            // Only the first question's channel name is set here; the icon, the id and the
            // channelLayout visibility are set by PageChangeListener on page changes.
            if(!questions.isEmpty()){
                channelNameView.setText(questions.get(0).sPindaoName);
            }
            // This passes the adapter field created in onCreate, so showDrawer must run after
            // onCreate.
            setupPager(answerPager, adapter);
        }
    }

    /**
     * Before the first showDrawer the stub field is null, so nothing happens.
     */
    final void hideDrawer(){
        if (drawerStub != null) {
            drawerStub.setVisibility(View.GONE);
        }
    }

    /**
     * 当前的频道图标
     */
    ChannelIconImageView channelIconView;
    /**
     * 当前的频道名称
     */
    TextView channelNameView;

    /**
     * These describe the channel of the centered page. PageChangeListener writes them and
     * ShareRecommendClickListener reads them; a channelId of 0 keeps the channel page from
     * opening.
     */
    String channelIcon = "";
    long channelId = 0L;
    String channelName = "";

    /**
     * Path of the last page image saved by ShareRecommendClickListener; it is null when saving was
     * skipped.
     */
    String savedImagePath = "";

    /**
     * 显示答题汇总信息
     *
     * @param summaryPage 答题汇总数据
     */
    void showSummary(TGetQASummarizePageRsp summaryPage) {
        if(summaryPage != null) {
            if(totalScoreView != null) {
                totalScoreView.setText("" + summaryPage.totalScore);
            }
            if(rankingView != null) {
                rankingView.setText("" + summaryPage.ranking);
            }
            if(commentView != null) {
                commentView.setText(summaryPage.comment);
            }
            if(scoreView != null) {
                scoreView.setText("" + summaryPage.score);
            }
            if(summaryPage.shareFlag == 0) {
                shareScoreLayout.setVisibility(View.GONE);
                shareScoreHint.setVisibility(View.VISIBLE);
                if(date.equals(InputMethodUtils.getTodayDate())) {
                    actionButton.setText(getString(R.string.t9));
                }else {
                    actionButton.setText(getString(R.string.t_));
                }
            }else {
                if(summaryPage.shareScore > 0) {
                    shareScoreLayout.setVisibility(View.VISIBLE);
                    shareScoreHint.setVisibility(View.GONE);
                }else {
                    shareScoreLayout.setVisibility(View.GONE);
                    shareScoreHint.setVisibility(View.VISIBLE);
                }
                actionButton.setText(getString(R.string.t_));
            }
            shareScoreText.setText("+" + summaryPage.shareScore + "分");
        }
    }

    /**
     * The side padding centers one 275 dp item in the screen width. At density 3 that item is 825
     * px, so a 1080 px screen gives (1080-825)/2 = 127 px per side and the neighbouring pages peek
     * in. PageScaleScrollListener scales pages against this padding, PageChangeListener tracks the
     * centered position, and ChildScaleLayoutListener is registered for layout changes.
     */
    protected void setupPager(RecyclerViewPager pager, WrongQuestionAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        int itemWidth = getResources().getDisplayMetrics().widthPixels;
        int paddingLeftAndRight = (itemWidth - InputMethodUtils.dpToPx(275.0F, this)) / 2;
        pager.setPadding(paddingLeftAndRight, 0, paddingLeftAndRight, 0);
        pager.setSinglePageFling(true);
        pager.setLayoutManager(linearLayoutManager);
        pager.setAdapter(adapter);
        pager.setHasFixedSize(true);
        pager.setLongClickable(true);
        pager.addOnScrollListener(new PageScaleScrollListener(this, pager));
        pager.addOnPageChangedListener(new PageChangeListener(this));
        pager.addOnLayoutChangeListener(new ChildScaleLayoutListener(this, pager));
    }

    /**
     * The action button renders scoreView into a disk-cache file named by a random UUID and opens
     * ShareActivity with request code 100, which onActivityResult checks. The t6 toast is shown
     * instead if no file was obtained, if saving returned an empty name, or if shareTitle is
     * empty.
     */
    @Override
    public void onClick(View v) {
        if(v == actionButton) {
            File destFile = DiskCache.getInstance(ComponentContext.getContext()).getFile(UUID.randomUUID().toString(), true);
            if(destFile != null) {
                String fileName = BitmapUtils.saveViewToFile(scoreView, destFile.getAbsolutePath());
                if(!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(fileName)) {
                    ShareActivity.launchShareForResult(this, 4, shareTitle, shareContent, shareImageUrl, "file://" + fileName, 100);
                }else {
                    DisplayUtils.showToast(getString(R.string.t6));
                }
            }else {
                DisplayUtils.showToast(getString(R.string.t6));
            }
        }else if(v == scoreListEntry) {
            ScoreListActivity.launch(this);
        }else if(v == rankListEntry) {
            RankListActivity.launch(this);
        }
    }


    /**
     * This activity is passed twice, as context and as the target whose fields the callback fills.
     */
    ActivityRequestCallback dataCallback = new AnswerResultCallback(this, this);

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ConditionalLog.verbose(TAG, "requestCode>>" + requestCode + "resultCode>>" + resultCode);
        // Only a successful return from the share started with request code 100 reaches this. The
        // score is read back from scoreView's text, so that view must hold the plain integer set
        // by showSummary.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ConditionalLog.verbose(TAG, "answerQuestionResultManager.sendGetShareScoreQuest");
            answerQuestionManager.loadWrongQuestionsByPage(date, Integer.parseInt(scoreView.getText().toString()), dataCallback);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean consume = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {
            if(answerDrawer != null && answerDrawer.isOpened()) {
                answerDrawer.animateClose();
                consume = true;
            }
        }
        if(!consume) {
            consume = super.dispatchKeyEvent(event);
        }
        return consume;
    }
}
