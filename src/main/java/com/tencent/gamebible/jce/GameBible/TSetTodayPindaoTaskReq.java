/*
 * Request carrying a required task_type at tag 0, plus optional thank_words, hashtag and pindao_id
 * at tags 1 to 3. The optional fields are skipped on write when they are null or zero.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSetTodayPindaoTaskReq extends JceStruct {

    public int task_type;
    public String thank_words;
    public String hashtag;
    public long pindao_id;

    public TSetTodayPindaoTaskReq() {
        task_type = 0;
        thank_words = "";
        hashtag = "";
        pindao_id = 0l;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(task_type, 0);
        if (thank_words != null) {
            _os.write(thank_words, 1);
        }
        if (hashtag != null) {
            _os.write(hashtag, 2);
        }
        // A pindao_id of 0 is not sent. readFrom passes the existing pindao_id as the default for
        // tag 3, so a fresh instance keeps 0.
        if (pindao_id != 0l) {
            _os.write(pindao_id, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        task_type = _is.read(task_type, 0, true);
        thank_words = _is.readString(1, false);
        hashtag = _is.readString(2, false);
        pindao_id = _is.read(pindao_id, 3, false);
    }
}
