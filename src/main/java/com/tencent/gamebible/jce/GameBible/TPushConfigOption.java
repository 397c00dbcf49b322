/*
 * Encodes one push-setting option as three JCE fields: a type at tag 0, a text at tag 1 and a
 * status at tag 2.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 配置详细选项
 */
public final class TPushConfigOption extends JceStruct {
    /**
     * 选项类型
     */
    public int option_type = 0;
    /**
     * 选项描述文案
     */
    public String option_name = "";
    /**
     * 选项状态
     */
    public int option_status = 0;

    public TPushConfigOption() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(option_type, 0);
        // The text is the only optional field: a null name is left out, and readFrom reads tag 1
        // as optional to match, while tags 0 and 2 are required.
        if (option_name != null) {
            jceoutputstream.write(option_name, 1);
        }
        jceoutputstream.write(option_status, 2);
    }

    public void readFrom(JceInputStream jceinputstream) {
        option_type = jceinputstream.read(option_type, 0, true);
        option_name = jceinputstream.readString(1, false);
        option_status = jceinputstream.read(option_status, 2, true);
    }
}
