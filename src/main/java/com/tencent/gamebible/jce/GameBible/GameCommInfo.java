/*
 * Describes a game for display: an id, name, description, icon url, a TagBaseInfo list, a follow
 * state and two counts, at JCE tags 0 to 7. writeTo omits any field left at its default, and
 * readFrom reads every tag as optional, decoding the tag list through a shared one-element
 * template.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GameCommInfo extends JceStruct {
    static ArrayList<TagBaseInfo> cache_tag_list;
    public long game_id = 0L;
    public String game_name = "";
    public String game_desc = "";
    public String game_icon_url = "";
    public ArrayList<TagBaseInfo> tag_list = null;
    /**
     * Defaults to true, unlike the other flags here, so the writer below treats true as the value
     * to omit.
     */
    public boolean is_follow = true;
    public int follower_num = 0;
    public int pictext_num = 0;

    public GameCommInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        if(this.game_id != 0L) {
            _os.write(this.game_id, 0);
        }

        if(this.game_name != null) {
            _os.write(this.game_name, 1);
        }

        if(this.game_desc != null) {
            _os.write(this.game_desc, 2);
        }

        if(this.game_icon_url != null) {
            _os.write(this.game_icon_url, 3);
        }

        if(this.tag_list != null) {
            _os.write(this.tag_list, 4);
        }

        // The check is inverted, so only false is written. For example, is_follow true is skipped
        // and a fresh reader keeps its default of true, while false is written at tag 5 and read
        // back as false.
        if(!this.is_follow) {
            _os.write(this.is_follow, 5);
        }

        if(this.follower_num != 0) {
            _os.write(this.follower_num, 6);
        }

        if(this.pictext_num != 0) {
            _os.write(this.pictext_num, 7);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.game_id = _is.read(this.game_id, 0, false);
        this.game_name = _is.readString(1, false);
        this.game_desc = _is.readString(2, false);
        this.game_icon_url = _is.readString(3, false);
        if (cache_tag_list == null) {
            cache_tag_list = new ArrayList();
            TagBaseInfo element = new TagBaseInfo();
            cache_tag_list.add(element);
        }

        this.tag_list = (ArrayList)_is.read(cache_tag_list, 4, false);
        this.is_follow = _is.read(this.is_follow, 5, false);
        this.follower_num = _is.read(this.follower_num, 6, false);
        this.pictext_num = _is.read(this.pictext_num, 7, false);
    }
}
