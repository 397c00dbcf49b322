/*
 * Tags 0 to 7 are all required: writeTo sends them without checks and readFrom decodes each with
 * isRequire true, so a stream missing any of them fails. Only jumpUrl and vid, at tags 8 and 9,
 * are optional and are skipped when null. Two shared template lists, each holding one element,
 * tell the reader how to decode articleElemList and commentElemList.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class HtmlArticleInfo extends JceStruct
{
    static ArrayList<HtmlArticleElem> cache_articleElemList;
    static ArrayList<HtmlCommentElem> cache_commentElemList;
    public String title = "";

    public String subTitle = "";

    public String author = "";

    public ArrayList<HtmlArticleElem> articleElemList = null;

    public ArrayList<HtmlCommentElem> commentElemList = null;

    public long publishTime = 0L;

    public String source = "";

    public int type = 0;

    public String jumpUrl = "";

    public String vid = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.title, 0);
        _os.write(this.subTitle, 1);
        _os.write(this.author, 2);
        _os.write(this.articleElemList, 3);
        _os.write(this.commentElemList, 4);
        _os.write(this.publishTime, 5);
        _os.write(this.source, 6);
        _os.write(this.type, 7);
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 8);
        }

        if (this.vid != null)
            _os.write(this.vid, 9);
    }

    public void readFrom(JceInputStream _is)
    {
        this.title = _is.readString(0, true);

        this.subTitle = _is.readString(1, true);

        this.author = _is.readString(2, true);

        // Created on the first read and reused by every later one; the single HtmlArticleElem
        // fixes the element type for tag 3.
        if (cache_articleElemList == null) {
            cache_articleElemList = new ArrayList();
            HtmlArticleElem localHtmlArticleElem = new HtmlArticleElem();
            cache_articleElemList.add(localHtmlArticleElem);
        }

        this.articleElemList = ((ArrayList)_is.read(cache_articleElemList, 3, true));

        // Same pattern for tag 4, with one HtmlCommentElem.
        if (cache_commentElemList == null) {
            cache_commentElemList = new ArrayList();
            HtmlCommentElem localHtmlCommentElem = new HtmlCommentElem();
            cache_commentElemList.add(localHtmlCommentElem);
        }

        this.commentElemList = ((ArrayList)_is.read(cache_commentElemList, 4, true));

        this.publishTime = _is.read(this.publishTime, 5, true);

        this.source = _is.readString(6, true);

        this.type = _is.read(this.type, 7, true);

        // Tags 8 and 9 are read as optional, matching the null checks in writeTo.
        this.jumpUrl = _is.readString(8, false);

        this.vid = _is.readString(9, false);
    }
}
