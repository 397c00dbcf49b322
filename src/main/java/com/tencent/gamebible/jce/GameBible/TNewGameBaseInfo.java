/*
 * Describes a new game with eight optional JCE fields at tags 0 through 7, including a list of
 * TNewGameMedia at tag 6. writeTo drops each field when it is null, or game_id when it is 0.
 * readFrom reads every tag as optional, so any subset of the fields can be sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TNewGameBaseInfo extends JceStruct {
    /**
     * Class-wide element template for tag 6, created on the first readFrom with one blank
     * TNewGameMedia.
     */
    static ArrayList<TNewGameMedia> cache_media_info_list;
    public long game_id = 0L;
    public String game_name = "";
    public String type = "";
    public String desc = "";
    public String developers = "";
    public String share_text = "";
    public ArrayList<TNewGameMedia> media_info_list = null;
    public String recommend_desc = "";

    public void writeTo(JceOutputStream stream) {
        // A game_id of 0 counts as unset and is not written. Reading then leaves game_id at its
        // current value, which is 0 for a new object.
        if (this.game_id != 0L)
            stream.write(this.game_id, 0);
        if (this.game_name != null)
            stream.write(this.game_name, 1);
        if (this.type != null)
            stream.write(this.type, 2);
        if (this.desc != null)
            stream.write(this.desc, 3);
        if (this.developers != null)
            stream.write(this.developers, 4);
        if (this.share_text != null)
            stream.write(this.share_text, 5);
        if (this.media_info_list != null)
            stream.write(this.media_info_list, 6);
        if (this.recommend_desc != null)
            stream.write(this.recommend_desc, 7);
    }

    public void readFrom(JceInputStream stream) {
        this.game_id = stream.read(this.game_id, 0, false);
        this.game_name = stream.readString(1, false);
        this.type = stream.readString(2, false);
        this.desc = stream.readString(3, false);
        this.developers = stream.readString(4, false);
        this.share_text = stream.readString(5, false);
        if (cache_media_info_list == null) {
            cache_media_info_list = new ArrayList();
            TNewGameMedia media = new TNewGameMedia();
            cache_media_info_list.add(media);
        }
        this.media_info_list = ((ArrayList) stream.read(cache_media_info_list, 6, false));
        this.recommend_desc = stream.readString(7, false);
    }
}
