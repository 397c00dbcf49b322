/*
 * Pairs one package's info with a String-keyed map of its decals.
 */
package com.tencent.gamebible.sticker.decals.data;

import java.util.HashMap;

public class DecalPackageDetail {
    public DecalPackageInfo packageInfo;
    public HashMap<String, DecalSimpleInfo> simpleInfos;
}
