/*
 * Helpers for rich text views. bindRichText clears the link colours and routes cell taps to a new
 * CellClickListener. Both style factories return DisplayOptions that parse nicknames and smileys
 * and use colour R.color.l for both text and links.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;

import com.tencent.gamebible.R;
import com.tencent.gamebible.text.RichCellTextView;
import com.tencent.gamebible.text.TextCellFactory;

/**
 * 富文本元素操作
 */
public abstract class RichTextHelper {

	static final String tag = RichTextHelper.class.getSimpleName();
	
	public static void bindRichText(RichCellTextView view) {
		Context context = view.getContext();
		// Link colour and link background are both set to 0, so links get no separate colour from
		// the view itself; the text style can supply it through linkColor.
		view.setTextColorLink(0);
		view.setTextColorLinkBackground(0);
        view.setOnCellClickListener(new CellClickListener(context));
	}
	
    public static TextCellFactory.DisplayOptions createDefaultStyle(Context context) {
    	TextCellFactory.DisplayOptions style = new TextCellFactory.DisplayOptions();
    	style.parseNickNames = true;
    	style.linkColor = context.getResources().getColor(R.color.l);
    	style.parseSmileys = true;
    	style.textColor = context.getResources().getColor(R.color.l);
    	return style;
    }
    
    @Deprecated 
    public static TextCellFactory.DisplayOptions createLegacyStyle(Context context) {
		TextCellFactory.DisplayOptions style = new TextCellFactory.DisplayOptions();
		style.parseNickNames = true;
		style.linkColor = context.getResources().getColor(R.color.l);
		style.parseSmileys = true;
		style.textColor = context.getResources().getColor(R.color.l);
		return style;
	}
    
}
