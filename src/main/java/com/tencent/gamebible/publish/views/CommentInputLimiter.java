/*
 * Limits and counts characters in a comment edit box found under a root view. The constructor
 * attaches a length filter, an emoji filter and a ChangeWatcher that calls back into updateCount
 * and the optional listener. The filters and the watcher read maxLength, emojiAllowed and listener
 * from this object on each edit, so changes to those fields apply to later input.
 */
package com.tencent.gamebible.publish.views;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.text.comment.ChatplugEditText;

//这个是一个评论的字数量统计类，也就是输入了多少个字的功能
public class CommentInputLimiter {

    /**
     * Package-private so ChangeWatcher can call it; null means no callback is made.
     */
    TextChangeListener listener;
    /**
     * -1 marks a value not yet set, which getMaxLength turns into 300.
     */
    private int maxLength = -1;

    public ChatplugEditText editText;
    public TextView countView;
    public ViewGroup countContainer;

    public boolean emojiAllowed = true;//为false时过滤掉不支持的字符

    /**
     * @param root            包含输入框的根视图
     * @param cannotInputWord 输入框的初始内容
     */
    public CommentInputLimiter(View root, String cannotInputWord) {
        editText = (ChatplugEditText) root.findViewById(R.id.f9);//初始化编辑框
        editText.setText(cannotInputWord);//设置编辑框内容

        countView = (TextView) root.findViewById(R.id.a_j);//计数框，显示还能输入多少字
        countContainer = (ViewGroup) root.findViewById(R.id.a_i);//计数框父类

        editText.setOnTouchListener(new InputTouchListener(this));
        editText.setFilters(new InputFilter[]{// 过滤器按顺序执行，过滤后返回null说明可以过滤通过
                new LengthInputFilter(this),//字数过滤
                new EmojiInputFilter(this),//表情过滤
        });
        //设置编辑控件的改变监听
        editText.addTextChangedListener(new ChangeWatcher(this));
        // Setting the same text again after the filters and watcher are attached runs the initial
        // content through both filters and fires the watcher, so the count view is filled from the
        // start.
        editText.setText(editText.getText());
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Example with the default of 300: at 260 characters remain is 40, so the count becomes
     * visible, and at 292 remain is 8, so the color switches.
     */
    protected void updateCount(String content) {
        // update count
        int remain = getMaxLength() - content.length();
        countView.setText(countView.getContext().getString(R.string.pq, remain));
        int countColor = countView.getContext().getResources().getColor(remain <= 10 ? R.color.l : R.color.p); // switch color when 10 or fewer remain
        countView.setTextColor(countColor);
        countView.setVisibility(remain <= 50 ? View.VISIBLE : View.INVISIBLE); // only show when remain <= 50
    }//还能输入多少个字

    /**
     * 获得最大输入长度
     *
     * @return 最大输入长度
     */
    public int getMaxLength() {
        // The default is written lazily, so setMaxLength(-1) brings back 300 on the next read.
        if (-1 == maxLength) {
            maxLength = 300;
        }
        return maxLength;
    }

    /**
     * 设置最大输入长度
     *
     * @param maxLength 最大输入长度
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public interface TextChangeListener {
        /**
         * 输入框内容改变的时候回调
         *
         * @param fullString 完整的字符串
         * @param inputStr   刚输入时的字符串
         * @param start      输入位置
         */
        void onContentChanged(CharSequence fullString, CharSequence inputStr, int start);
    }
}
