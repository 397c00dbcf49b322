/*
 * Renders a system message row. create inflates layout kl into a SystemMsgViewHolder, and
 * bindContent writes the content's text, with @ tags replaced, into the inherited contentView in
 * color n, with cell clicks disabled.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.message.data.MsgInfo;

import unnamed.AtTextHelper;

public class SystemMsgUIType extends MsgViewHolder {
    private static final String TAG = SystemMsgUIType.class.getSimpleName();

    @Override
    public Object create(Context context) {
        return inflateViewHolder(context);
    }

    public SystemMsgUIType(Context context) {
        super(context);
    }

    public SystemMsgViewHolder inflateViewHolder(Context context) {
        return new SystemMsgViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.kl, null));
    }

    static class SystemMsgViewHolder extends MsgViewHolder.ItemViews {

        public SystemMsgViewHolder(Context context, View v) {
            super(context, v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    protected void bindContent(Context context, MsgInfo msgInfo) {
        // Null message or content returns early and leaves the previous text in place.
        if (msgInfo == null || msgInfo.content == null)
            return;
        // Unlike the channel type, no style check changes this color.
        int colorId = context.getResources().getColor(R.color.n);
        ((SystemMsgViewHolder) value).contentView.setRichTextWithColor(AtTextHelper.replaceAtTags(msgInfo.content.text),colorId);
        ((SystemMsgViewHolder) value).contentView.setCellClickable(false);
    }

}
