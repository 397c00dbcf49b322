/*
 * Question detail screen: a pull-to-refresh list whose first source loads the question through
 * QuestionContentController. When the detail arrives with an answer author, a second source for
 * the answer list is added once and the bottom bar is bound to the viewer's role. Bottom-bar
 * clicks pass a login check before going on. Published answers are inserted through the publish
 * listener, and a question-delete event closes the page; the listeners added in onCreate are
 * removed in onDestroy.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableRecyclerViewActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.gamebible.quora.HeaderVisibilityListener;
import com.tencent.gamebible.quora.ask.questiondetail.widget.QuestionDetailBottomView;

import unnamed.AccessReportManager;
import unnamed.AnswerListFragment;
import unnamed.NamedItem;
import unnamed.QuestionContentController;
import unnamed.QuestionDetailData;

public class QuestionDetailActivity extends RefreshableRecyclerViewActivity implements
        QuestionContentController.DetailCallback,
        View.OnClickListener, EventReceiver, Finishable {

    private QuestionDetailBottomView bottomView;
    long questionId;
    private PullToRefreshRecyclerView pullRefreshView;

    /**
     * The last detail passed to onDetailLoaded; null before that. AddAnswerTask and
     * QuestionPublishListener null-check it before writing.
     */
    QuestionDetailData answerInfo;
    QuestionDetailController detailPresenter;
    QuestionDetailModel dataModel;
    /**
     * Set only in onDetailLoaded. Its null check there stops a second answer source from being
     * added on reload.
     */
    AnswerListFragment answerAdapter;
    QuestionContentController questionAdapter;

    /**
     * Kept as a field so the same instance can be removed from PublishManager in onDestroy.
     */
    private PublishListener publishListener = new QuestionPublishListener(this);

    /**
     * Receives this activity both as its owner and as the Finishable.
     */
    ActivityRequestCallback<FollowQuestionRequest> followCallback = new FollowCallback(this, this);

    /**
     * The same instance is added in initView and removed in onDestroy.
     */
    HeaderVisibilityListener scrollListener = new TitleVisibilityListener(this);

    /**
     * The id travels under the "question_id" extra that onCreate reads back.
     */
    public static void start(Context context, long questionId1) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("question_id", questionId1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb);
        pullRefreshView = (PullToRefreshRecyclerView) findViewById(R.id.aar);
        pullRefreshView.setEmptyViewEnable(false);
        pullRefreshView.setMode(3);
        bottomView = (QuestionDetailBottomView) findViewById(R.id.aas);
        bottomView.setOnClickListener(this);
        pullRefreshView.getInnerRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        setupRecyclerView(pullRefreshView);
        // A missing extra gives 0, which is handed unchanged to the content controller.
        questionId = getIntent().getLongExtra("question_id", 0);
        dataModel = new QuestionDetailModel();
        // One dataModel instance is shared by the controller, the question source and the answer
        // source built later.
        detailPresenter = new QuestionDetailController(this, dataModel);
        // initView uses pullRefreshView, so it must run after the view lookup above.
        initView();
        questionAdapter = new QuestionContentController(questionId, dataModel, this);
        addDataSource(questionAdapter);
        // The loading view stays up until onDetailLoaded or onDetailError dismisses it.
        showLoading();
        PublishManager.getInstance().addListener(publishListener);
        // onEvent does not inspect the event, so anything delivered to this observer finishes the
        // page.
        EventCenter.getInstance().addObserver(this, "event_source_question_delete", 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer, scroll listener and publish listener stops the shared singletons
        // from holding this destroyed activity.
        EventCenter.getInstance().removeObserver(this);
        pullRefreshView.getInnerRecyclerView().removeOnScrollListener(scrollListener);
        PublishManager.getInstance().removeListener(publishListener);
    }

    private void initView() {
        setActionBarTitle("问题详情");
        // The title is capped at 252 dp converted to pixels.
        getTitleBar().getTitleView().setMaxWidth(DisplayUtils.dpToPx(252));
        addLeftButton(R.drawable.sd, new MoreButtonClickListener(this));
        pullRefreshView.getInnerRecyclerView().addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetailLoaded(QuestionDetailData answerInfo) {
        dismissLoading();
        this.answerInfo = answerInfo;
        // The answer source is built only when the detail has an answer with an author and no list
        // exists yet. A later onDetailLoaded just updates answerInfo and the bottom bar.
        if (this.answerInfo != null && this.answerInfo.answer != null && this.answerInfo.answer.author != null && answerAdapter == null) {
            answerAdapter = new AnswerListFragment(questionId, this.answerInfo.answer.author.uid, answerInfo.updateTime,
                    dataModel);
            addDataSource(answerAdapter);
            // The detail's isPublic value is passed to setHasNewAnswer.
            answerAdapter.setHasNewAnswer(answerInfo.isPublic);
        }
        refreshBottomView();
    }

    @Override
    public void onDetailError(String errorMsg) {
        dismissLoading();
        // The empty view was disabled in onCreate and is turned on only here, on a load error.
        pullRefreshView.setEmptyViewEnable(true);
    }

    final void refreshBottomView() {
        // When the detail lacks an answer author, the bar's visibility is left as it was.
        if (this.answerInfo != null && this.answerInfo.answer != null && this.answerInfo.answer.author != null) {
            bottomView.setVisibility(View.VISIBLE);
            // The first argument is true when the signed-in uid equals the author uid. For
            // example, 42 and 42 give true, and 42 and 7 give false.
            bottomView.bindState(LoginManager.getInstance().getCurrentUserId() == this.answerInfo.answer.author.uid,
                    answerInfo.isEditable, answerInfo.isPublic, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Both handled ids go through the login check first, and their callbacks continue
        // afterward. Any other id is ignored.
        switch (v.getId()) {
            case R.id.aat:
                LoginRouter.getInstance().ensureLoggedInWithAdapter(this, new AnswerLoginCallback(this));
                break;
            case R.id.hg:
                LoginRouter.getInstance().ensureLoggedInWithAdapter(this, new FollowLoginCallback(this));
                break;
        }
    }

    @Override
    public void onEvent(Event event) {
        finish();
    }

    @Override
    public String getPageName() {
        return "game_faq_question_detail";
    }

    /**
     * An id that is zero or negative is left out of the report. For example, qId 10 with anId 0
     * sends only question_id.
     */
    public static void reportAction(NamedItem namedItem, String action, long qId, long anId) {
        AccessReportManager.PropertiesBuilder builder = AccessReportManager.PropertiesBuilder.create();
        if(qId > 0)
            builder.addLong("question_id", qId);
        if(anId > 0)
            builder.addLong("answer_id", anId);
        AccessReportManager.getBeaconReporter().reportPageEventProps(namedItem, action, builder.build());
    }
}
