/*
 * Holds a post that is being published: its text, pictures, tags, link, channel, punch-card and
 * report data, plus send state, progress and error details. Fields marked @Column are the ones
 * mapped for the database layer, and the fakeId from generateFakeId serves as the id. The object
 * also travels between components as a Parcelable, so writeToParcel and the Parcel constructor
 * must list the fields in exactly the same order and with matching types.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.KeyValue;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TPictextPhizInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Table(version = 9)
public class FakePictextBean implements Parcelable {

    public static class PunchCard implements Serializable {
        public String mValue;
        public String mAddress;
    }

    public static class PunchCardRsp implements Serializable {
        public int joinChannelDays;
        public int punchDays;
    }

    public static final int TYPE_PICTEXT = 1;
    public static final int TYPE_OUTLINK = 2;
    public static final int TYPE_CHANNEL_PICTEXT = 3;
    public static final int TYPE_CHANNEL_OUTLINK = 4;
    public static final int TYPE_CHANNEL_PUNCH_CARD = 5;
    public static final int TYPE_CHANNEL_PUNCH_CARD_ONE_KEY = 6;
    public static final int TYPE_CHANNEL_FRIEND = 7;

    /**
     * Send states; new objects start at STATE_SENDING.
     */
    public static final int STATE_SENDING = 2;
    public static final int STATE_FAILURE = 3;
    public static final int STATE_SUCCESS = 4;

    @Id(strategy = 1)
    public String fakeId;
    public PictextBean pictext = new PictextBean();
    @Column
    public Topic topic;
    @Column
    public int state = STATE_SENDING;

    public float progress;

    @Column
    public String text;
    @Column
    public List<Picture> images = new ArrayList<Picture>();
    @Column
    public List<Tag> gameTags;
    @Column
    public List<Tag> normalTags;
    @Column
    public String title;
    @Column
    public String url;
    @Column
    public int type = TYPE_PICTEXT;

    @Column
    public long channelId;

    @Column
    public List<KeyValue> mtaReportDatas = new ArrayList<KeyValue>();

    @Column
    public ArrayList<TPictextPhizInfo> bisReportDatas = new ArrayList<TPictextPhizInfo>();

    @Column
    public ArrayList<TAtItem> atUserList = new ArrayList<TAtItem>();

    @Column
    public boolean joinAuto;

    @Column
    public PunchCard punchCard;

    @Column
    public PunchCardRsp punchCardRsp;

    @Column
    public int errorCode;
    @Column
    public String errorMsg;

    @Column
    public ChannelGameTagInfo makeFriend;

    @Column
    public String subject;

    public FakePictextBean() {

    }

    /**
     * The lists are stored as given, not copied, so later changes by the caller show up here; a
     * null images argument replaces the default empty list.
     */
    public FakePictextBean(String text, List<Picture> images, List<Tag> gameTags, List<Tag> normalTags) {
        this.text = text;
        this.images = images;
        this.gameTags = gameTags;
        this.normalTags = normalTags;
        this.state = STATE_SENDING;
    }

    /**
     * Sets a random UUID string; both other public constructors leave fakeId null until this is
     * called.
     */
    public void generateFakeId() {
        fakeId = UUID.randomUUID().toString();
    }

    /**
     * Reads fields in the order writeToParcel writes them; a new field has to go at the same spot
     * in both, or every later read gets the wrong data.
     */
    protected FakePictextBean(Parcel in) {
        fakeId = in.readString();
        pictext = in.readParcelable(PictextBean.class.getClassLoader());
        topic = in.readParcelable(Topic.class.getClassLoader());
        state = in.readInt();
        text = in.readString();
        images = in.createTypedArrayList(Picture.CREATOR);
        gameTags = in.createTypedArrayList(Tag.CREATOR);
        normalTags = in.createTypedArrayList(Tag.CREATOR);
        title = in.readString();
        url = in.readString();
        type = in.readInt();
        progress = in.readFloat();
        channelId = in.readLong();
        // readList fills an existing list, so fresh lists are made here to receive the entries.
        mtaReportDatas = new ArrayList<KeyValue>();
        in.readList(mtaReportDatas, KeyValue.class.getClassLoader());
        bisReportDatas = new ArrayList<TPictextPhizInfo>();
        in.readList(bisReportDatas, TPictextPhizInfo.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        joinAuto = in.readByte() != 0;
        // PunchCard and PunchCardRsp go through Java serialization, which is why those classes
        // implement Serializable.
        punchCard = (PunchCard) in.readSerializable();
        errorCode = in.readInt();
        errorMsg = in.readString();
        makeFriend = in.readParcelable(ChannelGameTagInfo.class.getClassLoader());
        punchCardRsp = (PunchCardRsp) in.readSerializable();
    }

    /**
     * Returns 0 when topic or its topicBase is missing.
     */
    public long getFeedId() {
        return this.topic != null && this.topic.topicBase != null ? this.topic.topicBase.topicId : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fakeId);
        dest.writeParcelable(pictext, flags);
        dest.writeParcelable(topic, flags);
        dest.writeInt(state);
        dest.writeString(text);
        dest.writeTypedList(images);
        dest.writeTypedList(gameTags);
        dest.writeTypedList(normalTags);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeFloat(progress);
        dest.writeLong(channelId);
        dest.writeList(mtaReportDatas);
        dest.writeList(bisReportDatas);
        dest.writeByte((byte) (joinAuto ? 1 : 0));
        dest.writeSerializable(punchCard);
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        dest.writeParcelable(makeFriend, flags);
        // punchCardRsp is written last, after makeFriend, matching its last place in the reading
        // constructor.
        dest.writeSerializable(punchCardRsp);

    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<FakePictextBean> CREATOR = new FakePictextBeanCreator();

}
