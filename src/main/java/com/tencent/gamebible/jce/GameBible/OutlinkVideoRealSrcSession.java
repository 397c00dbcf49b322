/*
 * The first four tags (sessionId, state, processerType and the byte sessionVer) are required,
 * while videoSrc, topicId, vid, page and token at tags 4 to 8 are optional. writeTo always sends
 * tags 0 to 3 and skips null strings and a zero topicId. readFrom fails when a required tag is
 * absent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class OutlinkVideoRealSrcSession extends JceStruct
{
    public String sessionId = "";

    public int state = 0;

    public int processerType = 0;

    public byte sessionVer = 0;

    public String videoSrc = "";

    public long topicId = 0L;

    public String vid = "";

    public String page = "";

    public String token = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.sessionId, 0);
        _os.write(this.state, 1);
        _os.write(this.processerType, 2);
        _os.write(this.sessionVer, 3);
        if (this.videoSrc != null) {
            _os.write(this.videoSrc, 4);
        }

        if (this.topicId != 0L) {
            _os.write(this.topicId, 5);
        }

        if (this.vid != null) {
            _os.write(this.vid, 6);
        }

        if (this.page != null) {
            _os.write(this.page, 7);
        }

        if (this.token != null)
            _os.write(this.token, 8);
    }

    public void readFrom(JceInputStream _is)
    {
        this.sessionId = _is.readString(0, true);

        this.state = _is.read(this.state, 1, true);

        this.processerType = _is.read(this.processerType, 2, true);

        // The byte overload of read is used here, so sessionVer is decoded as a byte.
        this.sessionVer = _is.read(this.sessionVer, 3, true);

        this.videoSrc = _is.readString(4, false);

        this.topicId = _is.read(this.topicId, 5, false);

        this.vid = _is.readString(6, false);

        this.page = _is.readString(7, false);

        this.token = _is.readString(8, false);
    }
}
