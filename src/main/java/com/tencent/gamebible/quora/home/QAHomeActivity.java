/*
 * Shows the Q&A home page for one game: a translucent full-screen window with a background image,
 * an action bar, an ask button and a pull-to-refresh list fed by four data sources. The game comes
 * from the launching intent, either as a parcelled GameInfo or as an id alone. With only the id,
 * the title and background come from cached game info or, failing that, a server fetch whose
 * GameInfoLoadCallback calls applyGameInfo again. Every touch passes through BannerDragHelper
 * before normal dispatch, so the dragged view follows vertical drags.
 */
package com.tencent.gamebible.quora.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBar;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.home.gamefeed.FollowGameRepository;
import com.tencent.gamebible.home.gamefeed.GameInfo;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class QAHomeActivity extends RefreshableListUIActivity {
    static final String logTag = QAHomeActivity.class.getSimpleName();

    private GameBibleAsyncImageView backgroundImage;

    private ActionBar actionBar5;

    private BannerDragHelper dragHelper;

    // 数据
    long gameId;
    GameInfo gameInfo;

    // 加载
    private FollowGameRepository gameFeedRequest;

    @Override
    public String getPageName() {
        return "home_game_faq";
    }

    /**
     * The GameInfo travels as a Parcelable extra under "game_info"; gameId is then taken from it
     * and no lookup is needed.
     */
    public static void startByGameInfo(Context context, GameInfo gameInfo) {
        Intent intent = new Intent(context, QAHomeActivity.class);
        intent.putExtra("game_info", gameInfo);
        context.startActivity(intent);
    }

    /**
     * Only the id is passed, so setupViews loads the title and background from cache or from the
     * server.
     */
    public static void startByGameId(Context context, long gameId) {
        Intent intent = new Intent(context, QAHomeActivity.class);
        intent.putExtra("game_id", gameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setLayoutMode(1);
        setupWindow();
        // Read before findViews, setupViews and loadRequests, which all depend on gameId;
        // findViews must also precede setupViews, which uses the views it finds.
        readGameIdFromIntent();
        setContentView(R.layout.ax);
        findViews();
        setupViews();
        loadRequests();
    }

    private void readGameIdFromIntent() {
        gameInfo = getIntent().getParcelableExtra("game_info");
        if (gameInfo != null) {
            gameId = gameInfo.gameId;
        } else {
            // With neither extra present, gameId is 0 and every data source is built for game 0.
            gameId = getIntent().getLongExtra("game_id", 0);
        }

    }

    private void setupWindow() {
        // Lets content lay out under the status bar; together with the translucent status flag,
        // the background image reaches the top edge.
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void setupViews() {
        actionBar5.setOnLeftButtonClickListener(new BackClickListener(this));
        actionBar5.setTitle("游戏问答");

        backgroundImage.setAsyncDefaultImage(new ColorDrawable(getResources().getColor(R.color.l)));
        backgroundImage.setAsyncFailImage(new ColorDrawable(getResources().getColor(R.color.l)));
        backgroundImage.setForeground(new ColorDrawable(0x55000000));

        // 提问按钮
        View sendButton = super.findViewById(R.id.e1);
        sendButton.setOnClickListener(new AskClickListener(this));

        // Succeeds at once when the intent carried a GameInfo.
        if (applyGameInfo()) {
            return;
        } else {
            if (gameFeedRequest == null) {
                gameFeedRequest = new FollowGameRepository();
            }
            // Second attempt from cached info for this id; the network fetch runs only when this
            // also yields null.
            gameInfo = gameFeedRequest.getCachedGameInfo(gameId);

            if (applyGameInfo()) {
                return;
            } else {
                // 缓存中没有时再去拉取
                gameFeedRequest.fetchGameInfo(gameId, new GameInfoLoadCallback(this, this));
            }
        }
    }

    /**
     * Returns whether gameInfo was present and applied. When it is null, the generic title set in
     * setupViews stays.
     */
    final boolean applyGameInfo() {
        boolean result = false;

        if (gameInfo != null) {
            // Example: a gameName of "X" gives the title "X游戏问答".
            actionBar5.setTitle(gameInfo.gameName + "游戏问答");
            backgroundImage.setImageUrl(gameInfo.background);
            result = true;
        }

        return result;
    }

    private void findViews() {
        backgroundImage = (GameBibleAsyncImageView) super.findViewById(R.id.i9);

        actionBar5 = (ActionBar) super.findViewById(R.id.i_);

        PullToRefreshListView mListView = (PullToRefreshListView) super.findViewById(R.id.ew);
        setupListView(mListView);
        mListView.getInnerListView().setSelector(new ColorDrawable(Color.TRANSPARENT));

        mListView.setMode(3);

        View ignoredView = super.findViewById(R.id.ex);
        // The list's bottom edge becomes the helper's hidden position, and the view R.id.ex is the
        // one it moves.
        dragHelper = new BannerDragHelper(mListView, ignoredView);
    }

    private void loadRequests() {
        // Every source is built with the same gameId read from the intent.
        addDataSource(new BannerSectionPresenter(gameId));
        addDataSource(new HotQuestionFragment(gameId));
        addDataSource(new EliteAnswerFragment(gameId));
        addDataSource(new QaFeedFragment(gameId));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees every event, including ones a child later consumes, and it does not
        // change the return value of normal dispatch.
        dragHelper.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
