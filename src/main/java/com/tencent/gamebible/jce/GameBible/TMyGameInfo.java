/*
 * Serializes a user's game entry. game_id, game_name and game_icon are required at tags 0 through
 * 2; bg_url, has_game_file, the nested TMyGameFileInfo and bg_color are optional at tags 3 through
 * 6. The nested struct at tag 5 is encoded and decoded through TMyGameFileInfo's own writeTo and
 * readFrom.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TMyGameInfo extends JceStruct {
    static TMyGameFileInfo cache_game_file;
    public long game_id = 0L;
    public String game_name = "";
    public String game_icon = "";
    public String bg_url = "";
    public int has_game_file = 0;
    public TMyGameFileInfo game_file = null;
    public String bg_color = "";

    public void writeTo(JceOutputStream stream) {
        stream.write(this.game_id, 0);
        stream.write(this.game_name, 1);
        stream.write(this.game_icon, 2);
        if (this.bg_url != null)
            stream.write(this.bg_url, 3);
        // has_game_file is written only when it is nonzero. On read, a missing tag 4 leaves the
        // field at its current value, which is 0 for a new object.
        if (this.has_game_file != 0)
            stream.write(this.has_game_file, 4);
        if (this.game_file != null)
            stream.write(this.game_file, 5);
        if (this.bg_color != null)
            stream.write(this.bg_color, 6);
    }

    public void readFrom(JceInputStream stream) {
        this.game_id = stream.read(this.game_id, 0, true);
        this.game_name = stream.readString(1, true);
        this.game_icon = stream.readString(2, true);
        this.bg_url = stream.readString(3, false);
        this.has_game_file = stream.read(this.has_game_file, 4, false);
        if (cache_game_file == null)
            cache_game_file = new TMyGameFileInfo();
        this.game_file = ((TMyGameFileInfo) stream.read(cache_game_file, 5, false));
        this.bg_color = stream.readString(6, false);
    }
}
