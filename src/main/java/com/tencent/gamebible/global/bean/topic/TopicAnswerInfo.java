/*
 * Builds an answer for display from a server TTopicAnswerInfo. It keeps the id and pictures,
 * replaces the raw content with the plain text pulled from the rich-text markup, and picks one
 * summary image URL. That image comes from the first picture in pic_list when there is one, and
 * otherwise from the first image piece inside the rich text.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.gamebible.jce.GameBible.TTopicAnswerInfo;
import com.tencent.gamebible.widget.richtext.RichTextCodec;
import com.tencent.gamebible.widget.richtext.RichTextEditorView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PictureUrlUtils;

public class TopicAnswerInfo implements Parcelable {
    public long answerId;

    public String content;

    public ArrayList<Picture> picList;

    /** 摘要图片地址 */
    public String summary;

    public TopicAnswerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.answerId);
        dest.writeString(this.content);
        dest.writeTypedList(this.picList);
    }

    protected TopicAnswerInfo(Parcel in) {
        this.answerId = in.readLong();
        this.content = in.readString();
        this.picList = in.createTypedArrayList(Picture.CREATOR);
    }

    public static final Parcelable.Creator<TopicAnswerInfo> CREATOR = new TopicAnswerInfoCreator();

    public static TopicAnswerInfo fromTopicAnswerInfo(TTopicAnswerInfo info) {
        TopicAnswerInfo topicAnswer = new TopicAnswerInfo();
        topicAnswer.answerId = info.answer_id;

        topicAnswer.content = info.content;
        // pic_list must be non-null, since each item is converted in turn.
        topicAnswer.picList = Picture.fromPicItemList(info.pic_list);

        // 取第一张图片作为摘要的图片
        if(topicAnswer.picList != null && topicAnswer.picList.size() > 0) {
            // A summary set here takes precedence over the rich-text images below, unless it is
            // null or empty.
            topicAnswer.summary = PictureUrlUtils.getPictureUrl(topicAnswer.picList.get(0).pictureRich, 2);
        }

        // 解析富文本：文字放到内容里，没有摘要图片时取其中的图片
        List<RichTextEditorView.AbsRichText> richTextList = RichTextCodec.parseRichText(info.content);

        // Text pieces are joined with a newline after each, image pieces only fill summary, and
        // other piece types are ignored.
        StringBuilder summaryBuilder = new StringBuilder();
        if(richTextList != null) {
            for( int i = 0; i < richTextList.size(); ++i) {
                switch(richTextList.get(i).getType()) {
                    case 0: // 文字
                        summaryBuilder.append(richTextList.get(i).getContent()).append("\n");
                        break;
                    case 1: // 图片
                        if(TextUtils.isEmpty(topicAnswer.summary)) {
                            topicAnswer.summary = richTextList.get(i).getContent();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // 去掉末尾换行符
        if(summaryBuilder.length() > 1) {
            topicAnswer.content = summaryBuilder.substring(0, summaryBuilder.length()-1);
        } else {
            topicAnswer.content = "";
        }

        return topicAnswer;
    }
}
