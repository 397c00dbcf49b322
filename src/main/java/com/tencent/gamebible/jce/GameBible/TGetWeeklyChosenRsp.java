/*
 * Response made of a header struct, a list of content entries and a footer struct, all of them
 * optional: writeTo skips any field that is null, and readFrom reads each one as optional. Static
 * prototypes, created on the first read and shared by all instances, give the stream the types to
 * decode into. Each field keeps a fixed tag, so the order of the three reads matches the write
 * order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetWeeklyChosenRsp extends JceStruct
{
    public TChosenHeaderInfo header_info = null;
    public ArrayList<TChosenContentInfo> content_infos = null;
    public TChosenFooterInfo footer_info = null;

    static TChosenHeaderInfo cache_header_info = null;
    static ArrayList<TChosenContentInfo> cache_content_infos = null;
    static TChosenFooterInfo cache_footer_info = null;

    public void writeTo( JceOutputStream _os )
    {
        if (null != header_info)
        {
            _os.write(header_info, 0);
        }
        if (null != content_infos)
        {
            _os.write(content_infos, 1);
        }
        if (null != footer_info)
        {
            // The footer uses tag 3 rather than 2, and readFrom asks for tag 3 as well, so both
            // sides must keep this numbering.
            _os.write(footer_info, 3);
        }
    }

    public void readFrom( JceInputStream _is )
    {
        if ( null == cache_header_info )
        {
            cache_header_info = new TChosenHeaderInfo();
        }
        header_info = (TChosenHeaderInfo)(_is.read(cache_header_info, 0, false));
        if ( null == cache_content_infos )
        {
            cache_content_infos = new ArrayList();
            TChosenContentInfo _t2 = new TChosenContentInfo();
            cache_content_infos.add(_t2);
        }
        content_infos = (ArrayList<TChosenContentInfo>)(_is.read(cache_content_infos, 1, false));
        if ( null == cache_footer_info )
        {
            cache_footer_info = new TChosenFooterInfo();
        }
        footer_info = (TChosenFooterInfo)(_is.read(cache_footer_info, 3, false));
    }
}
