/*
 * Holds one decal package's metadata, both as a database row through its column annotations and as
 * a Parcelable that can pass between Android components. An instance is filled field by field from
 * a server PhizInfo record, or read back from a Parcel. generateAddFaceDecal builds a placeholder
 * that is recognised by an id ending in "_ADD". It also implements the AbstractDecalPackage and
 * RedeemItem accessors: getGoodId parses dpId as a number and goodtype is fixed at 0.
 */
package com.tencent.gamebible.sticker.decals.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.jce.GameBible.PhizInfo;

import java.util.ArrayList;

@Table(version = 11, mode = 2)
public class DecalPackageInfo extends AbstractDecalPackage implements Parcelable {

    /**
     * Column names: DPID, DECAL_TYPE and DECAL_STATE are the names given in the annotations below,
     * and the last two match the field names downtime and decalfromtype.
     */
    public static final String DPID = "dpId";
    public static final String DECAL_TYPE = "decalType";
    public static final String DECAL_STATE = "status";
    public static final String DECAL_DOWN_TIME = "downtime";
    public static final String DECAL_FROM_TYPE = "decalfromtype";

    /**
     * Row key, also the string that getGoodId parses.
     */
    @Key(name = DPID, order = 1)
    public String dpId;

    @Column
    public String name;

    @Column
    public String cover;

    @Column
    public String coverback;

    @Column
    public String encryptyKey;

    @Column
    public String keyword;

    @Column
    public long expiretime;

    /**
     * Starts at 0, the same value as DECAL_PACKAGE_STATUS_NONE.
     */
    @Column(name = DECAL_STATE)
    public int status = 0;

    @Column
    public int localversion;

    @Column
    public int latestversion;

    @Column
    public String downUrl;

    /**
     * Defaults to 1, the value of DECAL_PACKAGE_TYPE_SERVER; the PhizInfo constructor overwrites
     * it with info.type.
     */
    @Column(name = DECAL_TYPE)
    public int decalType = 1;

    @Column
    public String path;

    @Column
    public long downtime;

    @Column
    public String wordcolor;

    @Column
    public String wordshadowcolor;

    @Column
    public int decalfromtype = 0;

    @Column
    public int price;

    @Column
    public String thumbail;

    @Column
    public String bannerurl;

    @Column
    public boolean boughtflag = false;

    @Column
    public ArrayList<String> thumblist;

    @Column
    public int pkgsize;

    public DecalPackageInfo() {
    }

    /**
     * Copies the server record's fields; a null info leaves every field at its default. status,
     * versions, path, downtime, colours, encryptyKey and decalfromtype are not set here.
     */
    public DecalPackageInfo(PhizInfo info) {
       if(info != null)
       {
           dpId = String.valueOf(info.id);
           name = info.name;
           decalType = info.type;
           cover = info.pic_url;
           downUrl = info.down_url;
           keyword = info.desc;
           expiretime = info.timestamp;
           coverback = info.pic_url_bak;
           price = info.price;
           thumbail = info.thumbnail;
           bannerurl = info.poster_url;
           boughtflag = false;
           thumblist = info.thumbs;
           pkgsize = info.pkg_size;
       }
    }


    /**
     * Builds a placeholder with dpId "_ADD" and type 1; isAddDecalPackage recognises it by that
     * suffix.
     */
    public static DecalPackageInfo generateAddFaceDecal() {
        DecalPackageInfo addDecal = new DecalPackageInfo();
        addDecal.decalType = 1;
        addDecal.dpId = "_ADD";
        return addDecal;
    }

    public boolean isAddDecalPackage() {
        // A suffix test, so any id ending in "_ADD" counts; a null or empty id returns false.
        return !TextUtils.isEmpty(dpId) ? dpId.endsWith("_ADD") : false;
    }

    @Override
    public String getDecalPackId() {
        return dpId;
    }

    @Override
    public int getGoodId() {
        // Turns the string key back into an int for the RedeemItem side.
        return InputMethodUtils.NumberParser.parseInt(dpId);
    }

    @Override
    public int goodtype() {
        return 0;
    }

    @Override
    public String getDecalPackName() {
        return name;
    }

    @Override
    public String getDecalPackCover() {
        return cover;
    }

    @Override
    public int getDecalType() {
        return decalType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; a new field has to go
        // into both at the same position.
        dest.writeString(dpId);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(coverback);
        dest.writeString(encryptyKey);
        dest.writeString(keyword);
        dest.writeLong(expiretime);
        dest.writeInt(status);
        dest.writeInt(localversion);
        dest.writeInt(latestversion);
        dest.writeString(downUrl);
        dest.writeInt(decalType);
        dest.writeString(path);
        dest.writeLong(downtime);
        dest.writeString(wordcolor);
        dest.writeString(wordshadowcolor);
        dest.writeInt(decalfromtype);
        dest.writeInt(price);
        dest.writeString(thumbail);
        dest.writeString(bannerurl);
        // The boolean travels as one byte, 1 for true; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (boughtflag ? 1 : 0));
        dest.writeStringList(thumblist);
        dest.writeInt(pkgsize);
    }

    /**
     * Android reads this static CREATOR to rebuild instances; it ends up calling the protected
     * Parcel constructor below.
     */
    public static final Creator<DecalPackageInfo> CREATOR = new DecalPackageInfoCreator();

    protected DecalPackageInfo(Parcel in) {
        // Reads in the same order writeToParcel wrote; reordering either side shifts every later
        // field.
        dpId = in.readString();
        name = in.readString();
        cover = in.readString();
        coverback = in.readString();
        encryptyKey = in.readString();
        keyword = in.readString();
        expiretime = in.readLong();
        status = in.readInt();
        localversion = in.readInt();
        latestversion = in.readInt();
        downUrl = in.readString();
        decalType = in.readInt();
        path = in.readString();
        downtime = in.readLong();
        wordcolor = in.readString();
        wordshadowcolor = in.readString();
        decalfromtype = in.readInt();
        price = in.readInt();
        thumbail = in.readString();
        bannerurl = in.readString();
        boughtflag = in.readByte() != 0;
        thumblist = in.createStringArrayList();
        pkgsize = in.readInt();
    }

}
