/*
 * Asks for the hot tags of a game: game_id at tag 0 is always written and required, while the
 * integer tag id list at tag 1 is written only when non-null and is optional on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetHotTagListReq extends JceStruct {
    static ArrayList<Integer> cache_tag_id_list;
    public long game_id = 0L;
    public ArrayList<Integer> tag_id_list = null;

    public GetHotTagListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.game_id, 0);
        if(this.tag_id_list != null) {
            _os.write(this.tag_id_list, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.game_id = _is.read(this.game_id, 0, true);
        // This lazily built, shared template holds a single Integer 0 that only sets the list
        // element type for decoding.
        if (cache_tag_id_list == null) {
            cache_tag_id_list = new ArrayList();
            Integer element = Integer.valueOf(0);
            cache_tag_id_list.add(element);
        }

        this.tag_id_list = (ArrayList)_is.read(cache_tag_id_list, 1, false);
    }
}
