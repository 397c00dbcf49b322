/*
 * Publish request with twenty-one fields in tags 0 to 20. Only publishType and pindao_id are
 * always written and required on read; every other field is sent only when non-zero or non-null
 * and is read as optional. Three nested values, an attachment list, a TQueryGameDataNeedInfo and a
 * TVerifyCodeInfo, are decoded against static prototypes that are built on first use and shared by
 * all instances. writeTo and readFrom walk the tags in the same ascending order.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TPindaoPublishReq extends JceStruct {
    /**
     * Static prototypes handed to the stream on decode. They only tell it which types to build for
     * tags 8, 12 and 18.
     */
    static TQueryGameDataNeedInfo cache_queryGameDataNeedInfo;
    static TVerifyCodeInfo cache_verify_info;
    static ArrayList<AttachmentInfo> cache_vtAttachment;
    public int publishType = 0;
    public long pindao_id = 0L;
    public long topic_id = 0L;
    public long comment_id = 0L;
    public String title = "";
    public String content = "";
    public String client_ip = "";
    public int terminal_type = 0;
    public ArrayList<AttachmentInfo> vtAttachment = null;
    public long replyToUid = 0L;
    public String deviceId = "";
    public String publishSource = "";
    public TQueryGameDataNeedInfo queryGameDataNeedInfo = null;
    public String wxqqid = "";
    public long sequence_id = 0L;
    public int partition_id = 0;
    public String partition_name = "";
    public String partition_rename = "";
    public TVerifyCodeInfo verify_info = null;
    public long recommend_game_id = 0L;
    public long recommend_pindao_id = 0L;

    @Override
    public void writeTo(JceOutputStream out) {
        // Tags 0 and 1 are written unconditionally because readFrom requires them; a message
        // without either fails to decode.
        out.write(this.publishType, 0);
        out.write(this.pindao_id, 1);
        // Example: a request with topic_id 0 and comment_id 0 leaves out tags 2 and 3. A reader on
        // a fresh object keeps both at 0, because it passes the current value as the default.
        if (this.topic_id != 0L)
            out.write(this.topic_id, 2);
        if (this.comment_id != 0L)
            out.write(this.comment_id, 3);
        // Strings are skipped only when null, so an empty title is still sent as tag 4.
        if (this.title != null)
            out.write(this.title, 4);
        if (this.content != null)
            out.write(this.content, 5);
        if (this.client_ip != null)
            out.write(this.client_ip, 6);
        // A terminal_type of 0 looks the same on the wire as an absent tag 7. A fresh reader ends
        // up with 0 in both cases.
        if (this.terminal_type != 0)
            out.write(this.terminal_type, 7);
        if (this.vtAttachment != null)
            out.write(this.vtAttachment, 8);
        if (this.replyToUid != 0L)
            out.write(this.replyToUid, 9);
        if (this.deviceId != null)
            out.write(this.deviceId, 10);
        if (this.publishSource != null)
            out.write(this.publishSource, 11);
        // Nested structures are written as embedded structs under their tag and are left out when
        // null.
        if (this.queryGameDataNeedInfo != null)
            out.write(this.queryGameDataNeedInfo, 12);
        if (this.wxqqid != null)
            out.write(this.wxqqid, 13);
        if (this.sequence_id != 0L)
            out.write(this.sequence_id, 14);
        if (this.partition_id != 0)
            out.write(this.partition_id, 15);
        if (this.partition_name != null)
            out.write(this.partition_name, 16);
        if (this.partition_rename != null)
            out.write(this.partition_rename, 17);
        if (this.verify_info != null)
            out.write(this.verify_info, 18);
        if (this.recommend_game_id != 0L)
            out.write(this.recommend_game_id, 19);
        if (this.recommend_pindao_id != 0L)
            out.write(this.recommend_pindao_id, 20);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The required reads for tags 0 and 1 come first, matching the two mandatory writes.
        this.publishType = in.read(this.publishType, 0, true);
        this.pindao_id = in.read(this.pindao_id, 1, true);
        this.topic_id = in.read(this.topic_id, 2, false);
        this.comment_id = in.read(this.comment_id, 3, false);
        this.title = in.readString(4, false);
        this.content = in.readString(5, false);
        this.client_ip = in.readString(6, false);
        this.terminal_type = in.read(this.terminal_type, 7, false);
        // The attachment template is created once. The stream uses its single AttachmentInfo as
        // the element prototype for the list in tag 8.
        if (cache_vtAttachment == null) {
            cache_vtAttachment = new ArrayList();
            AttachmentInfo template = new AttachmentInfo();
            cache_vtAttachment.add(template);
        }
        this.vtAttachment = ((ArrayList) in.read(cache_vtAttachment, 8, false));
        this.replyToUid = in.read(this.replyToUid, 9, false);
        this.deviceId = in.readString(10, false);
        this.publishSource = in.readString(11, false);
        // Like the list template, this instance only tells the stream which struct type tag 12
        // holds.
        if (cache_queryGameDataNeedInfo == null)
            cache_queryGameDataNeedInfo = new TQueryGameDataNeedInfo();
        this.queryGameDataNeedInfo = ((TQueryGameDataNeedInfo) in.read(cache_queryGameDataNeedInfo, 12, false));
        this.wxqqid = in.readString(13, false);
        this.sequence_id = in.read(this.sequence_id, 14, false);
        this.partition_id = in.read(this.partition_id, 15, false);
        this.partition_name = in.readString(16, false);
        this.partition_rename = in.readString(17, false);
        // The same lazy prototype pattern applies to tag 18. Both nested prototypes are static, so
        // every instance decodes against the same objects.
        if (cache_verify_info == null)
            cache_verify_info = new TVerifyCodeInfo();
        this.verify_info = ((TVerifyCodeInfo) in.read(cache_verify_info, 18, false));
        // The last two optional ids close the tag range at 20, so a new field would take tag 21 in
        // both writeTo and readFrom.
        this.recommend_game_id = in.read(this.recommend_game_id, 19, false);
        this.recommend_pindao_id = in.read(this.recommend_pindao_id, 20, false);
    }
}
