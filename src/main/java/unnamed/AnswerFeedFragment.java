/*
 * A paged list fragment of answer feeds. It creates a QaFeedPager and a QaAdapter over feeds, asks
 * for a ten-item first page on creation and on startRefresh, and asks for the next page in
 * stopRefresh. AnswerFeedCallback fills feeds from each reply.
 */
package unnamed;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.jce.GameBible.TGetQAFeedRsp;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;
import com.tencent.gamebible.quora.feed.QaAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnswerFeedFragment extends BaseFragment {
    static final String TAG = AnswerFeedFragment.class.getSimpleName();
    QaFeedPager pager;
    QaAdapter adapter;
    List<Feed> feeds = new ArrayList<>();
    /**
     * Field initialisation passes this fragment as both owner and Finishable. The callback reads
     * pager and adapter only when a reply arrives, and onCreate2 assigns both before it sends the
     * first request.
     */
    ActivityRequestCallback callback = new AnswerFeedCallback(this, this);

    @Override
    public void onCreate2() {
        super.onCreate2();
        pager = new QaFeedPager();
        adapter = new QaAdapter(getActivity(), feeds);
        adapter.setPageType(3);
        setAdapter(adapter);
        // 请求第一页数据
        ConditionalLog.debug(TAG, "onCreate..");
        pager.loadFirstAnswerPage(callback, 10);
    }

    @Override
    public void stopRefresh() {
        ConditionalLog.debug(TAG, "onLoadMore");
        super.stopRefresh();
        // pager is null until onCreate2 runs, so this guard skips the load in that window.
        if (pager != null) {
            pager.loadNextAnswerPage(callback, 10);
        }
    }

    @Override
    public void startRefresh() {
        ConditionalLog.debug(TAG, "onRefresh");
        super.startRefresh();
        pager.loadFirstAnswerPage(callback, 10);
    }

    List<Feed> convertToFeeds(TGetQAFeedRsp rsp) {
        List<Feed> feeds = new ArrayList<>();
        // A null reply, a null list or an empty list all give an empty result. Null entries are
        // skipped, so [a, null, b] yields two feeds.
        if (rsp == null || rsp.qa_list == null || rsp.qa_list.isEmpty()) {
            return feeds;
        }
        for (TTopicInfo topic : rsp.qa_list) {
            if (topic != null) {
                feeds.add(Feed.createByTopicInfo(topic));
            }
        }
        return feeds;
    }
}
