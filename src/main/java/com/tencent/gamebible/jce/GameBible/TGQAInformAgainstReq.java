/*
 * Encodes a report with the reported object's id required at tag 0, plus an optional object type
 * and reason at tags 1 and 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGQAInformAgainstReq extends JceStruct {


    /**
    *被举报对象的Id
    */
    public long Id;

    /**
    * 举报对象类型
    */
    public int type;

    /**
    * 举报理由
    */
    public String reason;



    public TGQAInformAgainstReq() {
        Id = 0L;
        type = 0;
        reason = "";
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(Id, 0);
        // A type of 0 or a null reason is left out of the output, and readFrom tolerates both
        // being absent.
        if (0 != type) {
            _os.write(type, 1);
        }
        if (null != reason) {
            _os.write(reason, 2);
        }
    }


    public void readFrom(JceInputStream _is) {
        Id = _is.read(Id, 0, true);
        type = _is.read(type, 1, false);
        reason = _is.readString(2, false);
    }


}
