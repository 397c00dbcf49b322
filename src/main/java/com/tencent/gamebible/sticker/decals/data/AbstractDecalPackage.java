/*
 * Extends RedeemItem with abstract accessors for a decal package's id, name, cover and type, and
 * defines the shared type and status codes.
 */
package com.tencent.gamebible.sticker.decals.data;

import com.tencent.gamebible.redeem.redeemmall.data.RedeemItem;

public abstract class AbstractDecalPackage extends RedeemItem {

    /**
     * Type codes, 0 for local and 1 for server; DecalPackageInfo defaults its decalType to 1.
     */
    public static final int DECAL_PACKAGE_TYPE_LOCAL = 0;
    public static final int DECAL_PACKAGE_TYPE_SERVER = 1;

    /**
     * 贴图包状态，无，加载中，过期，满的状态。
     */
    public static final int DECAL_PACKAGE_STATUS_NONE = 0;
    public static final int DECAL_PACKAGE_STATUS_LOADING = 1;
    public static final int DECAL_PACKAGE_STATUS_OUTTIME = 3;

    public static final int DECAL_PACKAGE_STATUS_FULL = 10;

    public abstract String getDecalPackId();

    public abstract String getDecalPackName();

    public abstract String getDecalPackCover();

    public abstract int getDecalType();
}
