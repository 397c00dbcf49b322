/*
 * Chooses the play manager for a video: either the one FactoryManager supplies or a new local
 * PlayManager. Play type 8 always takes the factory route. Otherwise the proxy setting decides:
 * DRM videos under the proxy get null, and when proxy retry checking is on, the retry count stored
 * in local config picks the factory route up to the configured maximum and a local PlayManager
 * beyond it.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.httpproxy.apiinner.FactoryManager;
import com.tencent.httpproxy.apiinner.IPlayManager;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.config.LocalConfig;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.NumberParser;
import com.tencent.qqlive.mediaplayer.playmgr.PlayManager;

public class PlayManagerSelector {

    private static IPlayManager getPlayManager()
    {
        // When the factory has no manager, a local PlayManager is used instead, so this helper
        // never returns null.
        IPlayManager iPlayManager = FactoryManager.getPlayManager();
        if(iPlayManager == null)
            iPlayManager = new PlayManager();
        return iPlayManager;
    }

    public static IPlayManager selectPlayManager(TVK_PlayerVideoInfo playerinfo, String apiLogoRootPath)
    {
        IPlayManager dlMgr;
        // Callers must handle a null result, which happens only for DRM videos when the proxy is
        // enabled and the play type is not 8.
        if(8 == playerinfo.getPlayType())
        {
            dlMgr = getPlayManager();
        } else
        {
            if(MediaPlayerConfig.PlayerConfig.use_proxy)
            {
                if(null != playerinfo && playerinfo.isDrm())
                {
                    // drm video gets no play manager
                    dlMgr = null;
                } else
                {
                    if(RequestConfig.checkProxyRetry)
                    {
                        // fall back to direct playback once proxy retries exceed the limit
                        String proxyTimesStr = LocalConfig.getValue(TencentVideo.getApplicationContext(), "proxy_retry_times");
                        // e.g. a stored "4" with a maximum of 3 fails the check below and selects
                        // a local PlayManager; a count equal to the maximum still uses the
                        // factory.
                        int proxyTimes = NumberParser.parseInt(proxyTimesStr, 0);
                        Logger.log("GetVodUrlFactory", 0, 40, "MediaPlayermgr", (new StringBuilder()).append("proxyTimes = ").append(proxyTimes).toString());
                        Logger.log("GetVodUrlFactory", 0, 40, "MediaPlayermgr",   (new StringBuilder()).append("MediaPlayerConfig.PlayerConfig.use_proxy_max_retry = ").append(MediaPlayerConfig.PlayerConfig.use_proxy_max_retry).toString());
                        if(proxyTimes <= MediaPlayerConfig.PlayerConfig.use_proxy_max_retry)
                        {
                            dlMgr = getPlayManager();
                        } else
                        {
                            dlMgr = new PlayManager();
                        }
                    } else
                    {
                        dlMgr = getPlayManager();
                    }
                }
            } else
            {
                // direct playback
                dlMgr = new PlayManager();
            }
        }
        
        return dlMgr;
    }
}
