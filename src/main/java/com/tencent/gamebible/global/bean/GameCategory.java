/*
 * Holds one game category, filled from a server TGameClassifyInfo record. It is stored as a
 * database table keyed by categoryId and passed between Android components as a Parcelable.
 */
package com.tencent.gamebible.global.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGameClassifyInfo;

@Table(version = 2)
public class GameCategory implements Parcelable {

    public static final Creator<GameCategory> CREATOR = new GameCategoryCreator();

    @Key(order = 1)
    public int categoryId;

    @Column
    public String categoryName;

    @Column
    public String categoryIcon;

    @Column
    public int type;

    public GameCategory() {}

    /**
     * A null record leaves every field at its default: categoryId 0, type 0 and null strings.
     */
    public GameCategory(TGameClassifyInfo t) {
        if (t != null) {
            categoryId = t.classifyId;
            categoryName = t.classifyName;
            categoryIcon = t.icon;
            type = t.type;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, name, icon, type, and the Parcel constructor must
        // read them in exactly this order.
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryIcon);
        dest.writeInt(this.type);
    }

    protected GameCategory(Parcel in) {
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.categoryIcon = in.readString();
        this.type = in.readInt();
    }
}
