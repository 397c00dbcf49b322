/*
 * Response struct with a required list of TPindaoTypeInfo at tag 0, a required TPindaoTypeBanner
 * at tag 1 and an optional TBaseBannerConfig list at tag 2. Before each read, readFrom lazily
 * builds a static template that all instances share, so the decoder knows which list element or
 * struct type to create.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetGamePindaoTypeListRsp extends JceStruct
{
    static ArrayList<TBaseBannerConfig> cache_bannerList;
    static TPindaoTypeBanner cache_bannerInfo;
    static ArrayList<TPindaoTypeInfo> cache_pindaoTypeList;
    public ArrayList<TPindaoTypeInfo> pindaoTypeList = null;
    public TPindaoTypeBanner bannerInfo = null;
    public ArrayList<TBaseBannerConfig> bannerList = null;

    public TGetGamePindaoTypeListRsp()
    {
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Tags 0 and 1 have no null check, so pindaoTypeList and bannerInfo should be set before
        // encoding; only bannerList may stay null and be left out.
        jceoutputstream.write(pindaoTypeList, 0);
        jceoutputstream.write(bannerInfo, 1);
        if (bannerList != null)
            jceoutputstream.write(bannerList, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_pindaoTypeList == null)
        {
            cache_pindaoTypeList = new ArrayList();
            TPindaoTypeInfo tpindaotypeinfo = new TPindaoTypeInfo();
            cache_pindaoTypeList.add(tpindaotypeinfo);
        }
        pindaoTypeList = (ArrayList)jceinputstream.read(cache_pindaoTypeList, 0, true);
        // One shared TPindaoTypeBanner serves as the type template for tag 1.
        if (cache_bannerInfo == null)
            cache_bannerInfo = new TPindaoTypeBanner();
        bannerInfo = (TPindaoTypeBanner)jceinputstream.read(cache_bannerInfo, 1, true);
        if (cache_bannerList == null)
        {
            cache_bannerList = new ArrayList();
            TBaseBannerConfig tbasebannerconfig = new TBaseBannerConfig();
            cache_bannerList.add(tbasebannerconfig);
        }
        // Read as optional, matching writeTo, which omits tag 2 when bannerList is null.
        bannerList = (ArrayList)jceinputstream.read(cache_bannerList, 2, false);
    }
}
