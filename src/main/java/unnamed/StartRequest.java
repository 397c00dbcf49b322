/*
 * Start-up request whose body carries the cache version the client last cleared; the reply is
 * decoded as TStartRsp.
 */
package unnamed;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TStartReq;
import com.tencent.gamebible.jce.GameBible.TStartRsp;

/**
 * app开机协议的请求类
 */
public class StartRequest extends JceRequest
{
    private int clearedCacheVersion = 0;

    public StartRequest(int cacheVersion)
    {
        super(1);
        clearedCacheVersion = cacheVersion;
    }

    @Override
    protected JceStruct getBody()
    {
        TStartReq tStartReq = new TStartReq();
        // The value comes from CacheCleaner.getCacheVersion through
        // StartRequestManager.sendStartRequest.
        tStartReq.cleared_cache_version= clearedCacheVersion;
        return tStartReq;
    }

    @Override
    protected Class<? extends JceStruct> getBodyClass()
    {
        return TStartRsp.class;
    }
}
