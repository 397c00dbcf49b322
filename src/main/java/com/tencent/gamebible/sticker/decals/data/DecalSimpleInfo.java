/*
 * Describes a single decal within a package. It is stored as a database row keyed by decal id and
 * package id, and passed between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, so both must change together.
 */
package com.tencent.gamebible.sticker.decals.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

@Table(version = 2)
public class DecalSimpleInfo implements Parcelable {
    public static final String DID = "dId";
    public static final String DPID = "dpId";
    @Key(name = DID, order = 1)
    public String dId;

    @Key(name = DPID, order = 1)
    public String dpId;

    @Column
    public String name;

    @Column
    public String desc;

    @Column
    public String encryptyKey;

    @Column
    public int width;

    @Column
    public int height;

    @Column
    public String keyword;

    @Column
    public String picUrl;

    @Column
    public int decaltype;


    public DecalSimpleInfo() {
    }

    /**
     * Sets only the decal id; every other field stays at its default.
     */
    public DecalSimpleInfo(String decalId) {
        dId = decalId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dId);
        dest.writeString(dpId);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(encryptyKey);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(keyword);
        dest.writeString(picUrl);
        dest.writeInt(decaltype);
    }

    /**
     * Static CREATOR that Android uses to rebuild instances from a Parcel.
     */
    public static final Creator<DecalSimpleInfo> CREATOR = new DecalSimpleInfoCreator();

    protected DecalSimpleInfo(Parcel in) {
        // Mirrors writeToParcel field for field, starting with the two keys in the same order.
        dId = in.readString();
        dpId = in.readString();
        name = in.readString();
        desc = in.readString();
        encryptyKey = in.readString();
        width = in.readInt();
        height = in.readInt();
        keyword = in.readString();
        picUrl = in.readString();
        decaltype = in.readInt();
    }

}
