/*
 * Asks for a page of punch records under command 5202. It copies the channel id, start, size and
 * uid into a TGetPunchRecordReq and names TGetPunchRecordRsp as the response body, the type
 * PunchRecordCallback casts its data to.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TGetPunchRecordReq;
import com.tencent.gamebible.jce.GameBible.TGetPunchRecordRsp;

public class PunchRecordRequest extends JceRequest
{

    public long pindaoId; // 频道id
    public int start; // 查询起点
    public int size; // 查询数量
    public long uid; // 查询用户id

    /**
     * Here uid comes last, but it is the second parameter in PunchCalendarRequest.
     */
    public PunchRecordRequest( long pindaoId , int start , int size , long uid )
    {
        super( 5202 );
        this.pindaoId = pindaoId;
        this.start = start;
        this.size = size;
        this.uid = uid;
    }


    @Override
    protected JceStruct getBody()
    {
        TGetPunchRecordReq record = new TGetPunchRecordReq();
        record.pindao_id = pindaoId;
        record.start = start;
        record.size = size;
        record.uid = uid;
        return record;
    }


    @Override
    protected Class< ? extends JceStruct > getBodyClass()
    {
        return TGetPunchRecordRsp.class;
    }

}
