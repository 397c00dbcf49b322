/*
 * Describes a user as seven optional tagged fields, tags 0 to 6: numeric id, name, honor id and
 * title, icon, gender and age.
 */
package com.tencent.gamebible.jce.ReviewProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserInfo extends JceStruct {
    public long user_id = 0L;
    public String name = "";
    public int honor_id = 0;
    public String honor_title = "";
    public String icon = "";
    public int gender = 0;
    public int age = 0;

    public UserInfo() {
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Zero numbers are omitted; since reads pass the current value as fallback, a fresh
        // instance reads an omitted tag back as 0.
        if (this.user_id != 0) {
            jceOutputStream.write(this.user_id, 0);
        }
        // Strings are written whenever non-null, so an empty name still goes on the stream while a
        // zero numeric field does not.
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        if (this.honor_id != 0) {
            jceOutputStream.write(this.honor_id, 2);
        }
        if (this.honor_title != null) {
            jceOutputStream.write(this.honor_title, 3);
        }
        if (this.icon != null) {
            jceOutputStream.write(this.icon, 4);
        }
        if (this.gender != 0) {
            jceOutputStream.write(this.gender, 5);
        }
        if (this.age != 0) {
            jceOutputStream.write(this.age, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.user_id = jceInputStream.read(this.user_id, 0, false);
        // Unlike the numeric reads, readString takes no fallback value, so the field gets whatever
        // the stream returns for tag 1 instead of keeping its prior value.
        this.name = jceInputStream.readString(1, false);
        this.honor_id = jceInputStream.read(this.honor_id, 2, false);
        this.honor_title = jceInputStream.readString(3, false);
        this.icon = jceInputStream.readString(4, false);
        this.gender = jceInputStream.read(this.gender, 5, false);
        this.age = jceInputStream.read(this.age, 6, false);
    }
}
