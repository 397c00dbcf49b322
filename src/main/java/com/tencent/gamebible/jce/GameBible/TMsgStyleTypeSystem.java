/*
 * Serializes a system message: text and jump_url are required at tags 0 and 1, and the picture
 * list, title and msg_id are optional at tags 2 through 4.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TMsgStyleTypeSystem extends JceStruct {
    /**
     * Built once, on the first read, with one blank TPictureBriefInfo that serves as the list
     * element template.
     */
    static ArrayList<TPictureBriefInfo> cache_picture_list;
    public String text = "";
    public String jump_url = "";
    public ArrayList<TPictureBriefInfo> picture_list = null;
    public String title = "";
    /**
     * -1 marks msg_id as unset. writeTo omits tag 4 when msg_id is -1, and readFrom passes the
     * current value as the default. A fresh object reading a stream without tag 4 therefore keeps
     * -1.
     */
    public int msg_id = -1;

    public void writeTo(JceOutputStream stream) {
        stream.write(this.text, 0);
        stream.write(this.jump_url, 1);
        if (this.picture_list != null)
            stream.write(this.picture_list, 2);
        if (this.title != null)
            stream.write(this.title, 3);
        if (this.msg_id != -1)
            stream.write(this.msg_id, 4);
    }

    public void readFrom(JceInputStream stream) {
        this.text = stream.readString(0, true);
        this.jump_url = stream.readString(1, true);
        if (cache_picture_list == null) {
            cache_picture_list = new ArrayList();
            TPictureBriefInfo info = new TPictureBriefInfo();
            cache_picture_list.add(info);
        }
        this.picture_list = ((ArrayList) stream.read(cache_picture_list, 2, false));
        this.title = stream.readString(3, false);
        this.msg_id = stream.read(this.msg_id, 4, false);
    }
}
