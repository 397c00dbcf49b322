/*
 * Encodes an apk's name and download url as required tags 0 and 1, and its file size and iOS
 * launch schema as optional tags 2 and 3.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
* 游戏apk信息
*/
public final class TGameApkInfo extends JceStruct {


    /**
    * apk名称
    */
    public String sApkName;

    /**
    * 下载地址
    */
    public String sDownloadUrl;

    /**
    * apk文件大小
    */
    public long iFileSize;

    /**
    *ios唤起游戏的schema
    */
    public String iosAppSchemaUrl;



    public TGameApkInfo() {
        sApkName = "";
        sDownloadUrl = "";
        iFileSize = 0L;
        iosAppSchemaUrl = "";
    }



    public void writeTo(JceOutputStream _os) {
        _os.write(sApkName, 0);
        _os.write(sDownloadUrl, 1);
        // A file size of 0 is not written. readFrom keeps the current iFileSize when tag 2 is
        // missing, which is 0 after construction.
        if (0 != iFileSize) {
            _os.write(iFileSize, 2);
        }
        if (null != iosAppSchemaUrl) {
            _os.write(iosAppSchemaUrl, 3);
        }
    }


    public void readFrom(JceInputStream _is) {
        sApkName = _is.readString(0, true);
        sDownloadUrl = _is.readString(1, true);
        iFileSize = _is.read(iFileSize, 2, false);
        iosAppSchemaUrl = _is.readString(3, false);
    }


}
