/*
 * Describes an Android package (its name, download link, size and three yes/no flags) as a JCE
 * struct whose fields are all optional: writeTo skips any field still at its default, and readFrom
 * accepts any tag being absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TAndroidExtInfo extends JceStruct {
    public String pkg_name = "";
    public String download_url = "";
    public long pkg_size = 0;
    /**
     * The three flags default to true, so the writer emits them only when they are false, and a
     * fresh reader keeps true when the tag is missing.
     */
    public boolean need_google_play = true;
    public boolean support_chinese = true;
    public boolean need_network = true;

    public TAndroidExtInfo() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pkg_name != null) {
            jceOutputStream.write(this.pkg_name, 0);
        }

        if (this.download_url != null) {
            jceOutputStream.write(this.download_url, 1);
        }

        if (this.pkg_size != 0) {
            jceOutputStream.write(this.pkg_size, 2);
        }

        // Example: need_google_play=false goes out at tag 3 and reads back as false; true is not
        // written, and a fresh object reads it back as its initial true.
        if (!this.need_google_play) {
            jceOutputStream.write(this.need_google_play, 3);
        }

        if (!this.support_chinese) {
            jceOutputStream.write(this.support_chinese, 4);
        }

        if (!this.need_network) {
            jceOutputStream.write(this.need_network, 5);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.pkg_name = jceInputStream.readString(0, false);
        this.download_url = jceInputStream.readString(1, false);
        this.pkg_size = jceInputStream.read(this.pkg_size, 2, false);
        this.need_google_play = jceInputStream.read(this.need_google_play, 3, false);
        this.support_chinese = jceInputStream.read(this.support_chinese, 4, false);
        this.need_network = jceInputStream.read(this.need_network, 5, false);
    }
}
