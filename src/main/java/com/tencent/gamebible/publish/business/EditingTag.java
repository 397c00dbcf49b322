/*
 * A Tag with an editable flag. createEditable makes the placeholder tag whose name is the gf
 * string. isEditingTag recognises a tag by comparing its name with that same string, not by the
 * flag.
 */
package com.tencent.gamebible.publish.business;

import android.annotation.SuppressLint;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.Tag;

/**
 * 编辑状态的标签
 */

@SuppressLint("ParcelCreator")
public class EditingTag extends Tag {

	public boolean editable;

	public static EditingTag createEditable() {
		EditingTag tag = new EditingTag();
		tag.editable = true;
		tag.name = ComponentContext.getContext().getResources().getString(R.string.gf);
		return tag;
	}

	public boolean isEditingTag() {
        // Looks up the string from the app context on every call; a null name gives false.
        return ComponentContext.getContext().getResources().getString(R.string.gf).equals(this.name);
	}

	@Override
	public String toString() {
		return "EditingTag{" +
				super.toString() +
				" editable=" + editable +
				"}";
	}
}
