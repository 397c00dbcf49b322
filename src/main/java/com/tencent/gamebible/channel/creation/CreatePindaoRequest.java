/*
 * Carries the fields of a new channel and, as command 1200, packs them into a TCreatePindaoReq
 * whose reply is a TCreatePindaoRsp.
 */
package com.tencent.gamebible.channel.creation;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TCreatePindaoReq;
import com.tencent.gamebible.jce.GameBible.TCreatePindaoRsp;
import com.tencent.gamebible.jce.GameBible.TPindaoBaseInfo;

public class CreatePindaoRequest extends JceRequest {

    public String title;
    public int channelType;
    public int contentType;
    public long gameId;
    public String iconUrl;
    public String userIcon;
    public String subtitle;
    public String punchUnit;
    /**
     * Set from CreateChannelInfo; the click handler fills it only for content type 3.
     */
    public int punchDigitUpperLimit;

    public CreatePindaoRequest() {
        super(1200);
    }

    @Override
    protected JceStruct getBody() {
        // A null iconUrl becomes an empty string on this object too. The same value then fills
        // both sIcon and sBackgroupPic.
        iconUrl = iconUrl == null ? "" : iconUrl;
        TCreatePindaoReq req = new TCreatePindaoReq();
        req.baseInfo = new TPindaoBaseInfo();
        req.baseInfo.iType = channelType;
        req.baseInfo.iContentType = contentType;
        req.baseInfo.lGameId = gameId;
        req.baseInfo.sIcon = iconUrl;
        req.baseInfo.sBackgroupPic = iconUrl;
        req.baseInfo.sName = title;
        req.baseInfo.sSubtract = subtitle;
        req.sUserIcon = userIcon;
        req.baseInfo.sPunchUnit = punchUnit;
        req.baseInfo.iPunchDigitUpperLimit = punchDigitUpperLimit;
        req.iSource = 0;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TCreatePindaoRsp.class;
    }
}
