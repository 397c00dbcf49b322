/*
 * Summarizes one review for list display: its id, creation and update times, title, float star
 * rating, praise count and flag, and the game's id, name and icon, encoded as optional tags 0 to
 * 9.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserReviewInfo extends JceStruct {
    public long review_id = 0L;
    public int time = 0;
    public int update_time = 0;
    public String title = "";
    public float star_num = 0.0f;
    public long praise_num = 0L;
    /**
     * Defaults to true, unlike the other fields, which shapes how writeTo and readFrom handle tag
     * 6.
     */
    public boolean bPraise = true;
    public long game_id = 0L;
    public String game_name = "";
    public String game_icon = "";

    public UserReviewInfo() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.review_id != 0) {
            jceOutputStream.write(this.review_id, 0);
        }
        if (this.time != 0) {
            jceOutputStream.write(this.time, 1);
        }
        if (this.update_time != 0) {
            jceOutputStream.write(this.update_time, 2);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 3);
        }
        // Compared exactly against 0.0f, so any nonzero rating such as 0.5f is written.
        if (this.star_num != 0.0f) {
            jceOutputStream.write(this.star_num, 4);
        }
        if (this.praise_num != 0) {
            jceOutputStream.write(this.praise_num, 5);
        }
        // Only false is written; a true flag is omitted and, because readFrom passes the current
        // value as fallback, a fresh instance reads a missing tag 6 back as true. Example: writing
        // bPraise=false emits tag 6 and reading sets false; writing true emits nothing and the
        // reader keeps true.
        if (!this.bPraise) {
            jceOutputStream.write(this.bPraise, 6);
        }
        if (this.game_id != 0) {
            jceOutputStream.write(this.game_id, 7);
        }
        if (this.game_name != null) {
            jceOutputStream.write(this.game_name, 8);
        }
        if (this.game_icon != null) {
            jceOutputStream.write(this.game_icon, 9);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.review_id = jceInputStream.read(this.review_id, 0, false);
        this.time = jceInputStream.read(this.time, 1, false);
        this.update_time = jceInputStream.read(this.update_time, 2, false);
        this.title = jceInputStream.readString(3, false);
        this.star_num = jceInputStream.read(this.star_num, 4, false);
        this.praise_num = jceInputStream.read(this.praise_num, 5, false);
        this.bPraise = jceInputStream.read(this.bPraise, 6, false);
        this.game_id = jceInputStream.read(this.game_id, 7, false);
        this.game_name = jceInputStream.readString(8, false);
        this.game_icon = jceInputStream.readString(9, false);
    }
}
