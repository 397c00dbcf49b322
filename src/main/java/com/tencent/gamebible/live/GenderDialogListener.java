/*
 * Handles a choice in the gender dialog: the picked option's text becomes the tagged item's value
 * and the field's text, and the option index is stored directly as regReq.Sex, so choosing the
 * second option, "女", gives Sex 1. Nothing happens if the field carries no FormItem tag.
 */
package com.tencent.gamebible.live;

import android.content.DialogInterface;

class GenderDialogListener implements DialogInterface.OnClickListener {
    final AnchorRegFragment.TextViewHolder holder;
    final String[] options;
    final AnchorRegFragment fragment;

    GenderDialogListener(AnchorRegFragment.TextViewHolder holder, AnchorRegFragment fragment, String[] options) {
        this.holder = holder;
        this.options = options;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (this.holder.textView.getTag() instanceof AnchorRegFragment.FormItem) {
            AnchorRegFragment.FormItem formItem = (AnchorRegFragment.FormItem) this.holder.textView.getTag();
            formItem.value = this.options[which];
            this.holder.textView.setText(formItem.value);
            this.fragment.regReq.Sex = which;
        }
    }
}
