/*
 * Parcelable record of a file to upload: its path, SHA-1 and MD5 strings, and size. Fields are
 * written and read in the fixed order path, sha1, md5, size, so writeToParcel and the Parcel
 * constructor must change together. CREATOR rebuilds instances through that constructor. Size and
 * MD5 are filled in on demand from the file on disk.
 */
package com.tencent.component.net.http.upload;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.utils.HashUtil;

import java.io.File;

public class UploadFileInfo implements Parcelable {
    // 文件路径
    public String filePath;
    // 文件sha
    public String sha1;
    // 文件md5
    public String md5;
    // 文件尺寸
    public long fileSize;

    public static final Creator<UploadFileInfo> CREATOR = new UploadFileInfoCreator();

    protected UploadFileInfo(Parcel in) {
        this.filePath = in.readString();
        this.sha1 = in.readString();
        this.md5 = in.readString();
        this.fileSize = in.readLong();
    }

    /**
     * Only the path is set; the hashes stay null and the size stays 0 until the update methods
     * run.
     */
    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(sha1);
        dest.writeString(md5);
        dest.writeLong(fileSize);
    }

    /**
     * Leaves fileSize unchanged when the path is empty or does not name an existing regular file.
     */
    public void updateFileSize() {
        if(!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if(file.exists() && file.isFile()) {
                this.fileSize = file.length();
            }
        }
    }

    /**
     * Computes the MD5 at most once per value, because a non-empty md5 is kept. sha1 is never
     * filled here.
     */
    public void updateMd5() {
        if(TextUtils.isEmpty(this.md5) && !TextUtils.isEmpty(filePath)) {
            this.md5 = HashUtil.md5File(new File(this.filePath));
        }
    }

    @Override
    public String toString() {
        return "UploadFileInfo{" +
                "filePath='" + filePath + '\'' +
                ", sha1='" + sha1 + '\'' +
                ", md5='" + md5 + '\'' +
                ", fileSize=" + fileSize +
                '}';
    }
}
