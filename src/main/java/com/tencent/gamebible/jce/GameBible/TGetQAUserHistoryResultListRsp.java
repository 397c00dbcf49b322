/*
 * Page of a user's per-day QA results, with the index to ask for next. Here nextIndex is tag 0 and
 * the list is tag 1. Both are always written and both are required on read.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetQAUserHistoryResultListRsp extends JceStruct {
    /**
     * Created once on the first decode and shared by every instance. Its single element only gives
     * the decoder the element type.
     */
    static ArrayList<TQAUserOnedayResult> cache_qaResultList;
    public ArrayList<TQAUserOnedayResult> qaResultList = null;
    public int nextIndex = 0;

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.nextIndex, 0);
        jceOutputStream.write(this.qaResultList, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.nextIndex = jceInputStream.read(this.nextIndex, 0, true);
        if (cache_qaResultList == null) {
            cache_qaResultList = new ArrayList();
            TQAUserOnedayResult tQAUserOnedayResult = new TQAUserOnedayResult();
            cache_qaResultList.add(tQAUserOnedayResult);
        }
        this.qaResultList = (ArrayList) jceInputStream.read(cache_qaResultList, 1, true);
    }
}
