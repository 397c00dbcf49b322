/*
 * Response page of pindao users: the next start index, the user list and a total count, as
 * required JCE tags 0 to 2. readFrom builds the shared list template once, before it decodes tag
 * 1.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetPindaoUserListRsp extends JceStruct {
    public int iNextIndex = 0;
    public ArrayList<TPindaoUserInfo> vUserList = null;
    public int iPindaoUserCount = 0;

    public TGetPindaoUserListRsp() {
    }

    public void writeTo(JceOutputStream jceOutputStream) {

        jceOutputStream.write(this.iNextIndex, 0);


        jceOutputStream.write(this.vUserList, 1);


        jceOutputStream.write(this.iPindaoUserCount, 2);
    }

    /**
     * Template list holding one TPindaoUserInfo, which tells the stream the element type; it is
     * created lazily in readFrom and shared by all instances.
     */
    static ArrayList<TPindaoUserInfo> cache_vUserList;

    public void readFrom(JceInputStream jceInputStream) {

        this.iNextIndex = jceInputStream.read(this.iNextIndex, 0, true);
        if (cache_vUserList == null) {
            cache_vUserList = new ArrayList();
            TPindaoUserInfo info = new TPindaoUserInfo();
            cache_vUserList.add(info);
        }
        this.vUserList = ((ArrayList) jceInputStream.read(cache_vUserList, 1, true));


        this.iPindaoUserCount = jceInputStream.read(this.iPindaoUserCount, 2, true);
    }
}
