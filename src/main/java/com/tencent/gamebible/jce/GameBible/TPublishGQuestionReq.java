/*
 * Builds a question request with five optional fields. The game id at tag 0 is sent only when it
 * is nonzero. The title, content and summary strings at tags 1, 2 and 4 and the picture list at
 * tag 3 are each sent only when non-null.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPublishGQuestionReq extends JceStruct {
    static ArrayList<TPicItem> cache_pic_list = null;
    public long game_id = 0;
    public String title = "";
    public String content = "";
    public ArrayList<TPicItem> pic_list = null;
    public String summary = "";

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.game_id != 0) {
            jceOutputStream.write(this.game_id, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.content != null) {
            jceOutputStream.write(this.content, 2);
        }
        if (this.pic_list != null) {
            jceOutputStream.write(this.pic_list, 3);
        }
        if (this.summary != null) {
            jceOutputStream.write(this.summary, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes the required flag as false. On an empty stream, game_id keeps its
        // current value, and the other fields get whatever read returns for a missing tag.
        this.game_id = jceInputStream.read(this.game_id, 0, false);
        this.title = jceInputStream.readString(1, false);
        this.content = jceInputStream.readString(2, false);
        // The sample element in the prototype list stands for the TPicItem entries, because the
        // list's type argument is erased at runtime.
        if (cache_pic_list == null) {
            cache_pic_list = new ArrayList<>();
            cache_pic_list.add(new TPicItem());
        }
        this.pic_list = (ArrayList) jceInputStream.read(cache_pic_list, 3, false);
        this.summary = jceInputStream.readString(4, false);
    }
}
