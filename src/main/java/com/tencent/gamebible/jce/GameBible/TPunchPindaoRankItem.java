/*
 * Encodes a pindao_id, icon and name strings, a vote_num, a voted flag and a content_type as
 * optional JCE tags 0 to 5. writeTo drops zero numbers, null strings and a false flag. readFrom
 * reads the tags in order, passing each numeric or boolean field's current value as its fallback.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPunchPindaoRankItem extends JceStruct
{
    public long pindao_id;
    public String pindao_icon;
    public String pindao_name;
    public int vote_num;
    public boolean voted;
    public int content_type;
    
    public TPunchPindaoRankItem() {
        this.pindao_id = 0L;
        this.pindao_icon = "";
        this.pindao_name = "";
        this.vote_num = 0;
        this.voted = false;
        this.content_type = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.pindao_id != 0L) {
            jceOutputStream.write(this.pindao_id, 0);
        }
        if (this.pindao_icon != null) {
            jceOutputStream.write(this.pindao_icon, 1);
        }
        if (this.pindao_name != null) {
            jceOutputStream.write(this.pindao_name, 2);
        }
        // A vote_num of 0 is likewise absent, so an entry with no votes carries no tag 3.
        if (this.vote_num != 0) {
            jceOutputStream.write(this.vote_num, 3);
        }
        // Only true goes on the wire; a false flag is absent and readFrom keeps the current voted
        // value, which is false on a new object.
        if (this.voted) {
            jceOutputStream.write(this.voted, 4);
        }
        if (this.content_type != 0) {
            jceOutputStream.write(this.content_type, 5);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.pindao_id = jceInputStream.read(this.pindao_id, 0, false);
        this.pindao_icon = jceInputStream.readString(1, false);
        this.pindao_name = jceInputStream.readString(2, false);
        this.vote_num = jceInputStream.read(this.vote_num, 3, false);
        this.voted = jceInputStream.read(this.voted, 4, false);
        this.content_type = jceInputStream.read(this.content_type, 5, false);
    }
}
