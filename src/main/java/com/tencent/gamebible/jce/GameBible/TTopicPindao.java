/*
 * Holds a five-field channel record (ids, name, type and icon) and converts it to and from JCE
 * tags 0 to 4. Fields equal to their defaults, 0 for numbers and null for strings, are skipped on
 * write, and every tag is optional on read, so both sides accept a sparse message.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicPindao extends JceStruct
{
    public long pindao_id;
    public String pindao_name;
    public long owner_uid;
    public int pindao_type;
    public String pindao_icon;
    
    public TTopicPindao()
    {
        this.pindao_id = 0L;
        this.pindao_name = "";
        this.owner_uid = 0L;
        this.pindao_type = 0;
        this.pindao_icon = "";
    }
    
    /**
     * Writes go in ascending tag order. A pindao_id of 0 produces no tag 0 at all, which a reader
     * cannot tell apart from an absent value.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.pindao_id != 0L) {
            jceOutputStream.write(this.pindao_id, 0);
        }
        if (this.pindao_name != null) {
            jceOutputStream.write(this.pindao_name, 1);
        }
        if (this.owner_uid != 0L) {
            jceOutputStream.write(this.owner_uid, 2);
        }
        if (this.pindao_type != 0) {
            jceOutputStream.write(this.pindao_type, 3);
        }
        if (this.pindao_icon != null) {
            jceOutputStream.write(this.pindao_icon, 4);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        // The current field value is passed as the fallback for an absent tag, so a fresh instance
        // gets 0.
        this.pindao_id = jceInputStream.read(this.pindao_id, 0, false);
        this.pindao_name = jceInputStream.readString(1, false);
        this.owner_uid = jceInputStream.read(this.owner_uid, 2, false);
        this.pindao_type = jceInputStream.read(this.pindao_type, 3, false);
        this.pindao_icon = jceInputStream.readString(4, false);
    }
}
