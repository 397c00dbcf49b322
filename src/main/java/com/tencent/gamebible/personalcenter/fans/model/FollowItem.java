package com.tencent.gamebible.personalcenter.fans.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.FollowUserItem;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity;

/**
 * One row of a follow or fans list, taken from the server's FollowUserItem. followType tells which
 * list it belongs to; isFollowed is the server's follow flag (for a fan: whether it is followed
 * back), isBibleUser marks a user with a user type (shown as a mark on the avatar).
 */
public class FollowItem implements Parcelable, java.io.Serializable {
    public long uid;
    public String nickName;
    public String userIcon;
    public String signature;
    public boolean isFollowed;
    public boolean isBibleUser;
    public long followTime;
    public FollowListActivity.FollowType followType;

    public FollowItem() {
    }

    public FollowItem(FollowUserItem item, FollowListActivity.FollowType followType) {
        this.uid = item.uid;
        this.nickName = item.user_name;
        this.userIcon = item.icon;
        this.signature = item.sign != null ? item.sign : "";
        this.isFollowed = item.follow_flag;
        this.isBibleUser = item.user_type != 0;
        this.followTime = item.follow_time;
        this.followType = followType;
    }

    FollowItem(Parcel in) {
        uid = in.readLong();
        nickName = in.readString();
        userIcon = in.readString();
        signature = in.readString();
        isFollowed = in.readByte() != 0;
        isBibleUser = in.readByte() != 0;
        followTime = in.readLong();
        int type = in.readInt();
        followType = type >= 0 ? FollowListActivity.FollowType.values()[type] : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nickName);
        dest.writeString(userIcon);
        dest.writeString(signature);
        dest.writeByte((byte) (isFollowed ? 1 : 0));
        dest.writeByte((byte) (isBibleUser ? 1 : 0));
        dest.writeLong(followTime);
        dest.writeInt(followType != null ? followType.ordinal() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FollowItem> CREATOR = new FollowItemCreator();
}
