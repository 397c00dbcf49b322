/*
 * Two-step screen for asking a new question, or editing one. Step one is the title, with live
 * search suggestions. Step two is a rich-text description. NextClickListener and onBackPressed
 * move between the steps, calling showDescriptionLayout and showSuggestLayout. Those toggle
 * visibility and focus, animate the title height, and change the action-bar text. Title edits go
 * through onTitleChanged, which can append a "?" and queries SearchSuggestManager; results return
 * via SearchResultCallback into suggestAdapter. publish sends a PublishBean to the PublishManager
 * singleton, and QuestionPublishListener handles the outcome. A non-null topicQuestionInfo means
 * edit mode: the screen opens directly at step two, and back exits immediately.
 */
package com.tencent.gamebible.quora.publish;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnTextChanged;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TSearchQuestionInfo;
import com.tencent.gamebible.jce.GameBible.TTopicQuestionInfo;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.quora.publish.manager.SearchSuggestManager;
import com.tencent.gamebible.widget.LimitedEditText;
import com.tencent.gamebible.widget.richtext.QARichTextEditorLayout;
import com.tencent.gamebible.widget.richtext.RichTextCodec;
import com.tencent.gamebible.widget.richtext.RichTextEditorView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncListAdapter;
import unnamed.Logger2;
import unnamed.ViewBinder2;

/**
 * 提问页面
 */
public class QuestionActivity extends ActionBarActivity {

    /**
     * Opens the screen to ask a new question about the given game, so topicQuestionInfo stays
     * null.
     */
    public static final void start(Context context, long gameId) {
        Intent intent = new Intent();
        intent.setClass(context, QuestionActivity.class);
        intent.putExtra("GameId", gameId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode. onCreate fills in the title and description from the given
     * question and jumps straight to the description step.
     */
    public static final void start(Context context, long gameId
            , TTopicQuestionInfo topicQuestionInfo) {
        Intent intent = new Intent();
        intent.setClass(context, QuestionActivity.class);
        intent.putExtra("Question", topicQuestionInfo);
        intent.putExtra("GameId", gameId);
        context.startActivity(intent);
    }

    @Bind(R.id.ab1)
    protected LimitedEditText vQuestionTitle;

    @Bind(R.id.ab2)
    protected ViewGroup vSuggestLayout;
    @Bind(R.id.ab3)
    protected ListView vQuestionSuggest;
    @Bind(R.id.ab4)
    protected ViewGroup vQuestionDesLayout;
    @Bind(R.id.ab5)
    protected QARichTextEditorLayout vRichTextEditor;

    /**
     * Read from the "GameId" extra, defaulting to 0. It is sent with every suggestion search and
     * with the published question.
     */
    private long gameId;
    private TextView actionButton;
    private SearchSuggestManager suggestManager = new SearchSuggestManager();

    /**
     * Package-visible because SearchResultCallback sets the keyword and items on it directly.
     */
    SearchSuggestAdapter suggestAdapter = new SearchSuggestAdapter();

    private ActivityRequestCallback<List<TSearchQuestionInfo>> searchCallback
            = new SearchResultCallback(this, this);

    /**
     * List adapter for the similar-question suggestions shown under the title. The keyword is only
     * stored when SearchResultCallback accepts a result.
     */
    class SearchSuggestAdapter extends AsyncListAdapter<TSearchQuestionInfo> {

        private String keyword;

        private SearchSuggestAdapter() {}

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        /**
         * Uses the usual view-holder pattern. A new row is inflated, given its click listener and
         * holder once, and stored under tag key 2. A recycled row reuses that holder.
         */
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ViewHolder holder = null;
            final View view;
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mh, null);
                view.setOnClickListener(new SimilarQuestionClickListener(this, parent));
                holder = new ViewHolder(view);
                ViewTagUtils.setTag(view, 2, holder);
            } else {
                view = convertView;
                holder = (ViewHolder) ViewTagUtils.getTag(view, 2);
            }

            final TSearchQuestionInfo item = getItem(position);

            // Tag key 1 is rewritten on every bind, so a recycled row always holds the item at its
            // current position.
            ViewTagUtils.setTag(view, 1, item);
            Logger2.log("position:", position, "SearchQuestionInfo:", item);
            holder.titleView.setText(item.title);
            holder.answerCountView.setText(item.answer_num + "人回答");
            holder.followCountView.setText(item.follow_num + "人关注");
            return view;
        }

    }

    /**
     * Caches the three text views of a suggestion row so that recycled rows skip findViewById.
     */
    private static class ViewHolder {

        public ViewHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.ab1);
            answerCountView = (TextView) convertView.findViewById(R.id.aam);
            followCountView = (TextView) convertView.findViewById(R.id.ab6);
        }

        TextView titleView;

        TextView answerCountView;

        TextView followCountView;
    }

    /**
     * Order matters. The views must be bound before they are configured, and the description
     * layout starts GONE. NextClickListener and onBackPressed use that GONE state to decide which
     * step is showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getIntent().getLongExtra("GameId", 0);
        setContentView(R.layout.mg);
        ViewBinder2.bind(this);
        vQuestionTitle.setLimiteTextCount(QUESTION_TITLE_INPUT_LENGTH);
        vQuestionDesLayout.setVisibility(View.GONE);
        vQuestionSuggest.setAdapter(suggestAdapter);
        collectListeners();

        // In edit mode the title is filled only if it is non-empty. The content is decoded into
        // the editor, and the description step is shown at once.
        if(getIntent().getSerializableExtra("Question") != null) {
            topicQuestionInfo = (TTopicQuestionInfo) getIntent()
                .getSerializableExtra("Question");
            if(!TextUtils.isEmpty(topicQuestionInfo.title)) {
                vQuestionTitle.setText(topicQuestionInfo.title);
            }
            List<RichTextEditorView.AbsRichText> richTexts =
                RichTextCodec.parseRichText(topicQuestionInfo.content);
            vRichTextEditor.getEditorView().appendRichTexts(richTexts);
            showDescriptionLayout();
        }
        // This guarantees at least one empty text item so the editor has a place for input;
        // showDescriptionLayout repeats the same check.
        if(vRichTextEditor.getEditorView().getAllRichText().size() == 0) {
            vRichTextEditor.getEditorView().appendText("");
        }
        vRichTextEditor.getEditorView().setMaxInputLength(QUESTION_INPUT_LENGTH);

        // Paired with the removal in onDestroy so that the singleton manager stops calling back
        // after the activity is destroyed.
        PublishManager.getInstance().addListener(publishListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void onDestroy() {
        super.onDestroy();
        PublishManager.getInstance().removeListener(publishListener);
    }

    @Override
    public String getPageName() {
        return "faq_fill_page";
    }

    /**
     * Title length limit. onTitleChanged also uses it to decide whether a "?" still fits.
     */
    public static final int QUESTION_TITLE_INPUT_LENGTH = 100;
    public static final int QUESTION_INPUT_LENGTH = 500;

    /**
     * 用来判断当前输入是否来自于程序追加
     */
    boolean suppressTextChange = false;

    /**
     * 用来判断当前是否已经进行过追加"?"
     */
    boolean questionMarkAppended = false;

    private PublishListener.PublishListenerAdapter publishListener = new QuestionPublishListener(this);

    /**
     * Reacts to every finished title change. It clears suggestions when the trimmed title is
     * empty, appends "?" once per question, and otherwise searches suggestions for the trimmed
     * title. Example: typing "how" leads to setText("how?") with the cursor at 3, and a search for
     * "how". That setText re-enters this method, which only clears suppressTextChange. A later
     * "howx?" already ends in "?", so it is searched unchanged.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.ab1)
    public void onTitleChanged(Editable editable) {

        // This set flag marks the next change as one this method made itself. The flag is cleared
        // on that call so that the next real edit is handled normally.
        if (suppressTextChange) {
            /**
             * 如果文本变化是由程序追加的，则不重现响应文本变化.
             */
            suppressTextChange = false;
            return;
        }

        String content = editable.toString().trim();

        // An empty or all-space title clears the suggestion list and skips both the search and the
        // "?" logic.
        if (TextUtils.isEmpty(content)) {
            suggestAdapter.setItems(null);
            return;
        }

        Logger2.log("content:", content, gameId);

        // A title that is only a question mark, ASCII or full-width, is cleared.
        // questionMarkAppended is reset so that the next typed title gets a "?" appended again.
        if (content.equals("?") || content.equals("？")) {
            suppressTextChange = true;
            questionMarkAppended = false;
            vQuestionTitle.setText("");
        }

        boolean questionMarkEnd =
                content.endsWith("?") || content.endsWith("？");
        // The "?" is appended only once, only when the title does not already end in either
        // question mark, and only while it fits. For example, a 99-character title becomes 100
        // characters with "?", and a 100-character title gets nothing.
        if (!questionMarkAppended && !questionMarkEnd
                && content.length() < QUESTION_TITLE_INPUT_LENGTH) {
            questionMarkAppended = true;
            suppressTextChange = true;
            vQuestionTitle.setText(content + "?");
            // This keeps the cursor before the appended "?", so further typing goes in front of
            // it.
            vQuestionTitle.setSelection(content.length());

            suggestManager.searchSuggest(content, gameId, searchCallback);
        } else {
            if (TextUtils.isEmpty(content)) {
                suggestAdapter.setItems(null);
            } else {
                suggestManager.searchSuggest(content, gameId, searchCallback);
            }
        }
    }

    /**
     * The left text button is kept in actionButton so that the two layout methods can switch its
     * label between the steps.
     */
    private void collectListeners() {
        actionButton = addLeftTextButton("下一步", new NextClickListener(this));
        setLeftButtonListener(new QuestionBackListener(this));
        setActionBarTitle("提问");
    }

    /**
     * At the description step of a new question, back returns to the title step instead of
     * leaving. In edit mode, or at the title step, the normal back behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (vQuestionDesLayout.getVisibility() != View.GONE && topicQuestionInfo == null) {
            showSuggestLayout();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Switches to the description step. The title stops taking focus and input, and its height
     * animates over 200 ms from the current value to 80dp. The suggestions are hidden, the editor
     * is shown, and the title and button label are changed.
     */
    final void showDescriptionLayout() {
        // 隐藏输入框
        vQuestionTitle.setFocusable(false);
        vQuestionTitle.setFocusableInTouchMode(false);
        vQuestionTitle.clearFocus();
        vQuestionTitle.setCursorVisible(false);
        ValueAnimator titleAnimator = new ValueAnimator();
        titleAnimator.setDuration(200);
        titleAnimator.setIntValues(
                vQuestionTitle.getLayoutParams().height
                , DisplayUtils.dpToPx(this, 80));
        titleAnimator.addUpdateListener(new TitleHeightShrinkListener(this));
        titleAnimator.start();


        // 显示描述编辑部件
        vSuggestLayout.setVisibility(View.GONE);
        vQuestionDesLayout.setVisibility(View.VISIBLE);
        // This is the same guarantee as in onCreate: the editor gets one empty text item if it has
        // none.
        if(vRichTextEditor.getEditorView().getAllRichText().size() == 0) {
            vRichTextEditor.getEditorView().appendText("");
        }
        // The focus and keyboard request is posted rather than run now, so it happens after this
        // pass in which the editor was made visible.
        vRichTextEditor.post(new FocusEditorRunnable(this));

        setActionBarTitle("问题描述");
        actionButton.setText(R.string.pu);
    }

    /**
     * Reverses showDescriptionLayout. It shows the suggestions and hides the editor, animates the
     * title back to 105dp over 200 ms, and makes the title focusable and focused again.
     */
    private void showSuggestLayout() {
        vSuggestLayout.setVisibility(View.VISIBLE);
        vQuestionDesLayout.setVisibility(View.GONE);
        vRichTextEditor.getEditorView().clearFocus();

        ValueAnimator titleAnimator = new ValueAnimator();
        titleAnimator.setDuration(200);
        titleAnimator.setIntValues(
                vQuestionTitle.getLayoutParams().height
                , DisplayUtils.dpToPx(this, 105));
        titleAnimator.addUpdateListener(new TitleHeightExpandListener(this));
        titleAnimator.start();

        vQuestionTitle.setFocusable(true);
        vQuestionTitle.setFocusableInTouchMode(true);
        vQuestionTitle.requestFocus();
        vQuestionTitle.setCursorVisible(true);
        setActionBarTitle("提问");
        actionButton.setText(R.string.nh);
    }

    /**
     * This mirrors AnswerActivity: only request code 100 with RESULT_OK is handled, and only the
     * first path in "picture_array" is inserted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100
                && resultCode == RESULT_OK) {
            ArrayList<String> selectedImgs = data.getStringArrayListExtra("picture_array");
            if (selectedImgs != null && !selectedImgs.isEmpty()) {
                vRichTextEditor.insertText(selectedImgs.get(0));
            }
        }
    }

    /**
     * Set only from the "Question" extra. It marks edit mode for onBackPressed, publish and
     * QuestionPublishListener.
     */
    TTopicQuestionInfo topicQuestionInfo;

    /**
     * Hides the keyboard, then submits the title text as shown (including any appended "?"), the
     * editor items and gameId. questionId is set, and the edit flag is true, only in edit mode.
     * The loading indicator appears only when publishQuestion returns true.
     */
    final void publish() {
        InputMethodUtils.hideSoftInput(this);

        PublishBean bean = new PublishBean();
        bean.quora = new PublishBean.Quora();
        bean.quora.gameId = gameId;
        bean.quora.richTexts = vRichTextEditor.getEditorView().getAllRichText();
        bean.quora.title = vQuestionTitle.getText().toString();

        if(topicQuestionInfo != null){
            bean.quora.questionId = topicQuestionInfo.question_id;
        }

        if (PublishManager.getInstance().
                publishQuestion(bean, topicQuestionInfo != null)) {
            showLoading();
        }
    }

}
