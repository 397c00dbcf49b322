/*
 * Holds one signed-in user's profile and login ticket, fills it from protocol responses, and moves
 * it between components. parseUserInfo and the protected constructors build an instance from
 * TUserInfo or third-party account data. updateUserInfo overwrites an instance in place after a
 * registration reply, and toTUserInfo maps the basic profile fields back to the protocol type.
 * Wherever the gender code comes from the protocol, the gender string is derived from it through
 * getGender. writeToParcel and the Parcel constructor must keep the same field order, because
 * Parcel values are read back by position.
 */
package com.tencent.gamebible.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TBody3rdAccountRegRsp;
import com.tencent.gamebible.jce.GameBible.TThirdAccountInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

import unnamed.OrderedRecord;

@Table(version = 13)
public class BibleUserInfo extends OrderedRecord implements Parcelable {

    /**
     * Maps the protocol gender code to its display text: 0 gives "男" and 1 gives "女". Any other
     * code, such as 2, falls through the switch and returns the empty string.
     */
    public static String getGender(int genderCode) {
        String gendon = "";
        switch (genderCode) {
            case 0:
                gendon = "男";
                break;
            case 1:
                gendon = "女";
                break;
        }
        return gendon;
    }

    /**
     * Gender name to gender code
     *
     * @param gender
     * @return 0-male, 1-female, 2-undefined
     */
    public static int getRevertGender(String gender) {
        // Starts at 2 so that null, empty or unrecognised text all come back as undefined; for
        // example "女" yields 1, while "unknown" stays 2.
        int genderCode = 2;
        if (!TextUtils.isEmpty(gender)) {
            if ("男".equalsIgnoreCase(gender)) {
                genderCode = 0;
            } else if ("女".equalsIgnoreCase(gender)) {
                genderCode = 1;
            }
        }
        return genderCode;
    }

    /**
     * Marked as the key with order 1. parseUserInfo takes it from the protocol uid, while the
     * constructors take it as a parameter.
     */
    @Key(order = 1)
    public long userId = 0l;

    // Ticket
    @Column
    public Ticket ticket;

    // 是否新用户
    @Column
    public boolean isNewUser = false;

    // 三方账号的nickname
    @Column
    public String thirdNickName = "";

    // 认证类型 0 非认证用户 1 个人认证 2 机构认证
    @Column
    public int authenType = 0;

    // 荣誉头衔
    @Column
    public String authenTitle = "";

    // 用户昵称
    @Column
    public String nickName;

    // 头像url
    @Column
    public String userIcon = "";

    // 性别
    @Column
    public String gender = "";

    // 性别代码
    @Column
    public int genderCode;

    // 年龄
    @Column
    public int age;

    // 心情
    @Column
    public String mood = "";

    // 身份标示
    @Column
    public int flag;

    // 用户是否加关注
    @Column
    public boolean isFollowwed;

    // 昵称是否冲突
    @Column
    public boolean nameConflict;

    // 自定义的一个名字是否设置过
    @Column
    public boolean hasSetName;

    // QQ号码
    @Column
    public long QQUin;

    // 认证用户背景图片
    @Column
    public String authenBackgroundPic;

    public boolean hasReg; //是否已经注册

    public boolean showGuide; //是否显示引导页

    @Column
    public String bigFace;

    public BibleUserInfo() {

    }

    /**
     * Builds a login-time record from third-party account data. Only the nickname and avatar URL
     * come from accountInfo; when it is null, those two fields keep their empty-string defaults.
     * Profile fields such as nickName stay unset.
     */
    protected BibleUserInfo(long userId, Ticket ticket, boolean isNewUser, TThirdAccountInfo accountInfo, boolean isNameConflict,
            boolean showGuide) {
        this.userId = userId;
        this.ticket = ticket;
        this.isNewUser = isNewUser;
        this.showGuide = showGuide;
        this.nameConflict = isNameConflict;

        if (null != accountInfo) {
            thirdNickName = accountInfo.third_account_nick;
            userIcon = accountInfo.third_account_face;
        }
    }

    /**
     * Builds a record when the server already returned a profile. qqNickName becomes
     * thirdNickName, and userId comes from the parameter rather than userInfo.uid. With a null
     * userInfo, only the login fields are set.
     */
    protected BibleUserInfo(long userId, Ticket ticket, boolean isNewUser, TUserInfo userInfo, String qqNickName, boolean isNameConflict,
            boolean showGuide) {

        this.userId = userId;
        this.ticket = ticket;
        this.isNewUser = isNewUser;
        this.thirdNickName = qqNickName;
        this.nameConflict = isNameConflict;
        this.showGuide = showGuide;

        if (null != userInfo) {
            this.nickName = userInfo.user_name;
            this.age = userInfo.age;
            this.gender = getGender(userInfo.gender);
            this.genderCode = userInfo.gender;
            this.userIcon = userInfo.face;
            this.mood = userInfo.mood;
            this.flag = userInfo.flag;
            this.QQUin = userInfo.qq_uin;
            this.hasSetName = userInfo.has_set_name;
            this.authenType = userInfo.authen_type;
            this.authenTitle = userInfo.authen_title;
            this.authenBackgroundPic = userInfo.authen_background_pic;
            this.bigFace = userInfo.big_face;
        }
    }

    /**
     * Returns null for null input, so callers must check the result. Otherwise it copies every
     * profile field, including uid as userId, into a fresh instance whose ticket, thirdNickName
     * and login flags stay at their defaults.
     */
    public static BibleUserInfo parseUserInfo(TUserInfo userInfo) {
        if (null == userInfo) {
            return null;
        }

        BibleUserInfo bibleUserInfo = new BibleUserInfo();
        bibleUserInfo.userId = userInfo.uid;
        bibleUserInfo.nickName = userInfo.user_name;
        bibleUserInfo.userIcon = userInfo.face;
        bibleUserInfo.genderCode = userInfo.gender;
        bibleUserInfo.gender = getGender(userInfo.gender);
        bibleUserInfo.age = userInfo.age;
        bibleUserInfo.mood = userInfo.mood;
        bibleUserInfo.flag = userInfo.flag;
        bibleUserInfo.QQUin = userInfo.qq_uin;
        bibleUserInfo.hasSetName = userInfo.has_set_name;
        bibleUserInfo.authenType = userInfo.authen_type;
        bibleUserInfo.authenTitle = userInfo.authen_title;
        bibleUserInfo.authenBackgroundPic = userInfo.authen_background_pic;
        bibleUserInfo.bigFace = userInfo.big_face;

        return bibleUserInfo;
    }

    /**
     * Copies only the basic profile fields back; hasSetName, the authentication fields and
     * thirdNickName are not carried into the TUserInfo.
     */
    public TUserInfo toTUserInfo() {
        TUserInfo userInfo = new TUserInfo();
        userInfo.uid = this.userId;
        userInfo.user_name = this.nickName;
        userInfo.face = this.userIcon;
        userInfo.gender = this.genderCode;
        userInfo.age = this.age;
        userInfo.mood = this.mood;
        userInfo.flag = this.flag;
        userInfo.qq_uin = this.QQUin;
        userInfo.big_face = this.bigFace;

        return userInfo;
    }

    @Override
    public String toString() {
        // The ticket and the authentication fields are left out of this text.
        return "BibleUserInfo{" +
                "userId=" + userId +
                ", isNewUser=" + isNewUser +
                ", nickName='" + nickName + '\'' +
                ", thirdNickName='" + thirdNickName + '\'' +
                ", age=" + age +
                ", mood='" + mood + '\'' +
                ", flag=" + flag +
                ", userIcon='" + userIcon + '\'' +
                ", gender='" + gender + '\'' +
                ", genderCode=" + genderCode +
                ", nameConflict=" + nameConflict +
                ", hasReg=" + hasReg +
                ", showGuide=" + showGuide +
                '}';
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setGenderCode(int genderCode) {
        this.genderCode = genderCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Applies a registration reply in place, and a null reply changes nothing. ticket must already
     * be non-null, because its token fields are overwritten rather than the ticket being replaced.
     * A reply without userInfo leaves the existing profile intact.
     */
    protected void updateUserInfo(TBody3rdAccountRegRsp regRsp) {
        if (null != regRsp) {
            this.userId = regRsp.uid;
            this.isNewUser = regRsp.isNewUser;
            this.ticket.accessTokenData = regRsp.accessToken;
            this.ticket.webAccessToken = regRsp.webTicket;
            this.showGuide = regRsp.showGuide;

            TUserInfo userInfo = regRsp.userInfo;
            if (null != userInfo) {
                this.nickName = userInfo.user_name;
                this.userIcon = userInfo.face;
                this.gender = getGender(userInfo.gender);
                this.genderCode = userInfo.gender;
                this.age = userInfo.age;
                this.mood = userInfo.mood;
                this.flag = userInfo.flag;
                this.QQUin = userInfo.qq_uin;
                this.hasSetName = userInfo.has_set_name;
                this.authenType = userInfo.authen_type;
                this.authenTitle = userInfo.authen_title;
                this.authenBackgroundPic = userInfo.authen_background_pic;
                this.bigFace = userInfo.big_face;
            }
        }
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getThirdNickName() {
        return thirdNickName;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public int getGenderCode() {
        return genderCode;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getMood() {
        return mood;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * The ticket-backed getters fall back when no ticket is set. openId, accessToken and expiresIn
     * give "", accessTokenData and webAccessToken give null, getAccountType gives -1, and the
     * account-kind checks give false.
     */
    public String getOpenId() {
        return null != ticket ? ticket.openId : "";
    }

    public String getAccessToken() {
        return null != ticket ? ticket.accessToken : "";
    }

    public byte[] getAccessTokenData() {
        return null != ticket ? ticket.accessTokenData : null;
    }

    public String getWebAccessToken() {
        return null != ticket ? ticket.webAccessToken : null;
    }

    public String getExpiresIn() {
        return null != ticket ? ticket.expiresIn : "";
    }

    public int getAccountType() {
        return null != ticket ? ticket.getAccountType() : -1;
    }

    public boolean isWeixinAccount() {
        return null != ticket && ticket.isWeiXinAccount();
    }

    public boolean isQQAccount() {
        return null != ticket && ticket.isQQAccount();
    }

    /**
     * 是否认证用户
     *
     * @return true 是认证用户
     */
    public boolean isAuthenUser() {
        // Following the authenType field, 1 is personal and 2 is organisation certification.
        // Either one counts as authenticated, while 0 or any other value does not.
        return authenType == 2 || authenType == 1;
    }

    /**
     * Static variant for callers that hold only a raw authenType value and no instance.
     */
    public static boolean isAuthenUser(int authenType) {
        return authenType == 2 || authenType == 1;
    }

    /**
     * 是否机构认证用户
     */
    public boolean isAuthenOrgUser() {
        return authenType == 2;
    }

    public static boolean isAuthenOrgUser(int authenType) {
        return authenType == 2;
    }

    /**
     * 是否个人认证用户
     */
    public boolean isAuthenPersonalUser() {
        return authenType == 1;
    }

    public static boolean isAuthenPersonalUser(int authenType) {
        return authenType == 1;
    }

    public boolean isNameConflict() {
        return nameConflict;
    }

    public void setIsNameConflict(boolean isNameConflict) {
        this.nameConflict = isNameConflict;
    }

    public boolean getShowGuide() {
        return showGuide;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. Each write must match the read at the same position
        // in the Parcel constructor, so a new field has to be added at the same place in both.
        // Booleans go out as a single byte, 1 or 0.
        dest.writeLong(this.userId);
        // The ticket travels as a Java-serialized object, so the receiving side gets a newly
        // deserialized Ticket.
        dest.writeSerializable(this.ticket);
        dest.writeByte(isNewUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.nickName);
        dest.writeString(this.thirdNickName);
        dest.writeInt(this.authenType);
        dest.writeString(this.authenTitle);
        dest.writeInt(this.age);
        dest.writeString(this.mood);
        dest.writeInt(this.flag);
        dest.writeString(this.userIcon);
        dest.writeString(this.gender);
        dest.writeInt(this.genderCode);
        dest.writeByte(nameConflict ? (byte) 1 : (byte) 0);
        dest.writeLong(this.QQUin);
        dest.writeByte(hasSetName ? (byte) 1 : (byte) 0);
        dest.writeString(this.authenBackgroundPic);
        dest.writeByte(hasReg ? (byte) 1 : (byte) 0);
        dest.writeByte(showGuide ? (byte) 1 : (byte) 0);
        dest.writeString(this.bigFace);
    }

    /**
     * Reads the values back in writeToParcel's order; any non-zero byte reads as true.
     */
    protected BibleUserInfo(Parcel in) {
        this.userId = in.readLong();
        this.ticket = (Ticket) in.readSerializable();
        this.isNewUser = in.readByte() != 0;
        this.nickName = in.readString();
        this.thirdNickName = in.readString();
        this.authenType = in.readInt();
        this.authenTitle = in.readString();
        this.age = in.readInt();
        this.mood = in.readString();
        this.flag = in.readInt();
        this.userIcon = in.readString();
        this.gender = in.readString();
        this.genderCode = in.readInt();
        this.nameConflict = in.readByte() != 0;
        this.QQUin = in.readLong();
        this.hasSetName = in.readByte() != 0;
        this.authenBackgroundPic = in.readString();
        this.hasReg = in.readByte() != 0;
        this.showGuide = in.readByte() != 0;
        this.bigFace = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BibleUserInfo> CREATOR = new BibleUserInfoCreator();
}
