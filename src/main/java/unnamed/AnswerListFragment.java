/*
 * Shows the answers to one question in a recycler list that pages through a QuestionDetailModel,
 * and keeps a sort header and a hint footer in the adapter. onCreate2 builds the adapter, sends
 * the first refresh and subscribes to praise events. AnswerListRequestCallback receives each page,
 * fills the adapter, stores nextOffset and then calls back into addSortHeader and refreshEmptyTip.
 * Tapping the sort button flips sortType between 1 and 2 and restarts from offset 0, while a
 * praise event updates one row in place. Item clicks are taken from the host
 * QuestionDetailActivity's list and open the answer's detail page.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.quora.answerdetail.AnswerDetailActivity;
import com.tencent.gamebible.quora.ask.questiondetail.AnswerListAdapter;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailModel;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;

public class AnswerListFragment extends RecyclerAdapterController
        implements View.OnClickListener, EventReceiver, FriendlyRecyclerView.OnItemClickListener, Finishable
{
    /**
     * Package-visible so AnswerListRequestCallback can clear and fill it directly; it stays null
     * until onCreate2 runs.
     */
    AnswerListAdapter    answerAdapter;
    private long         questionOwnerId; // 问题所有者id
    private long         questionId;      // 问题id
    private long         questionSeq;     //问题的序列
    private QuestionDetailModel dataManager;
    private View sortHeaderView;
    private LinearLayout sortButton;
    private ImageView sortIcon;
    private TextView sortText;
    private TextView emptyText;
    /**
     * Sent with every refresh and load-more request; onClick only toggles between 1 and 2, so any
     * other value would make the sort button do nothing.
     */
    private int sortType = 2; // 1:最新 2:最热
    /**
     * Paging cursor copied from the last result's pageIndex; the callback leaves it at -1 when no
     * further page exists, and startRefresh resets it to 0.
     */
    int nextOffset = 0;
    private boolean hasNewAnswer = false;//是否有新的回答
    private View emptyAnswerView;//空数据view
    /**
     * Created when the field is initialized, with this fragment as both target and Finishable, so
     * one callback instance serves every request the fragment sends.
     */
    private ActivityRequestCallback<QuoraUserList> requestCallback = new AnswerListRequestCallback(this, this);



    /**
     * Only stores the arguments; the adapter and views are created later in onCreate2, so the
     * methods that touch answerAdapter need onCreate2 to have run first.
     */
    public AnswerListFragment(long questionId, long questionOwnerId, long questionSeq, QuestionDetailModel dataManager) {
        this.dataManager = dataManager;
        this.questionOwnerId = questionOwnerId;
        this.questionId = questionId;
        this.questionSeq = questionSeq;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        answerAdapter = new AnswerListAdapter(this.getActivity(), questionOwnerId,questionSeq,questionId);
        this.setAdapter(answerAdapter);
        // Asks for the first 20 answers in the default sort 2; the result comes back through
        // requestCallback as a Refresh.
        dataManager.refreshAnswers(questionId,sortType, 20,this.requestCallback);

        // Subscribes to what 1 of ANSWER_FEED_PRAISE; onDestroy2 removes the observer so events
        // stop reaching a destroyed fragment.
        EventCenter.getInstance().addObserver(this, "ANSWER_FEED_PRAISE", 1);
        // Item clicks come from the host activity's inner recycler view, so onItemClick is only
        // wired when the host is a QuestionDetailActivity.
        if (getActivity() instanceof QuestionDetailActivity) {
            ((QuestionDetailActivity) getActivity()).getRecyclerView().getInnerRecyclerView().setOnItemClickListenner(this);
        }
    }

    @Override
    protected void onDestroy2() {
        EventCenter.getInstance().removeObserver(this);
        super.onDestroy2();
    }

    @Override
    public void startRefresh() {
        // The cursor goes back to 0, and the Refresh callback then replaces it with the new
        // result's pageIndex.
        nextOffset = 0;
        dataManager.refreshAnswers(questionId,sortType, 20,this.requestCallback);
    }

    @Override
    public void stopRefresh() {
            // Requests the next 20 answers starting at nextOffset, in the list's current sort.
            dataManager.loadMoreAnswers(questionId,sortType,nextOffset,20,this.requestCallback);
    }

    /*******************************************************************************
     *
     *                                  UI逻辑
     *
     *******************************************************************************
     */
    /**
     * 添加答案列表头部
     */
    final void addSortHeader() {
        // Adds the header only once; the view is inflated on the first call and the same instance
        // is reused on later adds.
        if (answerAdapter.getHeaderCount() <= 0) {
            if (sortHeaderView == null) {
                sortHeaderView = LayoutInflater.from(this.getActivity()).inflate(R.layout.b8, null);
                sortButton = (LinearLayout) sortHeaderView.findViewById(R.id.j8);
                sortIcon = (ImageView) sortHeaderView.findViewById(R.id.j_);
                sortText = (TextView) sortHeaderView.findViewById(R.id.j9);
            }
            // Sets the same text that onClick sets when sortType becomes 2, which matches the
            // default sortType.
            sortText.setText("\u6700\u70ed\u56de\u7b54");

            sortButton.setOnClickListener(this);
            answerAdapter.addHeaderView(sortHeaderView);
        }
    }

    /**
     * 刷新空的答案列表提示文本
     */
    final void refreshEmptyTip() {
        // The footer view is inflated once and kept, so later calls only change its text.
        if (emptyAnswerView == null) {
            emptyAnswerView = View.inflate(getActivity(), R.layout.b7, null);
            emptyText = (TextView) emptyAnswerView.findViewById(R.id.eu);
        }

        // Chooses among three texts in order: answers present, otherwise hasNewAnswer set,
        // otherwise nothing answered yet.
        if (answerAdapter != null && answerAdapter.getDataCount() > 0) {
            emptyText.setText("\u8d5e\u540c\u4f60\u8ba4\u53ef\u7684\u7b54\u6848\u5427~");
        } else if (hasNewAnswer) {
            emptyText.setText("\u6709\u65b0\u56de\u7b54\u4f1a\u7acb\u523b\u901a\u77e5\u4f60");
        } else {
            emptyText.setText("\u8fd8\u6ca1\u6709\u4eba\u56de\u7b54\u8fd9\u4e2a\u95ee\u9898\u54e6");
        }
        // 尚未添加空view时才添加
        if (answerAdapter != null && answerAdapter.getFooterCount() <= 0) {
            answerAdapter.addFooterView(emptyAnswerView);
        }
    }

    /**
     * 添加答案
     *
     * @param answer 答案
     */
    public void addAnswer(final QuoraUserData answer) {
        // Makes sure the sort header exists, because the added answer may be the list's first
        // item.
        if (answerAdapter.getHeaderCount() <= 0) {
            addSortHeader();
        }
        answerAdapter.notifyDataSetChanged();
        // Inserts at position 0 so the new answer is shown first.
        answerAdapter.insert(answer, 0);
        // Runs again so the footer switches to the text for a non-empty list.
        refreshEmptyTip();
    }

    /**
     * 收到新答案代表有新回答
     *
     * @param has
     */
    public void setHasNewAnswer(boolean has) {
        // Stored for refreshEmptyTip, where it only decides the text while the adapter holds no
        // answers.
        hasNewAnswer = has;
        refreshEmptyTip();
    }

    /*******************************************************************************
     *
     *
     *                                  接受赞同
     *
     *******************************************************************************
     */

    /**
     * 具体某个答案被点赞
     */
    private void onAnswerPraised(long answerID) {
        if (answerAdapter != null) {
            // Scans the list and matches the event id against each item's userId; only the first
            // match is changed, then the loop breaks.
            for (int i = 0; i < answerAdapter.getDataCount(); i++) {
                QuoraUserData one = answerAdapter.getItem(i);
                if (one.userId != answerID) {
                    continue;
                }
                // 只此一个答案动态更新赞同状态
                one.count++;
                one.isHighlight = true;
                // status becomes 1 only when the current user owns the question.
                if (questionOwnerId == LoginManager.getInstance().getCurrentUserId()) {
                    one.status = 1; // 提问者本人点赞
                }
                break;
            }
            // Redraws the whole list even when no item matched the id.
            answerAdapter.notifyDataSetChanged();
        }
    }

    /*******************************************************************************
     *
     *
     *                                  点击监听
     *
     *******************************************************************************
     */


    @Override
    public void onClick(View takeView) {
        // Only the sort button R.id.j8 is handled; clicks on other views fall through.
        switch (takeView.getId()) {
            case R.id.j8://排序点击
                // Toggle: 1 becomes 2 and 2 becomes 1; each change relabels the button and
                // restarts from offset 0 with the new sort.
                switch (sortType) {
                    case 1:
                        sortText.setText("\u6700\u70ed\u56de\u7b54");
                        sortType = 2;
                        startRefresh();
                        break;
                    case 2:
                        sortText.setText("\u6700\u65b0\u56de\u7b54");
                        sortType = 1;
                        startRefresh();
                        break;
                    default:
                        break;
                }
                // The sort change is only reported when the host is a CommonControlActivity.
                if(getActivity() instanceof CommonControlActivity){
                    AccessReportManager.getBeaconReporter().reportPageEvent((CommonControlActivity)getActivity(),"change_sort_method");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(final Event event) {
        // 必须是Long类型代表被点赞的answerID
        if (event.params != null && event.params.length > 0 && event.params[0] instanceof Long) {
            // Example: an event whose params[0] is the Long 42 updates the item whose userId is
            // 42, and events with missing or non-Long params are ignored.
            onAnswerPraised(((Long) event.params[0]).longValue());
        }
    }

    @Override
    public void onItemClick(FriendlyRecyclerView parent, View view, RecyclerView.ViewHolder vh, int position) {
        // The answer id travels in the footer layout's tag; other holder types and tags that are
        // not a Long are ignored.
        if (vh instanceof AnswerListAdapter.AnswerViewHolder) {
            View footer = ((AnswerListAdapter.AnswerViewHolder) vh).footerLayout;
            if (footer.getTag() instanceof Long) {
                AnswerDetailActivity.start(this.getActivity(), (Long) footer.getTag());
                if (this.getActivity() instanceof CommonControlActivity) {
                    QuestionDetailActivity.reportAction((CommonControlActivity) this.getActivity(),
                            "click_to_answer_detail",this.questionId,(Long) footer.getTag());
                }
            }
        }
    }
}
