/*
 * Encodes topic_id and pindao_id as required JCE tags 0 and 1, plus an optional recommend_word at
 * tag 2 and send_type at tag 3. The two ids are always written and must be present on read. A null
 * word or a send_type of 0 is left out of the stream, and the reader then treats that tag as
 * absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPublishPindaoDailyAdminReq extends JceStruct
{
    public long topic_id;
    public long pindao_id;
    public String recommend_word;
    public int send_type;
    
    public TPublishPindaoDailyAdminReq() {
        this.topic_id = 0L;
        this.pindao_id = 0L;
        this.recommend_word = "";
        this.send_type = 0;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.topic_id, 0);
        jceOutputStream.write(this.pindao_id, 1);
        if (this.recommend_word != null) {
            jceOutputStream.write(this.recommend_word, 2);
        }
        if (this.send_type != 0) {
            jceOutputStream.write(this.send_type, 3);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        this.topic_id = jceInputStream.read(this.topic_id, 0, true);
        this.pindao_id = jceInputStream.read(this.pindao_id, 1, true);
        this.recommend_word = jceInputStream.readString(2, false);
        this.send_type = jceInputStream.read(this.send_type, 3, false);
    }
}
