/*
 * Sends a game id, an int rating and a review string as tags 0 to 2. All three are written without
 * a guard and read as required, and neither method checks the range of the rating.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishGameRateReq extends JceStruct {
    public long new_game_id = 0;
    public int rate = 0;
    public String review = "";

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.new_game_id, 0);
        jceOutputStream.write(this.rate, 1);
        jceOutputStream.write(this.review, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.new_game_id = jceInputStream.read(this.new_game_id, 0, true);
        this.rate = jceInputStream.read(this.rate, 1, true);
        this.review = jceInputStream.readString(2, true);
    }
}
