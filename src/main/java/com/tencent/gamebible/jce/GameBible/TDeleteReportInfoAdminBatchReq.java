/*
 * Encodes one string of report ids at tag 0, always written and required on read; the contents
 * pass through without parsing or checks.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TDeleteReportInfoAdminBatchReq extends JceStruct
{
    public String report_id_list_str = "";
    
    public TDeleteReportInfoAdminBatchReq()
    {
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(report_id_list_str, 0);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        report_id_list_str = _is.readString(0, true);
    }
}
