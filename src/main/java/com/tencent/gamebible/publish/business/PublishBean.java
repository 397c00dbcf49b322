/*
 * Holds one piece of content being published, such as channel pictext, an outlink, a punch card, a
 * teammate search or a Q&A post, together with its send state and the server's reply. The @Table
 * and @Column annotations let the db component store it locally under fakeId. The Parcelable
 * implementation lets it travel inside publish tasks, which write it with writeParcelable and read
 * it back through PublishBeanCreator. The nested Quora type carries the rich-text body of question
 * and answer posts and has helpers that collect its text, its local image paths and its uploaded
 * picture items.
 */
package com.tencent.gamebible.publish.business;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.KeyValue;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TPicItem;
import com.tencent.gamebible.jce.GameBible.TPictextPhizInfo;
import com.tencent.gamebible.upload.photo.PhotoUploadTask;
import com.tencent.gamebible.widget.richtext.RichTextEditorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 发布图文实体类
 *
 */
@Table(version = 13)
public class PublishBean implements Parcelable{

    /**
     * Values for the type field, which defaults to TYPE_PICTEXT.
     */
    public static final int TYPE_PICTEXT = 1;               //图文
    public static final int TYPE_OUTLINK = 2;               //外链
    public static final int TYPE_CHANNEL_PICTEXT = 3;       //频道图文
    public static final int TYPE_CHANNEL_OUTLINK = 4;       //频道外链
    public static final int TYPE_CHANNEL_PUNCH_CARD = 5;    //频道打卡
    public static final int TYPE_CHANNEL_PUNCH_CARD_ONE_KEY = 6;    //频道一键打卡
    public static final int TYPE_CHANNEL_FRIEND = 7;    //频道找队友发布
    public static final int TYPE_CHANNEL_QUORA_QUESTION = 8;    //提问
    public static final int TYPE_CHANNEL_QUORA_ANSWER = 9;    //回复

    public PictextBean pictext = new PictextBean();
    /**
     * Local primary key; generateFakeId fills it with a random UUID string.
     */
    @Key(order = 1)
    public String fakeId;//标识，本地唯一性
    @Column
    public Topic topic;
    /**
     * Begins as STATE_SENDING in both constructors; STATE_FAILURE and STATE_SUCCESS are the other
     * state values declared below.
     */
    @Column
    public int state = STATE_SENDING;//发送状态
    @Column
    public String subject;

    @Column
    public String text;
    @Column
    public List<Picture> images = new ArrayList<Picture>();
    @Column
    public List<Tag> gameTags;
    @Column
    public List<Tag> normalTags;

    //以下参数针对外链图类型
    @Column
    public String title;
    @Column
    public String url;

    @Column
    public int type = TYPE_PICTEXT;//发布的内容类型

    /**
     * Kept only in memory and in the Parcel, not in the table.
     */
    public float progress;

    @Column
    public long channelId;
    //MTA上报或者bis上报
    @Column
    public List<KeyValue> mtaReportDatas = new ArrayList<KeyValue>();
    /**
     * Like the other lists here, it starts empty rather than null, so callers can add to it
     * directly.
     */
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
    public int errorCode;//发布错误码
    @Column
    public String errorMsg;//发布错误信息
    @Column
    public ChannelGameTagInfo makeFriend;//找队友

    @Column
    public Quora quora;

    public PublishBean(){
    }

    /**
     * Stores the given lists by reference, so later changes to them show up in this bean. A null
     * images argument replaces the empty default list with null.
     */
    public PublishBean(String text, List<Picture> images,
                       List<Tag> gameTags, List<Tag> normalTags){
        this.text = text;
        this.images = images;
        this.gameTags = gameTags;
        this.normalTags = normalTags;
        state = STATE_SENDING;
    }

    //fakeId 保证在本地唯一性
    public void generateFakeId(){
        fakeId = UUID.randomUUID().toString();
    }

    //获取发布成功后Feed id
    public long getFeedId(){
        // Returns 0 when topic or its topicBase is null; otherwise returns the topic id of the
        // published feed.
        return topic != null && topic.topicBase != null ? topic.topicBase.topicId : 0L;
    }

    //state 发送中
    public static final int STATE_SENDING = 2;
    //state 发送失败
    public static final int STATE_FAILURE = 3;
    public static final int STATE_SUCCESS = 4;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that PublishBean(Parcel) reads back one for one.
        // Adding or moving a field here needs the same change there, or every later field is read
        // from the wrong position.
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

        // writeList writes each element with writeValue, so every element must be a type a Parcel
        // can write.
        dest.writeList(mtaReportDatas);
        dest.writeList(bisReportDatas);

        // The boolean goes out as a byte, 1 or 0, and is read back with any nonzero value meaning
        // true.
        dest.writeByte((byte) (joinAuto ? 1 : 0));
        // PunchCard and PunchCardRsp travel as Java-serialized blobs, which is why both nested
        // classes implement Serializable.
        dest.writeSerializable(punchCard);
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
        dest.writeParcelable(makeFriend, flags);
        dest.writeSerializable(punchCardRsp);
        dest.writeParcelable(quora, flags);
    }

    protected PublishBean(Parcel in) {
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
        // readList appends into the list it is given, so a fresh list is created before each read.
        mtaReportDatas = new ArrayList<KeyValue>();
        in.readList(mtaReportDatas, KeyValue.class.getClassLoader());
        bisReportDatas = new ArrayList<TPictextPhizInfo>();
        in.readList(bisReportDatas, TPictextPhizInfo.class.getClassLoader());
        joinAuto = in.readByte() != 0;
        punchCard = (PunchCard) in.readSerializable();
        errorCode = in.readInt();
        errorMsg = in.readString();
        makeFriend = in.readParcelable(ChannelGameTagInfo.class.getClassLoader());
        punchCardRsp = (PunchCardRsp) in.readSerializable();
        quora = in.readParcelable(Quora.class.getClassLoader());
    }

    /**
     * Delegates to PublishBeanCreator, which calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PublishBean> CREATOR = new PublishBeanCreator();

    public static class PunchCard implements Serializable{
        public String mValue;
        public String mAddress;
    }

    public static class PunchCardRsp implements Serializable {
        public int punchDays;//打卡天数
        public int joinChannelDays;//加入频道天数
    }


    /**
     * Rich-text content of a question or answer post. Every helper below walks richTexts, so it
     * must be set before they are called; the Parcel constructor always gives it a list.
     */
    public static class Quora implements  Parcelable{
        public List<RichTextEditorView.AbsRichText> richTexts;
        public String title;
        public String extraInfo;
        public long questionId;
        public long answerId;
        public long authorId;
        public long gameId;
        /**
         * The serialized rich text last sent, set by the publish requests.
         */
        public String content;

        /**
         * Builds one TPicItem per Image element, in document order, and skips text elements.
         */
        public ArrayList<TPicItem> getPicItems() {
            ArrayList<TPicItem> picUrls = new ArrayList<TPicItem>();
            for (int size = richTexts.size(), i = 0; i < size; ++i) {
                RichTextEditorView.AbsRichText richText = richTexts.get(i);
                if (richText instanceof RichTextEditorView.Image) {
                    RichTextEditorView.Image image = (RichTextEditorView.Image)richText;
                    TPicItem picUrl = new TPicItem();
                    picUrl.url = image.getPath();
                    // An Image's height field supplies the item width and its extra field supplies
                    // the item height, the same pairing applyUploadResults uses when it stores
                    // upload sizes.
                    picUrl.width = image.height;
                    picUrl.height = image.extra;
                    picUrls.add(picUrl);
                }
            }
            return picUrls;
        }

        /**
         * Joins the content of the Text elements and caps the result at 300 characters. For the
         * elements Text (200 chars), Image, Text (200 chars), the buffer grows 200, 200, 400 and
         * is then cut to 300 before the loop stops.
         */
        public String getTextSummary() {
            StringBuffer sb = new StringBuffer(400);
            for (int size = richTexts.size(), i = 0; i < size; ++i) {
                RichTextEditorView.AbsRichText richText = richTexts.get(i);
                if (richText instanceof RichTextEditorView.Text) {
                    sb.append(((RichTextEditorView.Text)richText).getContent());
                }
                // The length check runs after every element, image or text, so the loop ends as
                // soon as the cap is reached.
                if (sb.length() >= 300) {
                    sb.setLength(300);
                    break;
                }
            }
            return sb.toString();
        }

        /**
         * Returns, in document order, the paths of Image elements that are not http or https URLs.
         * Returns an empty array when there are none.
         */
        public String[] getLocalImagePaths() {
            ArrayList<String> paths = new ArrayList<String>();
            for (int size = richTexts.size(), i = 0; i < size; ++i) {
                RichTextEditorView.AbsRichText richText = richTexts.get(i);
                if (richText instanceof RichTextEditorView.Image) {
                    String url = ((RichTextEditorView.Image)richText).getPath();
                    if (!URLUtil.isNetworkUrl(url)) {
                        paths.add(url);
                    }
                }
            }

            String[] ret = new String[paths.size()];
            paths.toArray(ret);
            return ret;
        }

        /**
         * Swaps each uploaded image's local path for its picUrl and stores the uploaded size.
         * Images without an entry, and a null map, leave the content untouched.
         */
        public void applyUploadResults(HashMap<String, PhotoUploadTask.UploadPhotoResult> uploadResults) {
            if (uploadResults != null) {
                for (RichTextEditorView.AbsRichText richText : this.richTexts) {
                    if (richText instanceof RichTextEditorView.Image) {
                        RichTextEditorView.Image image = (RichTextEditorView.Image)richText;
                        // The map is keyed by the path the image has before this call, so once the
                        // path is replaced a second call no longer matches that image.
                        PhotoUploadTask.UploadPhotoResult result = uploadResults.get(image.getPath());
                        if (result != null) {
                            image.height = result.width;
                            image.extra = result.height;
                            image.setPath(result.picUrl);
                        }
                    }
                }
            }
        }

        /**
         * Counts the characters of all Text elements, trimming each one and skipping null content.
         * For "  hi " and "abc" the result is 2 + 3 = 5.
         */
        public int getTextLength() {
            int textLength = 0;
            for (RichTextEditorView.AbsRichText richText : this.richTexts) {
                if (richText instanceof RichTextEditorView.Text) {
                    String txt = richText.getContent();
                    if (txt != null) {
                        textLength += txt.trim().length();
                    }
                }
            }
            return textLength;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match Quora(Parcel) field for field.
            dest.writeLong(questionId);
            dest.writeLong(answerId);
            dest.writeLong(authorId);
            dest.writeString(title);
            // Each rich-text element is written with writeValue and read back with AbsRichText's
            // class loader.
            dest.writeList(richTexts);
            dest.writeString(extraInfo);
            dest.writeLong(gameId);
            dest.writeString(content);
        }

        public Quora() {
        }

        protected Quora(Parcel in) {
            questionId = in.readLong();
            answerId = in.readLong();
            authorId = in.readLong();
            title = in.readString();
            richTexts = new ArrayList<RichTextEditorView.AbsRichText>();
            in.readList(richTexts, RichTextEditorView.AbsRichText.class.getClassLoader());
            extraInfo = in.readString();
            gameId = in.readLong();
            content = in.readString();
        }

        public static final Parcelable.Creator<Quora> CREATOR = new QuoraCreator();
    }
}
