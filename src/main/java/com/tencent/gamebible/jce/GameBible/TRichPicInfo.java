/*
 * Describes a picture by a required base URL string (tag 0) and a required map from int keys to
 * TSinglePicInfo (tag 1), plus an optional default URL (tag 2) and an optional second map of the
 * same shape (tag 3). writeTo always emits tags 0 and 1 but skips tags 2 and 3 when they are null.
 * readFrom reads all four in tag order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TRichPicInfo extends JceStruct
{
    /**
     * The prototype maps are static, so every instance shares them. Each is filled on the first
     * decode with one entry (key 0, an empty TSinglePicInfo) that gives the decoder the key and
     * value types.
     */
    static Map<Integer, TSinglePicInfo> cache_mapPicInfos;
    static Map<Integer, TSinglePicInfo> cache_mapNotWebpPicInfos;
    public String picUrlBase = "";
    public Map<Integer, TSinglePicInfo> mapPicInfos = null;
    public String defaultUrl = "";
    public Map<Integer, TSinglePicInfo> mapNotWebpPicInfos = null;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        jceos.write(this.picUrlBase, 0);
        jceos.write(this.mapPicInfos, 1);
        if (null != this.defaultUrl)
        {
            jceos.write(this.defaultUrl, 2);
        }
        if (null != this.mapNotWebpPicInfos)
        {
            jceos.write(this.mapNotWebpPicInfos, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.picUrlBase = jceis.readString(0, true);

        if (null == cache_mapPicInfos)
        {
            cache_mapPicInfos = new HashMap<Integer, TSinglePicInfo>();
            int _k0 = 0;
            TSinglePicInfo _v0 = new TSinglePicInfo();
            cache_mapPicInfos.put(_k0, _v0);
        }
        this.mapPicInfos = (Map<Integer, TSinglePicInfo>) jceis.read(cache_mapPicInfos, 1, true);

        this.defaultUrl = jceis.readString(2, false);

        // This prototype is a separate map from the first one, though it has the same shape; each
        // is created only while it is still null.
        if (null == cache_mapNotWebpPicInfos)
        {
            cache_mapNotWebpPicInfos = new HashMap<Integer, TSinglePicInfo>();
            int _k0 = 0;
            TSinglePicInfo _v0 = new TSinglePicInfo();
            cache_mapNotWebpPicInfos.put(_k0, _v0);
        }
        this.mapNotWebpPicInfos = (Map<Integer, TSinglePicInfo>) jceis.read(cache_mapNotWebpPicInfos, 3, false);

    }

}
