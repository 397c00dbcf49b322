/*
 * Turns server comment records into Comment objects and parcels them. fromTopicCommentInfo unwraps
 * the inner comment_info and parses the author and the reply-target user through
 * BibleUserInfo.parseUserInfo. fromTopicCommentInfoList maps a whole list through it and drops
 * entries that cannot be read. Topic uses the list form to fill its commentList.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TTopicCommentInfo;
import com.tencent.gamebible.login.BibleUserInfo;

import java.util.ArrayList;

/**
 * 评论
 */
public class Comment implements Parcelable {

    /**
     * 评论ID
     */
    public long commentId;

    /**
     * 评论发表时间
     */
    public long publishTime;

    /**
     * 评论内容
     */
    public String content;

    /**
     * 评论着信息
     */
    public BibleUserInfo userInfo;

    /**
     * 若为回复评论，则对应拥有者信息；否则为空
     */
    public BibleUserInfo toUserInfo;

    public Comment() {

    }

    public static Comment fromTopicCommentInfo(TTopicCommentInfo commentInfo) {
        // Both the wrapper and its inner comment_info must be present; otherwise null is returned
        // so the list conversion can skip the entry.
        if (commentInfo != null && commentInfo.comment_info != null) {
            Comment comment = new Comment();
            comment.commentId = commentInfo.comment_info.comment_id;
            comment.publishTime = commentInfo.comment_info.publish_time;
            comment.content = commentInfo.comment_info.content;
            comment.userInfo = BibleUserInfo.parseUserInfo(commentInfo.comment_info.user_info);
            comment.toUserInfo = BibleUserInfo.parseUserInfo(commentInfo.comment_info.to_user_info);
            return comment;
        } else {
            return null;
        }
    }

    public static ArrayList<Comment> fromTopicCommentInfoList(ArrayList<TTopicCommentInfo> commentInfoList) {
        // Null or empty input gives null rather than an empty list, so callers must check for
        // null. A non-empty input whose entries are all unreadable still gives an empty list: two
        // entries with null comment_info yield size 0.
        if (commentInfoList == null || commentInfoList.isEmpty()) {
            return null;
        } else {
            ArrayList<Comment> commentList = new ArrayList<Comment>();
            for (TTopicCommentInfo item : commentInfoList) {
                Comment comment = fromTopicCommentInfo(item);
                if (comment != null) {
                    commentList.add(comment);
                }
            }
            return commentList;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeLong(this.publishTime);
        dest.writeString(this.content);
        // Write order must match the Parcel constructor: id, time, content, author, reply target.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.toUserInfo, flags);
    }

    protected Comment(Parcel in) {
        this.commentId = in.readLong();
        this.publishTime = in.readLong();
        this.content = in.readString();
        this.userInfo = in.readParcelable(BibleUserInfo.class.getClassLoader());
        this.toUserInfo = in.readParcelable(BibleUserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<Comment> CREATOR = new CommentCreator();

}
