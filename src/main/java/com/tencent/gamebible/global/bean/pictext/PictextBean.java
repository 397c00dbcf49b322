/*
 * Holds one picture-text post with its author, text, tags, pictures, comments, praise state and
 * optional outer link or video. It is converted from a server TPictextInfo and stored as a
 * database row keyed by id. newPictextBean fills the fields from the server record, delegating
 * nested lists and objects to the Tag, Picture, Comment, OuterLink and VideoInfo converters, and
 * newPictextBeanList applies it to a whole list. Two beans are equal exactly when their ids match,
 * and the Parcel constructor reads back, field for field, the layout that writeToParcel writes.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.jce.GameBible.TPictextInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderedRecord;

/**
 * 图文内容bean
 */
@Table(version = 12)
@Deprecated
public class PictextBean extends OrderedRecord implements Parcelable, MultiTypeAdapter.ViewTypeProvider {
    /**
     * Values of type, which getViewType reports to the adapter and Feed maps to its own view
     * types.
     */
    public static final int TYPE_PICTEXT = 0;
    public static final int TYPE_OUTER_LINK = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * cardType values; newPictextBean never sets cardType, so converted posts stay
     * CARD_TYPE_NORMAL.
     */
    public static final int CARD_TYPE_NORMAL = 0;
    public static final int CARD_TYPE_EMPTY = 1;
    /**
     * Values copied into state from the server status field.
     */
    public static final int STATE_NORMARL = 0;
    public static final int STATE_DELETED = 1;

    static final String TAG = PictextBean.class.getSimpleName();

    public static final Parcelable.Creator<PictextBean> CREATOR = new PictextBeanCreator();

    @Key(order = 1)
    public long id;

    @Column
    public long uid;

    @Column
    public String userHeadIconUrl;

    @Column
    public String userName;

    @Column
    public long publishTime;

    @Column
    public ArrayList<Tag> tags;

    @Column
    public ArrayList<Picture> picItems;

    @Column
    public String text;

    @Column
    public boolean praiseFlag;

    @Column
    public int praiseNum;

    @Column
    public int commentNum;

    @Column
    public ArrayList<Comment> comments;

    /**
     * Not annotated as a column, so shareUrl is parceled but not stored in the table.
     */
    public String shareUrl;

    @Column
    public int state;

    @Column
    public int cardType = CARD_TYPE_NORMAL;

    @Column
    public boolean isTop;

    @Column
    public int type;

    @Column
    public OuterLink outerLink;

    @Column
    public String jumpUrl;

    @Column
    public String testId;

    @Column
    public String rankMethod;

    @Column
    public boolean isRecommendFlag;

    @Column
    public VideoInfo videoInfo;

    @Column
    public int authenType;

    @Column
    public String authenTitle = "";

    /**
     * UI-side field with no column annotation: it survives parceling but not a database round
     * trip, and newPictextBean leaves it at 0.
     */
    public int uiPosition;

    public PictextBean() {

    }

    /**
     * Booleans are stored as single bytes and read back as nonzero-means-true. Lists go through
     * createTypedArrayList, which returns null for a list that was written as null.
     */
    protected PictextBean(Parcel in) {
        this.id = in.readLong();
        this.uid = in.readLong();
        this.userHeadIconUrl = in.readString();
        this.userName = in.readString();
        this.publishTime = in.readLong();
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.picItems = in.createTypedArrayList(Picture.CREATOR);
        this.text = in.readString();
        this.praiseFlag = in.readByte() != 0;
        this.praiseNum = in.readInt();
        this.commentNum = in.readInt();
        this.comments = in.createTypedArrayList(Comment.CREATOR);
        this.shareUrl = in.readString();
        this.state = in.readInt();
        this.cardType = in.readInt();
        this.isTop = in.readByte() != 0;
        this.type = in.readInt();
        this.outerLink = in.readParcelable(OuterLink.class.getClassLoader());
        this.jumpUrl = in.readString();
        this.testId = in.readString();
        this.rankMethod = in.readString();
        this.isRecommendFlag = in.readByte() != 0;
        this.videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
        this.authenType = in.readInt();
        this.authenTitle = in.readString();
        this.uiPosition = in.readInt();
    }

    /**
     * Returns null for a null record. Author data comes from base_info.user. The picture and
     * comment converters return null for empty lists, so picItems and comments can be null on a
     * post that has none.
     */
    public static PictextBean newPictextBean(TPictextInfo info) {
        if (info == null) {
            return null;
        }
        PictextBean pictextBean = new PictextBean();
        pictextBean.uid = info.base_info.user.uid;
        pictextBean.userName = info.base_info.user.nick;
        pictextBean.userHeadIconUrl = info.base_info.user.head;

        pictextBean.authenType = info.base_info.user.authen_type;
        pictextBean.authenTitle = info.base_info.user.authen_title;

        pictextBean.id = info.base_info.pictext_id;
        pictextBean.commentNum = info.review_num;
        pictextBean.praiseNum = info.praise_num;
        pictextBean.text = info.base_info.text;
        pictextBean.publishTime = info.base_info.publish_time;
        pictextBean.shareUrl = info.share_url;
        pictextBean.state = info.status;
        pictextBean.praiseFlag = info.praise_flag;
        pictextBean.isTop = info.top_flag;
        pictextBean.tags = Tag.newTagList(info.base_info.tag);
        pictextBean.picItems = Picture.fromPicItemList(info.base_info.pic_list);
        pictextBean.comments = Comment.fromCommentInfoList(info.comment_list);
        pictextBean.type = info.base_info.type;
        pictextBean.jumpUrl = info.jump_url;
        pictextBean.testId = info.test_id;
        pictextBean.rankMethod = info.rank_method;
        pictextBean.outerLink = OuterLink.newOuterLink(info.base_info.outerlink_brief);
        pictextBean.isRecommendFlag = info.recomm_flag;
        pictextBean.videoInfo = VideoInfo.fromVideoInfo(info.base_info.video_info);
        return pictextBean;
    }

    /**
     * Null input yields null, and an empty list yields an empty list. Each record maps to one
     * entry in order, and a null record maps to a null entry.
     */
    public static List<PictextBean> newPictextBeanList(List<TPictextInfo> infos) {
        if (infos == null) {
            return null;
        }
        List<PictextBean> beans = new ArrayList<PictextBean>();
        for (TPictextInfo info : infos) {
            PictextBean pictextBean = newPictextBean(info);
            beans.add(pictextBean);
        }
        return beans;
    }

    /**
     * Equality uses only id, so two snapshots of the same post with different praise counts or
     * comments compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof PictextBean) {
            PictextBean that = (PictextBean) o;
            return this.id == that.id;
        } else {
            return false;
        }
    }

    /**
     * Folds the 64-bit id into 32 bits the same way Long.hashCode does; for id 4294967297, the
     * high word 1 XOR the low word 1 gives 0. Hashing only id keeps this consistent with equals.
     */
    @Override
    public int hashCode() {
        return (int)(id ^ (id >>> 32));
    }

    @Override
    public int getViewType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must stay identical to the Parcel constructor; a new field has to be inserted at
     * the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.uid);
        parcel.writeString(this.userHeadIconUrl);
        parcel.writeString(this.userName);
        parcel.writeLong(this.publishTime);
        parcel.writeTypedList(this.tags);
        parcel.writeTypedList(this.picItems);
        parcel.writeString(this.text);
        parcel.writeByte(this.praiseFlag ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.praiseNum);
        parcel.writeInt(this.commentNum);
        parcel.writeTypedList(this.comments);
        parcel.writeString(this.shareUrl);
        parcel.writeInt(this.state);
        parcel.writeInt(this.cardType);
        parcel.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.type);
        parcel.writeParcelable(this.outerLink, i);
        parcel.writeString(this.jumpUrl);
        parcel.writeString(this.testId);
        parcel.writeString(this.rankMethod);
        parcel.writeByte(this.isRecommendFlag ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.videoInfo, i);
        parcel.writeInt(this.authenType);
        parcel.writeString(this.authenTitle);
        parcel.writeInt(this.uiPosition);
    }
}
