/*
 * Holds a list of DecalPackageInfo records as one object.
 */
package com.tencent.gamebible.sticker.decals.data;

import java.util.List;

public class DecalPackageList {
    public List<DecalPackageInfo> packages;
}
