/*
 * Models a comment on a picture-text post, with its author and the user it replies to, converted
 * from server TPictextCommentInfo records and passed as a Parcelable. fromCommentInfoList maps
 * each server comment through fromPictextCommentInfo, which builds both user objects through
 * UserInfo.fromUserInfo. The nested UserInfo objects are parceled inside the comment, so their
 * class loader is supplied when reading.
 */
package com.tencent.gamebible.global.bean.pictext;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @see TPictextCommentInfo
 */
@Deprecated
public class Comment implements Parcelable {
    public static final Creator<Comment> CREATOR = new CommentCreator();
    public long commentId;
    public String content;
    public long publishTime;
    public String userName;
    public UserInfo userInfo;
    public UserInfo toUserInfo;

    public Comment() {
    }

    /**
     * Reads in the same order writeToParcel writes: commentId, publishTime, content, userName,
     * then the author and the reply target.
     */
    protected Comment(Parcel in) {
        this.commentId = in.readLong();
        this.publishTime = in.readLong();
        this.content = in.readString();
        this.userName = in.readString();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.toUserInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    /**
     * Returns null for a null record. userName is copied straight from the author record, while
     * both user objects go through UserInfo.fromUserInfo.
     */
    public static Comment fromPictextCommentInfo(TPictextCommentInfo tPictextCommentInfo) {
        if (tPictextCommentInfo == null) {
            return null;
        }
        Comment comment = new Comment();
        comment.content = tPictextCommentInfo.content;
        comment.commentId = tPictextCommentInfo.comment_id;
        comment.publishTime = tPictextCommentInfo.publish_time;
        comment.userName = tPictextCommentInfo.user_info.user_name;
        comment.userInfo = UserInfo.fromUserInfo(tPictextCommentInfo.user_info);
        comment.toUserInfo = UserInfo.fromUserInfo(tPictextCommentInfo.to_user_info);
        return comment;
    }

    /**
     * A null or an empty source list both yield null rather than an empty list, so callers must
     * check for null. Otherwise the result has one entry per source item, in order.
     */
    public static ArrayList<Comment> fromCommentInfoList(ArrayList<TPictextCommentInfo> tPictextCommentInfos) {
        if (tPictextCommentInfos == null || tPictextCommentInfos.isEmpty()) {
            return null;
        }
        ArrayList<Comment> list = new ArrayList<>();
        for (TPictextCommentInfo tPictextCommentInfo : tPictextCommentInfos) {
            list.add(fromPictextCommentInfo(tPictextCommentInfo));
        }
        return list;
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
        dest.writeString(this.userName);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.toUserInfo, flags);
    }

    /**
     * Lightweight user identity for a comment, usable both as a Parcelable and through Java
     * serialization.
     */
    public static class UserInfo implements Parcelable, Serializable {
        public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();
        public long uid = 0;
        public String userName = "";
        public String face = "";

        public UserInfo() {
        }

        protected UserInfo(Parcel in) {
            this.uid = in.readLong();
            this.userName = in.readString();
            this.face = in.readString();
        }

        /**
         * Never returns null: a null source, such as a null to_user_info, yields a UserInfo with
         * uid 0 and an empty name and face.
         */
        public static UserInfo fromUserInfo(TUserInfo userInfo) {
            UserInfo commentUserInfo = new UserInfo();
            if (userInfo != null) {
                commentUserInfo.uid = userInfo.uid;
                commentUserInfo.face = userInfo.face;
                commentUserInfo.userName = userInfo.user_name;
            }
            return commentUserInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.uid);
            dest.writeString(this.userName);
            dest.writeString(this.face);
        }
    }
}
