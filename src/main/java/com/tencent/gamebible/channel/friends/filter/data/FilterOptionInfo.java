/*
 * Models one filter group, copying a TGameTagConfig field by field: group id, type, name, item
 * list, input and required flag. creatFilter and reCreatFilter convert between the two, and both
 * assign the item list by reference, so item changes made through one are seen through the other.
 * Stored as a table row keyed by option id, and passed as a Parcelable in the order id, type,
 * title, input, items, required flag.
 */
package com.tencent.gamebible.channel.friends.filter.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TTagItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一选项的筛选
 */
@Table(version = 2)
public class FilterOptionInfo implements Parcelable {
    /** 单选 **/
    public static final int FILTER_TYPE_SINGLE_SELECTION = 0;
    /** 多选 **/
    public static final int FILTER_TYPE_MUTI_SELECTION = 1;
    /** 无选项 输入框实现 **/
    public static final int FILTER_TYPE_INPUT_STRING = 2;
    /** 数字输入 **/
    public static final int FILTER_TYPE_INPUT_INT = 3;
    /** 单项ID值 **/
    @Key
    public int optionid = 0;
    /**
     * Holds one of the FILTER_TYPE values 0 to 3, copied from and back to group_type.
     */
    @Column
    public int optionType = 0;
    /** 单项标题值 **/
    @Column
    public String optionTitle;
    /** 单项选项内容集合 **/
    @Column
    public ArrayList<TTagItem> optionItemName;
    /** 输入内容 **/
    @Column
    public String input;
    /**
     * 判断输入是否必须
     */
    @Column
    public boolean isMust;

    protected FilterOptionInfo(Parcel in) {
        optionid = in.readInt();
        optionType = in.readInt();
        optionTitle = in.readString();
        input = in.readString();
        // readList fills an existing list, so a new one is made first; after unparceling the item
        // list is never null.
        optionItemName = new ArrayList<TTagItem>();
        // TTagItem's class loader lets readList rebuild the item elements.
        in.readList(optionItemName, TTagItem.class.getClassLoader());
        // The flag was written as byte 1 or 0, so any non-zero byte reads as true.
        isMust = in.readByte() != 0;
    }

    public FilterOptionInfo() {

    }

    /**
     * 创建筛选项
     *
     * @param config 标签配置
     * @return 创建结果
     */
    public static FilterOptionInfo creatFilter(TGameTagConfig config) {
        // A null config gives a null filter.
        FilterOptionInfo info = null;
        if (config != null) {
            info = new FilterOptionInfo();
            info.optionid = config.group_id;
            info.optionType = config.group_type;
            info.optionTitle = config.group_name;
            info.optionItemName = config.vt_value;
            info.input = config.input;
            info.isMust = config.is_must;
        }
        return info;
    }


    /**
     * 由筛选项还原标签配置
     *
     * @param info 筛选项
     * @return 标签配置
     */
    public static TGameTagConfig reCreatFilter(FilterOptionInfo info) {
        // A null filter gives a null config; otherwise every field set by creatFilter is copied
        // back.
        TGameTagConfig config = null;
        if (info != null) {
            config = new TGameTagConfig();
            config.group_id = info.optionid;
            config.group_type = info.optionType;
            config.group_name = info.optionTitle;
            config.input = info.input;
            config.vt_value = info.optionItemName;
            config.is_must = info.isMust;
        }
        return config;
    }

    public int getFilterType() {
        return optionType;
    }

    public boolean getFilterIsMust() {
        return isMust;
    }

    public String getFilterTitle() {
        return optionTitle;
    }

    /**
     * Returns the TTagItem list itself, not a copy, as a raw List.
     */
    public List getFilterData() {
        return optionItemName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor.
        dest.writeInt(this.optionid);
        dest.writeInt(this.optionType);
        dest.writeString(this.optionTitle);
        dest.writeString(this.input);
        dest.writeList(this.optionItemName);
        dest.writeByte((byte) (this.isMust ? 1 : 0));
    }

    public static final Creator<FilterOptionInfo> CREATOR = new FilterOptionInfoCreator();
}
