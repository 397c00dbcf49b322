/*
 * Pairs an optional question struct with an optional answer struct and encodes them as nested JCE
 * structs under tags 0 and 1. Either one may be null, in which case writeTo leaves that tag out.
 * readFrom reads both tags as optional, using shared static prototype instances to describe the
 * nested types.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TTopicQAInfo extends JceStruct
{
    /**
     * Prototype instances created on the first readFrom and shared by every TTopicQAInfo; the
     * stream uses them only as type templates for tags 0 and 1.
     */
    static TTopicQuestionInfo cache_question;
    static TTopicAnswerInfo cache_answer;
    public TTopicQuestionInfo question;
    public TTopicAnswerInfo answer;
    
    public TTopicQAInfo()
    {
        this.question = null;
        this.answer = null;
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.question != null) {
            jceOutputStream.write(this.question, 0);
        }
        if (this.answer != null) {
            jceOutputStream.write(this.answer, 1);
        }
    }
    
    public void readFrom(final JceInputStream jceInputStream) {
        if (com.tencent.gamebible.jce.GameBible.TTopicQAInfo.cache_question == null) {
            com.tencent.gamebible.jce.GameBible.TTopicQAInfo.cache_question = new TTopicQuestionInfo();
        }
        this.question = (TTopicQuestionInfo)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TTopicQAInfo.cache_question, 0, false);
        if (com.tencent.gamebible.jce.GameBible.TTopicQAInfo.cache_answer == null) {
            com.tencent.gamebible.jce.GameBible.TTopicQAInfo.cache_answer = new TTopicAnswerInfo();
        }
        this.answer = (TTopicAnswerInfo)jceInputStream.read(com.tencent.gamebible.jce.GameBible.TTopicQAInfo.cache_answer, 1, false);
    }
}
