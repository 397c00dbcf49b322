/*
 * Paged list fragment for the question feed. It wraps a QuestionAdapter in a
 * HeaderFooterListAdapter and loads ten-item pages through a QaFeedPager. QuestionFeedCallback
 * fills feeds and calls updateEmptyView after each success. The first page is requested at
 * creation and on startRefresh, and stopRefresh requests the next page from the pager's stored
 * index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.quora.feed.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionFeedFragment extends BaseFragment {
    static final String TAG = QuestionFeedFragment.class.getSimpleName();
    QaFeedPager pager;
    private QuestionAdapter adapter;
    List<Feed> feeds = new ArrayList<>();
    /**
     * Field initialisation passes this fragment as owner and Finishable before onCreate2 has
     * created pager; the callback reads pager only when a reply arrives.
     */
    ActivityRequestCallback callback = new QuestionFeedCallback(this, this);
    private final int pageSize = 10;
    private HeaderFooterListAdapter<QuestionAdapter> headerAdapter;
    private View emptyView;
    private long userId = 0L;

    public QuestionFeedFragment(long uid) {
        this.userId = uid;
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
        pager = new QaFeedPager();
        adapter = new QuestionAdapter(getActivity(), feeds);
        adapter.setPageType(2);
        // The header adapter must exist before setAdapter and before the first load, since
        // updateEmptyView calls into it on each reply.
        headerAdapter = new HeaderFooterListAdapter<QuestionAdapter>(adapter);
        setAdapter(headerAdapter);
        // 请求第一页数据
        ConditionalLog.debug(TAG, "onCreate..");
        pager.loadFirstQuestionPage(callback, pageSize);
    }

    /**
     * Inflates its view once. It adds the view as a header while feeds has entries and removes it
     * when feeds is null or empty; the contains checks keep it from being added twice.
     */
    void updateEmptyView(List<Feed> feeds) {
        if (feeds != null && feeds.size() > 0) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.ok, null);
                TextView emptyTextView = (TextView) emptyView.findViewById(R.id.g8);
                emptyTextView.setText(R.string.jp);
            }
            if (!headerAdapter.containsHeader(emptyView)) {
                headerAdapter.addHeader(emptyView);
            }
        } else {
            if (emptyView != null && headerAdapter.containsHeader(emptyView)) {
                headerAdapter.removeHeader(emptyView);
            }
        }
    }

    @Override
    public void stopRefresh() {
        ConditionalLog.debug(TAG, "onLoadMore");
        super.stopRefresh();
        // Skips the load while onCreate2 has not yet created the pager.
        if (pager != null) {
            pager.loadNextQuestionPage(callback, pageSize);
        }
    }

    @Override
    public void startRefresh() {
        ConditionalLog.debug(TAG, "onRefresh");
        super.startRefresh();
        pager.loadFirstQuestionPage(callback, pageSize);
    }

    final List<Feed> convertToFeeds(List<TTopicInfo> topicInfos) {
        List<Feed> feeds = new ArrayList<>();
        if (topicInfos == null || topicInfos.isEmpty()) {
            return feeds;
        }
        for (TTopicInfo topic : topicInfos) {
            if (topic != null) {
                feeds.add(Feed.createByTopicInfo(topic));
            }
        }
        return feeds;
    }
}
