/*
 * Holds uid, nick, icon, type, post_count and showText under JCE tags 0 to 5, all optional:
 * writeTo leaves out zero numbers and null strings, and readFrom tolerates any tag being missing.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserInfoSuggestItem extends JceStruct {
    public String icon;
    public String nick;
    public int post_count;
    public String showText;
    public int type;
    public long uid;

    public UserInfoSuggestItem() {
        this.uid = 0;
        this.nick = "";
        this.icon = "";
        this.type = 0;
        this.post_count = 0;
        this.showText = "";
    }

    public void writeTo(JceOutputStream out) {
        // uid is a long on tag 0, while type and post_count are ints on tags 3 and 4, and a reader
        // must use the same type for each tag.
        if (this.uid != 0) {
            out.write(this.uid, 0);
        }
        if (this.nick != null) {
            out.write(this.nick, 1);
        }
        if (this.icon != null) {
            out.write(this.icon, 2);
        }
        if (this.type != 0) {
            out.write(this.type, 3);
        }
        if (this.post_count != 0) {
            out.write(this.post_count, 4);
        }
        if (this.showText != null) {
            out.write(this.showText, 5);
        }
    }

    public void readFrom(JceInputStream in) {
        this.uid = in.read(this.uid, 0, false);
        this.nick = in.readString(1, false);
        this.icon = in.readString(2, false);
        this.type = in.read(this.type, 3, false);
        // For example, a post_count of 0 is never written, so this read falls back to the 0 that
        // is passed in.
        this.post_count = in.read(this.post_count, 4, false);
        this.showText = in.readString(5, false);
    }
}
