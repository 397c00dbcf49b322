/*
 * Wraps one feed item as either a picture-text post or a talent recommendation. It decodes the
 * item's JCE-encoded content and picks the view type that MultiTypeAdapter renders it with.
 * newList runs create over each server item and keeps only the items create accepts. Feeds are
 * Parcelable and table-annotated, and the key id is not part of the parcel.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.jce.GameBible.TInterestedUserFeedsItem;
import com.tencent.gamebible.jce.GameBible.TPictextInfo;
import com.tencent.gamebible.jce.GameBible.TTalentRecommendItem;

import java.util.ArrayList;
import java.util.List;

@Table(version = 1)
@Deprecated
public class Feed
        implements Parcelable, MultiTypeAdapter.ViewTypeProvider {

    /**
     * Values of the server item_type field that create accepts; any other value makes create
     * return null.
     */
    public static final int FEED_TYPE_PICTEXT = 1;

    public static final int FEED_TYPE_TALENT = 2;

    /**
     * View types reported through getViewType; the first three share the numeric values 0, 1 and 2
     * with PictextBean's TYPE_PICTEXT, TYPE_OUTER_LINK and TYPE_VIDEO.
     */
    public static final int VIEW_TYPE_IMAGE = 0;
    public static final int VIEW_TYPE_OUTLINK = 1;
    public static final int VIEW_TYPE_VIDEO = 2;
    public static final int VIEW_TYPE_TALENT = 3;

    public static final Parcelable.Creator<Feed> CREATOR = new FeedCreator();

    @Key(order = 3)
    private long id;

    /**
     * 1.图文，2.达人
     */
    @Column
    public int type;
    @Column
    public int viewType;

    @Column
    public PictextBean pictextBean;

    @Column
    public TalentRecommend talentRecommend;

    public Feed() {
    }

    protected Feed(Parcel in) {
        this.type = in.readInt();
        this.viewType = in.readInt();
        this.pictextBean = in.readParcelable(PictextBean.class.getClassLoader());
        this.talentRecommend = in.readParcelable(TalentRecommend.class.getClassLoader());
    }

    public PictextBean getPictext() {
        return pictextBean;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * For item_type 1 the content is decoded as TPictextInfo; a post of PictextBean type 2, for
     * example, yields viewType 2 (video), and a post type outside 0 to 2 rejects the item. For
     * item_type 2 the content is decoded as a talent recommendation with view type 3. Whichever of
     * pictextBean and talentRecommend belongs to the branch not taken stays null.
     */
    public static Feed create(TInterestedUserFeedsItem item) {
        Feed feed = new Feed();
        feed.type = item.item_type;
        if (item.item_type == FEED_TYPE_PICTEXT) {
            TPictextInfo pictextInfo = JceUtils.decode(TPictextInfo.class, item.content);
            feed.pictextBean = PictextBean.newPictextBean(pictextInfo);
            int viewType = convertPictextTypeToFeedViewType(feed.pictextBean.type);
            if (viewType == -1) {
                return null;
            }
            feed.viewType = viewType;
        } else if (item.item_type == FEED_TYPE_TALENT) {
            feed.viewType = VIEW_TYPE_TALENT;
            TTalentRecommendItem recommendItem = JceUtils.decode(TTalentRecommendItem.class, item.content);
            feed.talentRecommend = TalentRecommend.fromItem(recommendItem);

        } else {
            return null;
        }
        return feed;
    }

    /**
     * Returns -1 as the rejection signal that create checks for.
     */
    private static int convertPictextTypeToFeedViewType(int pictextType) {
        switch (pictextType) {
            case PictextBean.TYPE_PICTEXT:
                return VIEW_TYPE_IMAGE;
            case PictextBean.TYPE_OUTER_LINK:
                return VIEW_TYPE_OUTLINK;
            case PictextBean.TYPE_VIDEO:
                return VIEW_TYPE_VIDEO;
            default:
                return -1;
        }
    }

    /**
     * Items rejected by create are skipped, so the result can be shorter than the input.
     */
    public static List<Feed> newList(List<TInterestedUserFeedsItem> feedsItems) {
        List<Feed> list = new ArrayList<Feed>();
        for (int i = 0; i < feedsItems.size(); i++) {
            Feed f = create(feedsItems.get(i));
            if (f != null) {
                list.add(f);
            }
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.viewType);
        dest.writeParcelable(this.pictextBean, flags);
        dest.writeParcelable(this.talentRecommend, flags);
    }
}
