/*
 * Wraps a server feed entry, either a topic post or a banner, as a list row whose view type lets a
 * MultiTypeAdapter pick its layout, and maps it to a database table through the column
 * annotations. create decodes the entry's JCE-encoded content according to feeds_type, builds a
 * Topic or a Banner, and picks the view type. Entries it cannot place come back as null, and the
 * list builders leave them out. Hot-post lists skip the feed wrapper and go straight from
 * TTopicInfo through createByTopicInfo.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.jce.GameBible.TBannerInfo;
import com.tencent.gamebible.jce.GameBible.TFeedsItem;
import com.tencent.gamebible.jce.GameBible.TGetPindaoFeedsRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoRoleInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页单条帖子信息
 */
@Table(version = 10)
public class Feed implements Parcelable, MultiTypeAdapter.ViewTypeProvider {
    /** Feed类型 - 帖子 */
    public static final int FEED_TYPE_TOPIC = 0;

    /** Feed类型 - Banner */
    public static final int FEED_TYPE_BANNER = 1;

    /**
     * WatchItem中图片在前，文字在后的列表项类型
     */
    public static final int VIEW_TYPE_IMAGE = 0;
    /**
     * WatchItem中外链类型的列表项类型
     */
    public static final int VIEW_TYPE_OUTLINK = 1;

    /**
     * WatchItem中视频在前，文字在后的列表项类型
     */
    public static final int VIEW_TYPE_VIDEO = 2;

    /**
     * WatchItem中打卡在前，文字在后的列表项类型
     */
    public static final int VIEW_TYPE_PUNCH = 3;

    /** 新版一键打卡的帖子类型 */
    public static final int VIEW_TYPE_ONEKEY_PUNCH = 4;

    /**
     * WatchItem中PGC外链类型的列表项类型
     */
    public static final int VIEW_TYPE_PGC_OUTLINK = 5;

    /**
     * WatchItem中PGC视频类型的列表项类型
     */
    public static final int VIEW_TYPE_PGC_VIDEO = 6;

    /** 搭子 */
    public static final int VIEW_TYPE_PAL = 7;

    /** 问东西 */
    public static final int VIEW_TYPE_QA_QUESTION = 8;

    /** 答东西 */
    public static final int VIEW_TYPE_QA_ANSWER = 9;

    /** Banner */
    public static final int VIEW_TYPE_BANNER = 10;

    /** 时间 */
    public static final int VIEW_TYPE_TIME = 11;

    /**
     * 列表项类型的数量。注意：在增加了列表项类型后，需要更新这个值。
     */
    public static final int VIEW_TYPE_COUNT = 12;

    /** 帖子ID */
    @Key(order = 3)
    @Id(strategy = 1)
    private long id;

    /** Feed 类型 */
    @Column
    public int feedType;

    /**
     * 帖子数据的类型
     */
    @Column
    public int viewType;

    /**
     * 帖子内容
     */
    @Column
    public Topic topic;

    /**
     * Banner
     */
    @Column
    public Banner banner;

    /**
     * None of the factory methods in this class sets this field; it is only carried through the
     * parcel and the table column.
     */
    @Column
    public FeedExtra feedExtra;

    public Feed() {

    }

    /**
     * Gives the adapter the type chosen when the feed was built; feeds from create never carry -1,
     * because create turns those into null.
     */
    @Override
    public int getViewType() {
        return viewType;
    }

    /** Feed列表转换 */
    public static List<Feed> createList(ArrayList<TFeedsItem> list) {
        // The input list must not be null. Items are converted with no role info, and null results
        // are skipped, so the returned list can be shorter than the input.
        List<Feed> ret = new ArrayList<Feed>();
        for (int i = 0; i < list.size(); i++) {
            Feed feed = create(list.get(i), null);
            if (feed != null) {
                ret.add(feed);
            }
        }
        return ret;
    }

    /**
     * Feed转换
     *
     * @param feedsItem feed由一个topic和对应的类型组成
     * @param roleInfo Feed权限信息
     * @return 本地Feed
     */
    public static Feed create(TFeedsItem feedsItem, TPindaoRoleInfo roleInfo) {
        Feed feed = null;

        if (feedsItem == null) {
            return null;
        }

        feed = new Feed();
        feed.feedType = feedsItem.feeds_type;

        // Topic
        if (feedsItem.feeds_type == FEED_TYPE_TOPIC) {
            // The content bytes are decoded as a TTopicInfo and parsed with the channel role. A
            // null topic, or one without base info, is marked -1 so the shared check below drops
            // it.
            feed.topic = Topic.fromTopicInfoWithRole(JceUtils.decode(TTopicInfo.class, feedsItem.content), roleInfo);
            if (feed.topic == null || feed.topic.topicBase == null) {
                feed.viewType = -1;
            } else {
                feed.viewType = getFeedViewType(feed);
            }

            // A -1 here covers both a parse failure and a topic type that getFeedViewType does not
            // map; for example, base type 9 gives -1 and the whole feed becomes null.
            if (feed.viewType == -1) {
                feed = null;
            }
        } else if (feedsItem.feeds_type == FEED_TYPE_BANNER) { // Banner
            // Banner entries get VIEW_TYPE_BANNER regardless of what the banner contains.
            feed.banner = Banner.fromBannerInfo(JceUtils.decode(TBannerInfo.class, feedsItem.content));
            feed.viewType = VIEW_TYPE_BANNER;
        } else {
            // Any other feeds_type, such as 2, is unsupported and yields null.
            feed = null;
        }

        return feed;
    }

    /** 热门帖子转换 */
    public static Feed createByTopicInfo(TTopicInfo topicInfo) {
        // Hot-post feeds keep feedType at its default 0, which equals FEED_TYPE_TOPIC, and pass no
        // role info to Topic.fromTopicInfo.
        Feed feed = new Feed();
        if (topicInfo != null) {
            feed.topic = Topic.fromTopicInfo(topicInfo);
            // fromTopicInfo already returns null when base info is missing, so topicBase is
            // non-null when getFeedViewType reads its type.
            if (feed.topic != null) {
                feed.viewType = getFeedViewType(feed);
                return feed;
            }
        }
        return null;
    }

    /** 热门帖子List转换 */
    public static List<Feed> createListByTopicList(List<TTopicInfo> list) {
        List<Feed> ret = new ArrayList<Feed>();
        // Null or empty input gives an empty list, not null, unlike Comment's list conversion.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Feed feed = createByTopicInfo(list.get(i));
                if (feed != null) {
                    ret.add(feed);
                }
            }
        }
        return ret;
    }

    public static List<Feed> createList(TGetPindaoFeedsRsp rsp) {
        // Every entry is built with the response's channel role info, so topics from a channel
        // feed get operations for that role; feeds_item must not be null.
        ArrayList<TFeedsItem> feedsItems = rsp.feeds_item;
        List<Feed> ret = new ArrayList<Feed>();
        for (int i = 0; i < feedsItems.size(); i++) {
            Feed feed = create(feedsItems.get(i), rsp.pindao_role_info);
            if (feed != null) {
                ret.add(feed);
            }
        }
        return ret;
    }

    // 按帖子类型映射为列表项类型，未知类型返回 -1
    private static int getFeedViewType(Feed feed) {
        // Precondition: feed.topic and its topicBase are non-null, and both callers check this
        // first. Example: type 1 in a channel whose pindaoType is 5 maps to VIEW_TYPE_PGC_OUTLINK
        // (5); in any other channel it maps to VIEW_TYPE_OUTLINK (1).
        Topic topic = feed.topic;
        int viewType;
        switch (topic.topicBase.type) {
            case 0:
                viewType = Feed.VIEW_TYPE_IMAGE;
                break;

            case 1:
                viewType = isPgcChannel(topic)
                           ? VIEW_TYPE_PGC_OUTLINK
                           : VIEW_TYPE_OUTLINK;
                break;

            case 2:
                viewType = isPgcChannel(topic)
                           ? VIEW_TYPE_PGC_VIDEO
                           : VIEW_TYPE_VIDEO;
                break;

            case 3:
                viewType = Feed.VIEW_TYPE_PUNCH;
                break;

            case 4:
                viewType = Feed.VIEW_TYPE_ONEKEY_PUNCH;
                break;

            case 5:
                viewType = Feed.VIEW_TYPE_PAL;
                break;

            case 6:
                viewType = Feed.VIEW_TYPE_QA_QUESTION;
                break;

            case 7:
                viewType = Feed.VIEW_TYPE_QA_ANSWER;
                break;

            default:
                viewType = -1;
        }
        return viewType;
    }

    private static boolean isPgcChannel(Topic topic) {
        // Without extra info or a channel the topic counts as non-PGC, so outlink and video posts
        // fall back to the plain view types.
        boolean ret = false;
        if(topic.topicExtra != null && topic.topicExtra.pindao != null) {
            // PGC 频道的类型值为 5
            ret = topic.topicExtra.pindao.pindaoType == 5;
        }
        return ret;
    }

    @Override
    public String toString() {
        return "Feed{" + "id=" + id + ", topic=" + topic + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, feed type, view type, topic, banner, extra must match the Parcel
        // constructor. Depending on feedType, either topic or banner is null and is written as a
        // null parcelable.
        dest.writeLong(this.id);
        dest.writeInt(this.feedType);
        dest.writeInt(this.viewType);
        dest.writeParcelable(this.topic, flags);
        dest.writeParcelable(this.banner, flags);
        dest.writeParcelable(this.feedExtra, flags);
    }

    protected Feed(Parcel in) {
        this.id = in.readLong();
        this.feedType = in.readInt();
        this.viewType = in.readInt();
        this.topic = in.readParcelable(Topic.class.getClassLoader());
        this.banner = in.readParcelable(Banner.class.getClassLoader());
        this.feedExtra = in.readParcelable(FeedExtra.class.getClassLoader());
    }

    public static final Parcelable.Creator<Feed> CREATOR = new FeedCreator();

}
