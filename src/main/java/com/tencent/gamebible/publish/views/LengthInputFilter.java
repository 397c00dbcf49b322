/*
 * Input filter that rejects an edit outright when the resulting text would exceed the owner's
 * maximum length.
 */
package com.tencent.gamebible.publish.views;

import android.text.InputFilter;
import android.text.Spanned;

import unnamed.Logger2;

//长度过滤器
class LengthInputFilter implements InputFilter {

    final CommentInputLimiter owner;

    LengthInputFilter(CommentInputLimiter owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence filter(CharSequence source, int start,//source 表示新输入的字符串,start 表示 新输入的字符串的起始下标,一般为0
                               int end, Spanned dest, int dstart, int dend) {//end 表示新输入的字符串的结束下标(不含),一般为source长度
        //dest 表示输入之前编辑框中的内容,dstart,dend 表示dest中将被替换部分的起始与结束下标
        Logger2.log("length filter," + "source:", source, "start:", start, "end:", end, "dest:",//end - start就是新输入的字符串长度
                dest.toString(), dest.length(), "dstart:", dstart, "dend:", dend);

        //插入一个字时，start为0，end为1,dstart、dend一样为插入的位置
        //删除一个字时，start、end为0,dstart、dend为要删除的那个字的起始和结束位置,dend==dstart+1

        if (dest.length() - (dend - dstart) + end - start > owner.getMaxLength()) {//原来的字数减去被替换的字数再加上新输入的字数超过最大长度，则不进行添加
            return "";//返回空字符串，丢弃新输入的内容
        }
        return null;//字数可以放在评论框中则不进行过滤
    }
}
