package unnamed;

import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicVideo;

/**
 * The Discover section of chosen videos (banner type 4): the first videos of the chosen feed
 * (5454) with their cover and title; a video opens its topic's link.
 */
public class BannerFeedAdapter extends BaseListAdapter {

    public BannerFeedAdapter(int bannerType) {
        super(bannerType);
    }

    @Override
    protected void requestItems() {
        bannerManager.requestFeedPage(bannerType, 0, 5, callback);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, int i) {
        Topic topic = ((Feed) items.get(i)).topic;
        TopicVideo video = topic != null && topic.topicBase != null ? topic.topicBase.video : null;
        holder.image.setAsyncImageUrl(video != null && video.cover != null ? video.cover.path : null);
        holder.title.setText(video != null ? video.title : null);
        holder.subtitle.setText(video != null ? video.tag : null);
    }

    @Override
    protected String getLink(Object item) {
        Topic topic = ((Feed) item).topic;
        return topic != null && topic.topicExtra != null ? topic.topicExtra.jumpUrl : null;
    }
}
