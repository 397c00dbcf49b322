/*
 * Describes a followed tag with tag_id, tag_name, tag_type, game_id, follow_time and icon on JCE
 * tags 0 to 5, and readFrom reads those tags in the same order that writeTo emits them.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserFollowTagInfo extends JceStruct {
    public long follow_time;
    public long game_id;
    public String icon;
    public int tag_id;
    public String tag_name;
    public int tag_type;

    public UserFollowTagInfo() {
        this.tag_id = 0;
        this.tag_name = "";
        this.tag_type = 0;
        this.game_id = 0;
        this.follow_time = 0;
        this.icon = "";
    }

    public void writeTo(JceOutputStream out) {
        if (this.tag_id != 0) {
            out.write(this.tag_id, 0);
        }
        if (this.tag_name != null) {
            out.write(this.tag_name, 1);
        }
        if (this.tag_type != 0) {
            out.write(this.tag_type, 2);
        }
        // game_id and follow_time are long fields; each is skipped when it is 0 and comes back as
        // 0 on read through the fallback argument.
        if (this.game_id != 0) {
            out.write(this.game_id, 3);
        }
        if (this.follow_time != 0) {
            out.write(this.follow_time, 4);
        }
        if (this.icon != null) {
            out.write(this.icon, 5);
        }
    }

    /**
     * The field type for each tag must match writeTo, for example an int for tag 0 and a long for
     * tag 3, because changing only one side changes which read overload is used.
     */
    public void readFrom(JceInputStream in) {
        this.tag_id = in.read(this.tag_id, 0, false);
        this.tag_name = in.readString(1, false);
        this.tag_type = in.read(this.tag_type, 2, false);
        this.game_id = in.read(this.game_id, 3, false);
        this.follow_time = in.read(this.follow_time, 4, false);
        this.icon = in.readString(5, false);
    }
}
