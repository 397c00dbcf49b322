/*
 * Shows one answer in a refreshable RecyclerView, with its content and comment list, a bottom bar
 * with praise and comment counts, and a comment input that supports @-mentions. onCreate builds
 * the request model from the answer id and registers AnswerDetailPresenter as a data source;
 * later, updateHeader creates AnswerDetailAdapter for the comments and builds the bar. Clicks on
 * comment rows, the praise button and the result of the @-user picker all come back into this
 * activity. It owns the shared commentInput and atUsers state. The TitleScrollListener is attached
 * in onCreate and removed in onDestroy.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBar;
import com.tencent.gamebible.app.base.RefreshableRecyclerViewActivity;
import com.tencent.gamebible.atuserlist.SelectAtUserViewController;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pictext.CommentInputController;
import com.tencent.gamebible.quora.HeaderVisibilityListener;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.AccessReportManager;

public class AnswerDetailActivity extends RefreshableRecyclerViewActivity {
    /**
     * Holds the answer id, the praise flag and the comment total that the bar and the stat params
     * read.
     */
    AnswerDetailRequest model;
    /**
     * Its answerPage is filled by AnswerDetailCallback and read by buildStatParams.
     */
    AnswerDetailPresenter loader;
    /**
     * Null until the first updateHeader call creates it.
     */
    AnswerDetailAdapter adapter;
    /**
     * Bar added to the list's parent FrameLayout; it is null before it is first built and while a
     * forced rebuild is under way.
     */
    View overlayView;
    TextView praiseCountView;
    TextView commentCountView;
    CommentInputController commentInput;
    /**
     * Every user picked with the @ picker, in pick order and with duplicates kept; null until the
     * first pick.
     */
    ArrayList<TAtItem> atUsers;


    HeaderVisibilityListener scrollListener = new TitleScrollListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("答案详情");
        getTitleBar().getTitleView().setMaxWidth(DisplayUtils.dpToPx(252.0F));
        getRecyclerView().setPadding(0, 0, 0, DisplayUtils.dpToPx(44.0F));
        getRecyclerView().setEmptyViewEnable(false);
        getRecyclerView().setMode(3);
        getRecyclerView().getInnerRecyclerView().addOnScrollListener(scrollListener);
        // When the extra is missing, the answer id is 0 and that value is still used for the
        // request.
        model = new AnswerDetailRequest(getIntent().getLongExtra("ext_answer_id", 0L));
        loader = new AnswerDetailPresenter(model);
        addDataSource(loader);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener added in onCreate, so scroll events stop reaching
        // TitleScrollListener.
        getRecyclerView().getInnerRecyclerView().removeOnScrollListener(scrollListener);
    }

    @Override
    public ActionBar getTitleBar() {
        return super.getTitleBar();
    }

    void showCommentInput() {
        // Created once and then reused; the draft key is the answer id, so each answer keeps its
        // own draft.
        if (commentInput == null) {
            commentInput = new CommentInputController(this);
            commentInput.setDraftKey(String.valueOf(model.answerId));
            commentInput.setSubmitListener(new PicTextCallback(this));
        }
        commentInput.showInputPanel(0, null, 0, "", true, false, false);
    }

    /**
     * Shows the loading dialog until the answer page arrives (AnswerDetailCallback dismisses it).
     */
    void initContentView() {
        showLoading();
    }

    /**
     * Entry point; the answer id travels as the ext_answer_id extra that onCreate reads.
     */
    public static void start(Context context, long answerId) {
        context.startActivity(new Intent(context, AnswerDetailActivity.class).putExtra("ext_answer_id", answerId));
    }

    void onCommentItemClick(int position) {
        // 显示评论框
        showCommentInput();

        // 如果该评论不是自己发的，则@评论用户
        try {
            // addComment appends the user row right before its text row, so the item before a
            // clicked text row is that comment's author; clicking row 6 reads item 5.
            VH.DetailItem detailItem = adapter.adapter.getItem(position - 1);
            if (detailItem instanceof VH.CommentUserItem) {
                VH.CommentUserItem userItem = (VH.CommentUserItem) detailItem;
                // A mention is added only for comments written by someone other than the logged-in
                // user.
                if (userItem.userInfo.uid != LoginManager.getInstance().getCurrentUserId()) {
                    // 延时加入@段落
                    ThreadPool.execute(new MentionRunnable(this, detailItem), 50L);
                }
            }
        } catch (Exception e) {
            // A null adapter or an index out of range lands here, after the input panel has
            // already been shown.
            e.printStackTrace();
        }
    }

    Properties buildStatParams() {
        long questionId = 0L;
        try {
            // If any link in this chain is null, the catch takes over and question_id is reported
            // as 0.
            questionId = loader.answerPage.answer_info.question.question_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AccessReportManager.PropertiesBuilder.create().addLong("question_id", questionId).addLong("answer_id", model.answerId).build();
    }


    void updateHeader(boolean encourage, int encourageNum, boolean headerHastUpdated) {
        // The comment adapter is created and registered on the first header update only.
        if (adapter == null) {
            adapter = new AnswerDetailAdapter(model);
            addDataSource(adapter);
        }

        // A forced update removes the current bar so it is rebuilt below, which lets a call with a
        // different encourage flag swap the layout; without the flag the old bar stays and only
        // its counts change.
        if (overlayView != null && headerHastUpdated) {
            ((FrameLayout) getRecyclerView().getParent()).removeView(overlayView);
            overlayView = null;
        }
        if (overlayView == null) {
            View view;
            if (encourage) {
                // With a non-null root, inflate attaches the bar and returns that FrameLayout, so
                // the bar is taken as its last child. The encourage layout binds no praise
                // view, so praiseCountView keeps its earlier value, or null.
                view = View.inflate(this, R.layout.jm, (FrameLayout) getRecyclerView().getParent());
                view = ((FrameLayout) view).getChildAt(((FrameLayout) view).getChildCount() - 1);
            } else {
                view = View.inflate(this, R.layout.jl, (FrameLayout) getRecyclerView().getParent());
                view = ((FrameLayout) view).getChildAt(((FrameLayout) view).getChildCount() - 1);
                // Only the normal layout has a praise button. Its count text and the comment count
                // text share id a4e, so each is looked up inside its own button.
                View praiseView = view.findViewById(R.id.a4h);
                praiseCountView = (TextView) praiseView.findViewById(R.id.a4e);
                praiseView.setOnClickListener(new PraiseClickListener(this));
            }
            overlayView = view;
            // Both layouts must contain view a4g; otherwise findViewById returns null and the next
            // line throws.
            View commentView = view.findViewById(R.id.a4g);
            commentCountView = (TextView) commentView.findViewById(R.id.a4e);
            commentView.setOnClickListener(new CommentClickListener(this));
        }
        // The counts are refreshed on every call, whether or not the bar was rebuilt.
        updatePraiseCount(encourageNum);
        updateCommentCount(model.totalNumber);
    }


    void updatePraiseCount(long num) {
        // A negative count, or the encourage bar with no praise view, leaves the display
        // unchanged; the icon follows model.praised.
        if (praiseCountView != null && num >= 0) {
            if (model.praised) {
                praiseCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tn, 0, 0, 0);
            } else {
                praiseCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.u5, 0, 0, 0);
            }
            praiseCountView.setText(String.valueOf(num));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 126 with data is handled. commentInput is created if it does not exist
        // before the insert.
        if (126 == requestCode && data != null) {
            SimpleUserInfo userInfo = SelectAtUserViewController.getSelectedUser(data);

            if (userInfo != null) {
                // Each pick is recorded in atUsers before it is inserted into the input.
                TAtItem atItem = addAtUser(userInfo.uid, userInfo.userName);
                if (commentInput == null) {
                    // Opening the input also creates commentInput, so the insert below has a
                    // target.
                    showCommentInput();
                }
                commentInput.insertAtUser(atItem);
            }
        }
    }

    /**
     * There is no check for an existing uid, so picking the same user twice stores two items.
     */
    TAtItem addAtUser(long uid, String name) {
        if (atUsers == null) {
            atUsers = new ArrayList<>();
        }
        // 添加到@数组
        TAtItem atItem = new TAtItem();
        atItem.user_name = name;
        atItem.uid = uid;
        atUsers.add(atItem);
        return atItem;
    }


    void onPraiseClick() {
        // An answer already praised only shows a toast; otherwise the praise first goes through
        // the login check and then continues in PraiseLoginCallback.
        if (model.praised) {
            showToast("您已经点过赞了哦~");
        } else {
            LoginRouter.getInstance().ensureLoggedIn(this, new PraiseLoginCallback(this));
        }
    }

    void updateCommentCount(long num) {
        // Does nothing until updateHeader has bound the comment count view.
        if (commentCountView != null) {
            commentCountView.setText(String.valueOf(num));
        }
    }

    @Override
    public String getPageName() {
        return "game_faq_answer_detail";
    }
}
