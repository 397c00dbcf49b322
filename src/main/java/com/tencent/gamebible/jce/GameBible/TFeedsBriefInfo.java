/*
 * Encodes a square-feed summary as a required feed id at tag 0 and optional type, text, thumbnail
 * url, like count and comment count at tags 1 to 5. writeTo skips any optional field that is zero
 * or null. readFrom passes each numeric field's current value as the fallback for an absent tag.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
* 广场feed流动态基本信息
*/
public final class TFeedsBriefInfo extends JceStruct {


    /**
    * 广场feedsID
    */
    public long feedsId;

    /**
    * 动态类型
    */
    public int feedType;

    /**
    * 动态内容
    */
    public String text;

    /**
    * 缩略图url
    */
    public String picUrl;

    /**
    * 点赞数
    */
    public int praiseNumber;

    /**
    * 评论数
    */
    public int reviewNumber;

    public TFeedsBriefInfo() {
        feedsId = 0L;
        feedType = 0;
        text = "";
        picUrl = "";
        praiseNumber = 0;
        reviewNumber = 0;
    }




    public void writeTo(JceOutputStream _os) {
        _os.write(feedsId, 0);
        // A like count of 0, for example, is never sent, so a reader built with the constructor
        // still ends up with 0.
        if (0 != feedType) {
            _os.write(feedType, 1);
        }
        if (null != text) {
            _os.write(text, 2);
        }
        if (null != picUrl) {
            _os.write(picUrl, 3);
        }
        if (0 != praiseNumber) {
            _os.write(praiseNumber, 4);
        }
        if (0 != reviewNumber) {
            _os.write(reviewNumber, 5);
        }
    }



    public void readFrom(JceInputStream _is) {
        feedsId = _is.read(feedsId, 0, true);
        feedType = _is.read(feedType, 1, false);
        text = _is.readString(2, false);
        picUrl = _is.readString(3, false);
        praiseNumber = _is.read(praiseNumber, 4, false);
        reviewNumber = _is.read(reviewNumber, 5, false);
    }


}
