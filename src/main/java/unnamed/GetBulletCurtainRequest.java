/*
 * Builds the request that fetches bullet-curtain entries for a video from a start time. The
 * constructor takes startTime first, then videoId. getBody copies both into TGetBulletCurtainReq,
 * and the reply is decoded as TGetBulletCurtainRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetBulletCurtainReq;
import com.tencent.gamebible.jce.GameBible.TGetBulletCurtainRsp;

public class GetBulletCurtainRequest extends JceRequest {

    public String videoId = "";
    public int startTime = 0;

    public GetBulletCurtainRequest(int startTime,String videoId) {
        // 802 is the command id handed to JceRequest for this request.
        super(802);
        this.videoId = videoId;
        this.startTime = startTime;
    }
    @Override
    protected JceStruct getBody() {
        TGetBulletCurtainReq req = new TGetBulletCurtainReq();
        req.startTime = startTime;
        req.videoId = videoId;
        return req;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass() {
        return TGetBulletCurtainRsp.class;
    }
}
