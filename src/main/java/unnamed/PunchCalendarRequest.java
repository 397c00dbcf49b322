/*
 * Asks for a page of punch-calendar entries under command 5205. It copies the channel id, user id,
 * start and size into a TGetPunchCalendarReq and names TGetPunchCalendarRsp as the response body.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPunchCalendarReq;
import com.tencent.gamebible.jce.GameBible.TGetPunchCalendarRsp;

public class PunchCalendarRequest extends JceRequest
{

    public long pindaoId = 0; // 频道id
    public int start = 0; // 查询起点
    public int size = 0; // 查询个数
    public long uid = 0; // 查询用户Uid

    /**
     * 
     * @param pindaoId
     *            频道id
     * @param uid
     *            查询用户uid
     * @param start
     *            查询起点
     * @param size
     *            查询个数
     */
    public PunchCalendarRequest( long pindaoId , long uid , int start , int size )
    {
        // The parameters run channel id, uid, start, size, but PunchRecordRequest takes uid last.
        // A call moved between the two needs its arguments reordered, or uid and start swap
        // silently.
        super( 5205 );
        this.pindaoId = pindaoId;
        this.uid = uid;
        this.start = start;
        this.size = size;

    }


    @Override
    protected JceStruct getBody()
    {
        TGetPunchCalendarReq req = new TGetPunchCalendarReq();
        req.pindao_id = pindaoId;
        req.size = size;
        req.start = start;
        req.uid = uid;
        return req;
    }


    @Override
    protected Class< ? extends JceStruct > getBodyClass()
    {

        return TGetPunchCalendarRsp.class;
    }
}
