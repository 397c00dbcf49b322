/*
 * Encodes a game tag with a required numeric id at tag 0 and an optional name, icon url and type
 * at tags 1 to 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
*游戏标签信息
*/
public final class TGameClassifyInfo extends JceStruct {


    /**
    * 类别id
    */
    public int classifyId;

    /**
    * 类别名称
    */
    public String classifyName;

    /**
    * 标签图标地址
    */
    public String icon;

    /**
    * 类型
    */
    public int type;



    public TGameClassifyInfo() {
        classifyId = 0;
        classifyName = "";
        icon = "";
        type = 0;
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(classifyId, 0);
        // Optional fields are skipped when null or, for type, when 0. A reader then keeps its
        // current type value, so only classifyId must be present.
        if (null != classifyName) {
            _os.write(classifyName, 1);
        }
        if (null != icon) {
            _os.write(icon, 2);
        }
        if (0 != type) {
            _os.write(type, 3);
        }
    }


    public void readFrom(JceInputStream _is) {
        classifyId = _is.read(classifyId, 0, true);
        classifyName = _is.readString(1, false);
        icon = _is.readString(2, false);
        type = _is.read(type, 3, false);
    }


}
