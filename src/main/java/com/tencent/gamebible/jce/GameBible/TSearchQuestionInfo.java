/*
 * One question search hit: id, title, answer count and follow count at tags 0 to 3, all optional.
 * writeTo omits zero numbers and a null title, and readFrom supplies the current values as
 * defaults. For example, a hit with answer_num 0 sends no tag 2, and a fresh reader still ends up
 * with 0.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSearchQuestionInfo extends JceStruct
{
    public long question_id = 0L;
    public String title = "";
    public int answer_num = 0;
    public int follow_num = 0;

    @Override
    public void writeTo(JceOutputStream jceos)
    {
        if (0L != this.question_id)
        {
            jceos.write(this.question_id, 0);
        }
        if (null != this.title)
        {
            jceos.write(this.title, 1);
        }
        if (0 != this.answer_num)
        {
            jceos.write(this.answer_num, 2);
        }
        if (0 != this.follow_num)
        {
            jceos.write(this.follow_num, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceis)
    {
        this.question_id = jceis.read(this.question_id, 0, false);

        this.title = jceis.readString(1, false);

        this.answer_num = jceis.read(this.answer_num, 2, false);

        this.follow_num = jceis.read(this.follow_num, 3, false);

    }

}
