/*
 * Upload request combining a string body (tag 0, always written and required on read), an optional
 * byte array of file content (tag 1), an int flag (tag 2) and a file name (tag 3). writeTo skips
 * null content, a zero flag and a null name, and readFrom treats tags 1 to 3 as optional.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUploadFileReq extends JceStruct
{
    /**
     * Shared one-byte sample array, created by the first readFrom, that only tells the stream that
     * tag 1 holds bytes.
     */
    static byte[] cache_content;
    public String jceReqBody;
    public byte[] content;
    public int jsonFlag;
    public String file_name;
    
    public TUploadFileReq()
    {
        this.jceReqBody = "";
        this.content = null;
        this.jsonFlag = 0;
        this.file_name = "";
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.jceReqBody, 0);
        if (this.content != null) {
            jceOutputStream.write(this.content, 1);
        }
        if (this.jsonFlag != 0) {
            jceOutputStream.write(this.jsonFlag, 2);
        }
        if (this.file_name != null) {
            jceOutputStream.write(this.file_name, 3);
        }
    }
    
    /**
     * The body at tag 0 is read first and is required; the sample array is prepared just before
     * tag 1 because only that read needs it.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.jceReqBody = jceInputStream.readString(0, true);
        if (com.tencent.gamebible.jce.GameBible.TUploadFileReq.cache_content == null) {
            com.tencent.gamebible.jce.GameBible.TUploadFileReq.cache_content = new byte[1];
            com.tencent.gamebible.jce.GameBible.TUploadFileReq.cache_content[0] = 0;
        }
        this.content = (byte[])jceInputStream.read(com.tencent.gamebible.jce.GameBible.TUploadFileReq.cache_content, 1, false);
        this.jsonFlag = jceInputStream.read(this.jsonFlag, 2, false);
        this.file_name = jceInputStream.readString(3, false);
    }
}
