/*
 * Converts a phiz record to and from the JCE tagged binary format. writeTo emits tags 0 to 4 in
 * order and readFrom reads the same tags back, and every field is optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TPictextPhizInfo extends JceStruct {
    /**
     * Prototype map shared by all instances and built lazily in readFrom. Its single
     * String-to-String entry only tells the decoder the key and value types for tag 4.
     */
    static Map<String, String> cacheExtInfo;
    public Map<String, String> ext_info = null;
    public String content = "";
    public String phiz_id = "";
    public int phiz_type = 0;
    public String pkg_id = "";

    public void writeTo(JceOutputStream _os) {
        // Zero and null values are skipped. readFrom passes the current value as the default, so
        // an absent phiz_type decodes back to 0 on a fresh object.
        if (this.phiz_type != 0) {
            _os.write(this.phiz_type, 0);
        }
        if (this.pkg_id != null) {
            _os.write(this.pkg_id, 1);
        }
        if (this.phiz_id != null) {
            _os.write(this.phiz_id, 2);
        }
        if (this.content != null) {
            _os.write(this.content, 3);
        }
        if (this.ext_info != null) {
            _os.write(this.ext_info, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.phiz_type = _is.read(this.phiz_type, 0, false);
        this.pkg_id = _is.readString(1, false);
        this.phiz_id = _is.readString(2, false);
        this.content = _is.readString(3, false);
        if (cacheExtInfo == null) {
            cacheExtInfo = new HashMap();
            cacheExtInfo.put("", "");
        }
        this.ext_info = (Map) _is.read(cacheExtInfo, 4, false);
    }
}
