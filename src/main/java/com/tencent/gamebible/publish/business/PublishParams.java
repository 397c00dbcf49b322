/*
 * Draft of a channel post being edited: images, text, outlink and title, subject, @-mentioned
 * users, report data and the name of the editing screen. Most setters, plus addAtUser and
 * removeAtUser, call PublishManager.saveDraft(this) right after changing a field, so the stored
 * draft follows edits as they happen. The table annotations describe how the draft is stored. The
 * Parcelable pair lets the draft be passed between components, with fields read back in exactly
 * the order they are written.
 */
package com.tencent.gamebible.publish.business;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.KeyValue;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.jce.GameBible.TPictextPhizInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布实体类
 *
 */
@Table(version = 7)
public class PublishParams implements Parcelable {

    /**
     * Draft table key, carried through the Parcel along with the other fields.
     */
    @Key(order = 3)
    private int id;// 标识，本地唯一性
    @Column
    private ArrayList<Picture> images = new ArrayList<Picture>();// 图片列表
    /**
     * Free-form extra values; setDatas replaces the whole Bundle rather than merging into it.
     */
    @Column
    private Bundle datas = new Bundle();
    @Column
    private String text;//文本信息
    @Column
    private String outlink;//外链
    @Column
    private String title;//外链标题
    //MTA上报或者bis上报
    @Column
    private ArrayList<KeyValue> mtaReportDatas = new ArrayList<KeyValue>();
    @Column
    private ArrayList<TPictextPhizInfo> bisReportDatas = new ArrayList<TPictextPhizInfo>();

    @Column
    public ArrayList<TAtItem> atUserList = new ArrayList<com.tencent.gamebible.jce.GameBible.TAtItem>();

    @Column
    private int type;
    @Column
    private  long channelId;

    // 当前编辑页
    @Column
    private String currentEditActivityName;

    @Column
    private String subject;

    // type
    public static final int TYPE_CHANNEL_PICTEXT = 3;// 频道图文
    public static final int TYPE_CHANNEL_OUTLINK = 4;// 频道外链
    public static final int TYPE_CHANNEL_FRIEND = 5;// 频道找队友

    public PublishParams(){
    }

    /**
     * Copies the given pictures into this draft's own list, so later changes to the caller's list
     * do not affect it. Null leaves the list empty, and no draft save happens here.
     */
    public PublishParams(List<Picture> images){
        if(images != null){
            this.images.clear();
            this.images.addAll(images);
        }
    }

    /**
     * Appends a mention even if the same uid is already listed, then saves the draft.
     */
    public void addAtUser(long uid, String user_name) {
        com.tencent.gamebible.jce.GameBible.TAtItem picItem = new com.tencent.gamebible.jce.GameBible.TAtItem();
        picItem.uid = uid;
        picItem.user_name = user_name;

        atUserList.add(picItem);

        PublishManager.saveDraft(this);
    }

    /**
     * Scans from the end, removes only the last entry with this uid and saves the draft once. If
     * no entry matches, nothing is removed or saved.
     */
    public void removeAtUser(long uid) {
        for (int i = atUserList.size() - 1; i >= 0; i--) {
            com.tencent.gamebible.jce.GameBible.TAtItem picItem = atUserList.get(i);

            if (picItem.uid == uid) {
                atUserList.remove(i);

                PublishManager.saveDraft(this);
                return;
            }
        }
    }

    /**
     * Returns the live list; changes made through it do not call saveDraft.
     */
    public ArrayList<Picture> getImages() {
        return images;
    }

    public void setImages(List<Picture> images) {
        // Guards against passing this draft's own list back in, because clear() would empty it
        // before addAll and every picture would be lost. Passing the same list also skips the
        // save.
        if (this.images != images) {
            this.images.clear();
            this.images.addAll(images);
            PublishManager.saveDraft(this);
        }
    }

    public Bundle getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's Bundle itself, not a copy.
     */
    public void setDatas(Bundle datas) {
        this.datas = datas;
        PublishManager.saveDraft(this);
    }

    /**
     * Like getImages, returns the live list without saving.
     */
    public ArrayList<KeyValue> getMtaReportDatas() {
        return mtaReportDatas;
    }

    public void setMtaReportDatas(ArrayList<KeyValue> mtaReportDatas) {
        this.mtaReportDatas = mtaReportDatas;
        PublishManager.saveDraft(this);
    }

    public ArrayList<TPictextPhizInfo> getBisReportDatas() {
        return bisReportDatas;
    }

    public void setBisReportDatas(ArrayList<TPictextPhizInfo> bisReportDatas) {
        this.bisReportDatas = bisReportDatas;
        PublishManager.saveDraft(this);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        PublishManager.saveDraft(this);
    }

    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
        PublishManager.saveDraft(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        PublishManager.saveDraft(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        PublishManager.saveDraft(this);
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public String getCurrentEditActivityName() {
        return currentEditActivityName;
    }

    public void setCurrentEditActivityName(String currentEditActivityName) {
        this.currentEditActivityName = currentEditActivityName;
        PublishManager.saveDraft(this);
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
        PublishManager.saveDraft(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match PublishParams(Parcel); a mismatch shifts every later field.
        dest.writeInt(this.id);
        dest.writeLong(this.channelId);
        dest.writeTypedList(images);
        dest.writeBundle(this.datas);
        dest.writeList(this.mtaReportDatas);
        dest.writeList(this.bisReportDatas);
        dest.writeString(this.text);
        dest.writeString(this.outlink);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.currentEditActivityName);
        dest.writeString(this.subject);
        dest.writeList(this.atUserList);
    }

    protected PublishParams(Parcel in) {
        this.id = in.readInt();
        this.channelId = in.readLong();
        this.images = in.createTypedArrayList(Picture.CREATOR);
        this.datas = in.readBundle();
        this.mtaReportDatas = new ArrayList<KeyValue>();
        in.readList(this.mtaReportDatas, KeyValue.class.getClassLoader());
        this.bisReportDatas = new ArrayList<TPictextPhizInfo>();
        in.readList(this.bisReportDatas, TPictextPhizInfo.class.getClassLoader());
        this.text = in.readString();
        this.outlink = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.currentEditActivityName = in.readString();
        this.subject = in.readString();
        // readList appends, so each list is recreated empty before it is filled.
        this.atUserList = new ArrayList<TAtItem>();
        in.readList(this.atUserList, TAtItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<PublishParams> CREATOR = new PublishParamsCreator();

}
