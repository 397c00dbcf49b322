/*
 * Returns a HotTagItem list at tag 0, written only when non-null and read as optional. The list is
 * decoded through a static one-element template that is built on the first readFrom and shared
 * across instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetHotTagListRsp extends JceStruct {
    static ArrayList<HotTagItem> cache_hot_tag_list;
    public ArrayList<HotTagItem> hot_tag_list = null;

    public GetHotTagListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if(this.hot_tag_list != null) {
            _os.write(this.hot_tag_list, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        if (cache_hot_tag_list == null) {
            cache_hot_tag_list = new ArrayList();
            HotTagItem element = new HotTagItem();
            cache_hot_tag_list.add(element);
        }

        this.hot_tag_list = (ArrayList)_is.read(cache_hot_tag_list, 0, false);
    }
}
