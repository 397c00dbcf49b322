/*
 * Holds one game's tag setup for a channel: the server's tag config, plus a location and a tag
 * mode, stored as a table row keyed by game id and passed around as a Parcelable. Two factories
 * build it, either from a full tag-config response or from a filter-options response whose tag
 * list alone is kept. getAuthPictures gathers pictures of auth entries not yet passed, and
 * getAuthLocalPictures narrows these to the non-network paths that still need uploading.
 * getInvalidateTagString walks the tag groups in order and names the first required one left
 * empty. The parcel carries game id, tag mode and config, in that order; location is not part of
 * it.
 */
package com.tencent.gamebible.channel.friends.filter.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TAuthInfo;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TGetGameTagConfigRsp;
import com.tencent.gamebible.jce.GameBible.TGetPUAFilterOptionsRsp;
import com.tencent.gamebible.jce.GameBible.TTagItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 频道设置游戏标签信息
 */
@Table(version = 5)
public class ChannelGameTagInfo implements Parcelable {

    /**
     * 游戏ID
     */
    @Key
    public long gameid;
    /**
     * APP交互数据：地址信息
     */
    @Column
    public String location;
    /**
     * APP交互数据：游戏标签模式
     */
    @Column
    public int tagMode;
    /**
     * APP交互数据：从服务端得到的配置
     */
    @Column
    public TGetGameTagConfigRsp config;

    /**
     * 创建频道游戏标签信息类
     * @param gameId 游戏ID
     * @param config 从服务端得到的标签配置
     */
    public static ChannelGameTagInfo createInfo(long gameId, TGetGameTagConfigRsp config) {
        ChannelGameTagInfo info = new ChannelGameTagInfo();
        info.gameid = gameId;
        info.config = config;
        return info;
    }

    /**
     * 创建频道游戏标签信息类
     * @param gameId 游戏ID
     * @param rsp 这个信息在该过程只用来获取标签配置
     * @return 基础信息
     */
    public static ChannelGameTagInfo createInfo(long gameId, TGetPUAFilterOptionsRsp rsp) {
        ChannelGameTagInfo info = new ChannelGameTagInfo();
        info.gameid = gameId;
        // A fresh config is always made, so config is non-null even when rsp is null; only its tag
        // list is filled, and auth info, social account and sign stay at their defaults.
        TGetGameTagConfigRsp rsp1 = new TGetGameTagConfigRsp();
        if (rsp != null) {
            rsp1.vt_tag = rsp.vt_tag;
        }
        info.config = rsp1;
        return info;
    }

    public ChannelGameTagInfo() {
    }

    /**
     * 授权图片列表
     * @return 图片列表
     */
    public List<String> getAuthPictures() {
        ArrayList<String> urls = new ArrayList<String>();
        if (config == null || config.auth_info == null) {
            return urls;
        }

        // Only a capacity hint, sized at three pictures per auth entry; more pictures still fit,
        // since the list grows as needed.
        urls.ensureCapacity(config.auth_info.size() * 3);
        for (Map.Entry<Integer, TAuthInfo> entry : config.auth_info.entrySet()) {
            // Entries already passed are skipped, so only pictures of auth types still waiting for
            // approval are returned.
            if (!entry.getValue().is_pass) {
                urls.addAll(entry.getValue().vt_auth_pic);
            }
        }
        return urls;
    }

    /**
     * 需要上传的本地图片列表
     * @return 图片列表
     */
    public String[] getAuthLocalPictures() {
        List<String> urls = getAuthPictures();
        List<String> picPaths = new ArrayList<String>();
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            // Anything that is not an http or https URL counts as a local file still to be
            // uploaded; for example a local file path is kept and an http URL is dropped.
            if (!URLUtil.isNetworkUrl(url)) {
                picPaths.add(url);
            }
        }

        String[] arr = new String[picPaths.size()];
        picPaths.toArray(arr);

        return arr;
    }

    /**
     * 返回无效的标签信息
     * @return 无效信息
     */
    public String getInvalidateTagString() {
        // Stays null when every group passes, so null means the tags are complete.
        String invalid = null;

        // Unlike getAuthPictures, this needs config and its vt_tag to be non-null. The loop
        // variable hides the config field inside the loop.
        for (TGameTagConfig config : this.config.vt_tag) {
            String prompt = null;
            boolean pass = false;
            // Types 0 and 1 are selections and 2 and 3 are inputs, the same numbering as the
            // FILTER_TYPE constants in FilterOptionInfo; any other type leaves pass false, so that
            // group is reported.
            switch (config.group_type) {
                case 0:
                case 1:
                    prompt = "选择";
                    if (!config.is_must) {
                        pass = true;
                        break;
                    }
                    pass = false;
                    // A required selection group passes as soon as one item is selected; with no
                    // items it fails.
                    for (TTagItem item : config.vt_value) {
                        if (item.is_select) {
                            pass = true;
                            break;
                        }
                    }
                    break;
                case 2:
                case 3:
                    prompt = "填写";
                    if (!config.is_must) {
                        pass = true;
                        break;
                    }
                    // A required input group passes only if its input is neither null nor empty.
                    pass = !TextUtils.isEmpty(config.input);
                    break;
            }

            if (!pass) {
                // With prompt "选择" and group_name "段位" this gives "请选择段位"; the break stops at the
                // first failing group, so later groups are not checked.
                invalid = "请" + prompt + config.group_name;
                break;
            }
        }


        return invalid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor; the config goes through
        // Java serialization.
        dest.writeLong(this.gameid);
        dest.writeInt(this.tagMode);
        dest.writeSerializable(this.config);
    }

    protected ChannelGameTagInfo(Parcel in) {
        this.gameid = in.readLong();
        this.tagMode = in.readInt();
        this.config = (TGetGameTagConfigRsp) in.readSerializable();
    }

    public static final Creator<ChannelGameTagInfo> CREATOR = new ChannelGameTagInfoCreator();
}
