/*
 * Builds the channel update request. Each constructor fills one kind of change and sets type to
 * match: the description (type 1), the icon (type chosen by the caller) or the punch digit upper
 * limit (type 128). getBody always sends every field, so fields that a constructor leaves alone go
 * out as their defaults, either an empty string or 0.
 */
package com.tencent.gamebible.channel.infopage.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TUpdatePindaoReq;
import com.tencent.gamebible.jce.GameBible.TUpdatePindaoRsp;

/**
 * 更新群组
 *
 */
public class UpdatePindaoRequest extends JceRequest {

    /**
     * 更新的群ID
     */
    public long pindaoId = 0L;

    /**
     * 更新的群简介
     */
    public String subtract = "";

    /**
     * 更新icon
     */
    public String icon = "";

    /**
     * 更新类型 -> 1: 群简介; 128: 打卡位数上限; 更新图标时由调用方指定
     */
    public int type = 0;

    /**
     * 更新来源
     */
    public int source = 0;

    /**
     * 打卡位数上限
     */
    public int punchDigitUpperLimit;

    /**
     * 更新群简介
     *
     * @param pindaoId 群组ID
     */
    public UpdatePindaoRequest(long pindaoId, String subtract) {
        super(1219);
        this.pindaoId = pindaoId;
        this.subtract = subtract;
        // 0x00000001 is 1, the description type given in the type field's comment. The icon field
        // stays "" in this case.
        this.type = 0x00000001;
    }

    /**
     * 更新群图标
     *
     * @param pindaoId 群组ID
     * @param icon     图标的url
     * @param type     类型
     */
    public UpdatePindaoRequest(long pindaoId, String icon, int type) {
        super(1219);
        this.pindaoId = pindaoId;
        this.icon = icon;
        // UpdateChannelIconTask calls this constructor with type 2. subtract stays "" and
        // punchDigitUpperLimit stays 0.
        this.type = type;
    }

    /**
     * 更新打卡位数上限
     *
     * @param pindaoId            群组ID
     * @param punchDigitUpperLimit 打卡位数上限
     */
    public UpdatePindaoRequest(long pindaoId, int punchDigitUpperLimit) {
        super(1219);
        this.pindaoId = pindaoId;
        this.punchDigitUpperLimit = punchDigitUpperLimit;
        // 0x00000080 is 128, the punch digit upper limit type given in the type field's comment.
        this.type = 0x00000080;
    }

    @Override
    protected JceStruct getBody() {
        // source is never set by any constructor, so it is sent as 0 unless a caller assigns it
        // after construction.
        TUpdatePindaoReq resq = new TUpdatePindaoReq();
        resq.lPindaoId = pindaoId;
        resq.sSubtract = subtract;
        resq.iType = type;
        resq.sIcon = icon;
        resq.iSource = source;
        resq.iPunchDigitUpperLimit = punchDigitUpperLimit;
        return resq;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TUpdatePindaoRsp.class;
    }
}
