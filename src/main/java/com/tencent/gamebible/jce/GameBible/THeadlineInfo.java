/*
 * Pairs a TTopicInfo with a vote count and a can_vote flag, all optional in JCE. Each field is
 * written only when it differs from its default, and each is read back without failing when
 * absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class THeadlineInfo extends JceStruct {

    /**
     * Prototype object shared by all instances and built on the first read. It tells the decoder
     * which struct type to decode at tag 0.
     */
    static TTopicInfo cache_topic;
    public boolean can_vote;
    public TTopicInfo topic;
    public int vote_num;

    public THeadlineInfo() {
        this.topic = null;
        this.vote_num = 0;
        this.can_vote = true;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.topic != null) {
            _os.write(this.topic, 0);
        }
        if (this.vote_num != 0) {
            _os.write(this.vote_num, 1);
        }
        if (!this.can_vote) {
            _os.write(this.can_vote, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_topic == null) {
            cache_topic = new TTopicInfo();
        }
        this.topic = (TTopicInfo) _is.read(cache_topic, 0, false);
        this.vote_num = _is.read(this.vote_num, 1, false);
        this.can_vote = _is.read(this.can_vote, 2, false);
    }
}
