/*
 * Holds a TTopicPindao, a TTopicInfo, several int counters, a long time_stamp, a unit string, an
 * is_follow flag and an upper-limit int, all under optional tags 0 to 10. writeTo skips each field
 * that equals its default: null, zero, or true for is_follow. readFrom passes the current value as
 * the fallback for each tag, so a skipped field decodes back to the constructor's default when it
 * is read into a fresh object. The two nested structs are decoded through static templates that
 * are created on the first read and shared across instances.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TGamePunchInfo extends JceStruct {
    static TTopicPindao cache_pindaoInfo;
    static TTopicInfo cache_topicInfo;
    public int continuity_day;
    public boolean is_follow;
    public int punch_digit_upper_limit;
    public String punch_unit;
    public TTopicPindao pindaoInfo;
    public int rank;
    public long time_stamp;
    public int today_count;
    public TTopicInfo topicInfo;
    public int total_day;
    public int total_user_num;

    public TGamePunchInfo() {
        this.pindaoInfo = null;
        this.topicInfo = null;
        this.today_count = 0;
        this.time_stamp = 0L;
        this.total_day = 0;
        this.continuity_day = 0;
        this.rank = 0;
        this.total_user_num = 0;
        this.punch_unit = "";
        // is_follow alone starts as true, which is why writeTo tests it inverted.
        this.is_follow = true;
        this.punch_digit_upper_limit = 0;
    }

    public void writeTo(JceOutputStream o) {
        if (this.pindaoInfo != null) {
            o.write(this.pindaoInfo, 0);
        }

        if (this.topicInfo != null) {
            o.write(this.topicInfo, 1);
        }

        if (this.today_count != 0) {
            o.write(this.today_count, 2);
        }

        if (this.time_stamp != 0L) {
            o.write(this.time_stamp, 3);
        }

        if (this.total_day != 0) {
            o.write(this.total_day, 4);
        }

        if (this.continuity_day != 0) {
            o.write(this.continuity_day, 5);
        }

        if (this.rank != 0) {
            o.write(this.rank, 6);
        }

        if (this.total_user_num != 0) {
            o.write(this.total_user_num, 7);
        }

        if (this.punch_unit != null) {
            o.write(this.punch_unit, 8);
        }

        // Only a false flag is written. A true flag is omitted and restored from the field's own
        // value on read; for example, reading an empty stream into a new object leaves is_follow
        // true.
        if (!this.is_follow) {
            o.write(this.is_follow, 9);
        }

        if (this.punch_digit_upper_limit != 0) {
            o.write(this.punch_digit_upper_limit, 10);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Each nested-struct template is a single default object, built only while the static
        // field is null and reused by every later read.
        if (cache_pindaoInfo == null) {
            cache_pindaoInfo = new TTopicPindao();
        }

        this.pindaoInfo = (TTopicPindao) _is.read(cache_pindaoInfo, 0, false);
        if (cache_topicInfo == null) {
            cache_topicInfo = new TTopicInfo();
        }

        this.topicInfo = (TTopicInfo) _is.read(cache_topicInfo, 1, false);
        this.today_count = _is.read(this.today_count, 2, false);
        this.time_stamp = _is.read(this.time_stamp, 3, false);
        this.total_day = _is.read(this.total_day, 4, false);
        this.continuity_day = _is.read(this.continuity_day, 5, false);
        this.rank = _is.read(this.rank, 6, false);
        this.total_user_num = _is.read(this.total_user_num, 7, false);
        this.punch_unit = _is.readString(8, false);
        this.is_follow = _is.read(this.is_follow, 9, false);
        this.punch_digit_upper_limit = _is.read(this.punch_digit_upper_limit, 10, false);
    }
}
