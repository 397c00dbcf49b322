/*
 * Builds local cache tables. Banner tables get a name suffixed with the banner type, so each type
 * caches separately, while the feed table uses one fixed name.
 */
package com.tencent.gamebible.channel.recommond;

import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.global.bean.topic.Feed;

import unnamed.EntityDao;

public class BannerTableFactory {
    public static EntityDao<BaseBannerInfo> getBannerTable(int type) {
        return new EntityDao<BaseBannerInfo>(
                BaseBannerInfo.class, "BASE_BANNER_TABLE_NAME_" + type, false);
    }

    public static EntityDao<Feed> getVideoBannerTable() {
        return new EntityDao<Feed>(
                Feed.class, "VIDEO_BANNER_TABLE_NAME_", false);
    }
}
