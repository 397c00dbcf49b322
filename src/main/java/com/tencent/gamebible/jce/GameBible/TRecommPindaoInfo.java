/*
 * Encodes one pindao summary: id, title, type, icon, description, a joined flag, content type and
 * status under JCE tags 0 to 7. All fields are optional: writeTo omits default values and readFrom
 * accepts any subset of the tags.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 吧群信息
 */
public final class TRecommPindaoInfo extends JceStruct {

    /**
     * 吧群id
     */
    public long id = 0L;
    /**
     * 吧群名称
     */
    public String title = "";
    /**
     * pindao的tag
     */
    public int type = 0;
    /**
     * 群头像
     */
    public String icon = "";
    /**
     * 吧群描述
     */
    public String description = "";
    /**
     * 用户是否加入了群 true加入  false未加入
     */
    public boolean has_joined = false;
    /**
     * 群的类型
     */
    public int content_type = 0;
    /**
     * 状态
     */
    public int status = 0;

    public TRecommPindaoInfo() {
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        if (id != 0L) {
            jceoutputstream.write(id, 0);
        }
        if (title != null) {
            jceoutputstream.write(title, 1);
        }
        if (type != 0) {
            jceoutputstream.write(type, 2);
        }
        if (icon != null) {
            jceoutputstream.write(icon, 3);
        }
        if (description != null) {
            jceoutputstream.write(description, 4);
        }
        // A false flag is not written; since false is also the field's initial value, an absent
        // tag 5 decodes to false on a fresh object.
        if (has_joined) {
            jceoutputstream.write(has_joined, 5);
        }
        if (content_type != 0) {
            jceoutputstream.write(content_type, 6);
        }
        if (status != 0) {
            jceoutputstream.write(status, 7);
        }
    }

    /**
     * Reads the tags in the same order writeTo emits them, each as optional, so a message with
     * only id and title sets those two and keeps every other field at its current value.
     */
    public void readFrom(JceInputStream jceinputstream) {
        id = jceinputstream.read(id, 0, false);
        title = jceinputstream.readString(1, false);
        type = jceinputstream.read(type, 2, false);
        icon = jceinputstream.readString(3, false);
        description = jceinputstream.readString(4, false);
        has_joined = jceinputstream.read(has_joined, 5, false);
        content_type = jceinputstream.read(content_type, 6, false);
        status = jceinputstream.read(status, 7, false);
    }
}
