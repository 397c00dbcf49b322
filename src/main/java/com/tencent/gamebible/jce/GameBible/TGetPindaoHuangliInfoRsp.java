/*
 * Response that bundles a huangli record, user info, brief pindao info and an added score under
 * JCE tags 0 to 3. writeTo skips null structs and a zero score, so readFrom accepts any of the
 * four tags as absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGetPindaoHuangliInfoRsp extends JceStruct
{
    public THuangli huangliInfo = null;
    public TUserInfo userInfo = null;
    public TPindaoBriefInfo pindaoBriefInfo = null;
    public int scoreAdded = 0;

    public TGetPindaoHuangliInfoRsp()
    {
    }

    public void writeTo(JceOutputStream output)
    {
        if (this.huangliInfo != null)
            output.write(this.huangliInfo, 0);
        if (this.userInfo != null)
            output.write(this.userInfo, 1);
        if (this.pindaoBriefInfo != null)
            output.write(this.pindaoBriefInfo, 2);
        if (this.scoreAdded != 0)
            output.write(this.scoreAdded, 3);
    }

    /**
     * These templates are shared by every instance and are built on the first readFrom. The
     * decoder uses each one as the prototype for the nested struct it reads, so the same template
     * serves every later decode.
     */
    static THuangli cache_huangliInfo;
    static TUserInfo cache_userInfo;
    static TPindaoBriefInfo cache_pindaoBriefInfo;

    public void readFrom(JceInputStream input)
    {
        if (cache_huangliInfo == null)
            cache_huangliInfo = new THuangli();
        this.huangliInfo = ((THuangli)input.read(cache_huangliInfo, 0, false));
        if (cache_userInfo == null)
            cache_userInfo = new TUserInfo();
        this.userInfo = ((TUserInfo)input.read(cache_userInfo, 1, false));
        if (cache_pindaoBriefInfo == null)
            cache_pindaoBriefInfo = new TPindaoBriefInfo();
        this.pindaoBriefInfo = ((TPindaoBriefInfo)input.read(cache_pindaoBriefInfo, 2, false));
        this.scoreAdded = input.read(this.scoreAdded, 3, false);
    }
}
