/*
 * Adapts a feed made only of questions: a single holder type, registered under item type 8, draws
 * each Feed, and each row is handed to an exposure tracker whose QuestionExposureListener reports
 * exposures. The holder keeps the bound Topic for QuestionClickListener, and setPageType chooses
 * the position id that both listeners report.
 */
package com.tencent.gamebible.quora.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.StringUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.channel.feed.RecycleCallbackHelper;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

import java.util.List;

import unnamed.TextStyleUtils;

/**
 * 问题数据的Adapter
 *
 */
public class QuestionAdapter extends MultiTypeAdapter<Feed> {

    static final String TAG = QuestionAdapter.class.getSimpleName();

    /**
     * Defaults to 1, which getPositionId maps to 1.
     */
    private int pageType = 1;

    private RecycleCallbackHelper<MultiTypeAdapter.ViewTypeProvider> exposureTracker; // 曝光数计算

    public QuestionAdapter(Context context, List<Feed> data) {
        super(context, data);
        registerItemType(8, QuestionViewHolder.class);

        exposureTracker = new RecycleCallbackHelper<>(2000L);
        exposureTracker.setListener(new QuestionExposureListener(this));
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Page type 1 gives 1, 2 gives 5, and any other value gives 0; this mapping differs from
     * QaAdapter's, where 1 gives 2.
     */
    int getPositionId() {
        int ret = 0;
        switch (pageType) {
            case 1:
                ret = 1;
                break;
            case 2:
                ret = 5;
                break;
        }
        return ret;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call registers the returned view with the tracker under the Feed now at that
        // position, so a recycled view follows its new item.
        View ret = super.getView(position, convertView, parent);
        exposureTracker.bindItem(getItem(position), ret, parent);
        return ret;
    }

    @Override
    public int getViewTypeCount() {
        return 12;
    }


    public static class QuestionViewHolder extends ItemHolder<Feed> {

        Topic topic;

        @Bind(R.id.sg)
        TextView tvTitle;

        @Bind(R.id.a1h)
        TextView tvAnswerCount;

        @Bind(R.id.om)
        View root;

        private View.OnClickListener clickListener = new QuestionClickListener(this);

        @Override
        protected void onCreateView() {
            super.onCreateView();
            inflateView(R.layout.hz);
            root.setOnClickListener(clickListener);
        }

        @Override
        protected void bindData(int position, Feed item) {
            // Unlike QaAdapter's question row, this row also requires topic.topicExtra, because both the
            // link tag and the answer count come from it.
            if (item != null && item.topic != null && item.topic.topicExtra != null &&
                    item.topic.topicBase != null && item.topic.topicBase.qaInfo != null &&
                    item.topic.topicBase.qaInfo.question != null) {

                topic = item.topic;

                String content = item.topic.topicBase.qaInfo.question.title;
                String linkTag = item.topic.topicExtra.operateTag;
                TextStyleUtils.setColorTagText(tvTitle, content != null ? content.trim() : null, linkTag);

                // formatCount shapes reviewNum for display; unlike QaAdapter's question row, the
                // text here carries no "人回答" suffix.
                tvAnswerCount.setText(StringUtil.formatCount(item.topic.topicExtra.reviewNum));
            } else {
                // Clearing the topic and both texts keeps a recycled row from showing or opening
                // its previous item when the new item is incomplete.
                topic = null;
                tvTitle.setText(null);
                tvAnswerCount.setText(null);
            }
        }
    }

}
