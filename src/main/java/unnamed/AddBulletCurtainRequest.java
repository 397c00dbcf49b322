/*
 * Builds the network request that adds one bullet-curtain entry to a video. The constructor stores
 * the four values. When JceRequest asks for the body, getBody copies them into a
 * TAddBulletCurtainReq, and getBodyClass has the reply decoded as TAddBulletCurtainRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TAddBulletCurtainReq;
import com.tencent.gamebible.jce.GameBible.TAddBulletCurtainRsp;

public class AddBulletCurtainRequest extends JceRequest {

    public String videoId = "";
    public String content = "";
    public int sendTimePoint = 0;
    public long lastBulletCurtainId = 0;

    public AddBulletCurtainRequest(String videoId,String content,int sendTimePoint,long lastBulletCurtainId) {
        // 801 is the command id given to JceRequest, the value a manager later receives as cmdId
        // for this request.
        super(801);
        this.videoId = videoId;
        this.content = content;
        this.sendTimePoint = sendTimePoint;
        this.lastBulletCurtainId = lastBulletCurtainId;
    }
    @Override
    protected JceStruct getBody() {
        TAddBulletCurtainReq req = new TAddBulletCurtainReq();
        req.content = content;
        req.videoId = videoId;
        req.sendTimePoint = sendTimePoint;
        req.lastBulletCurtainId = lastBulletCurtainId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TAddBulletCurtainRsp.class;
    }
}
