/*
 * Builds the styled text for an official chat message: the sender name in bold white, then a
 * template whose $key$ placeholders are filled from msg.data and coloured yellow. The host
 * template textMsgTpl4Host is used when LiveManager reports isLoading and that template is not
 * empty; otherwise textMsgTpl is used. Each Point in the list holds a start (x) and a length (y).
 * A null msg gives null.
 */
package com.tencent.gamebible.live.chat;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.tencent.gamebible.jce.GameBible.TLiveChatOfficialTextMsg;
import com.tencent.gamebible.live.LiveManager;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ConditionalLog;

public class LiveChatTextFormatter {
    private static final String	TAG	= LiveChatTextFormatter.class.getSimpleName();

    public static SpannableString formatOfficialText(String userName, TLiveChatOfficialTextMsg msg){
    	SpannableString ssb = null;
		if (msg != null) {
	    	String textTem = String.format("%1$s: ", userName);
	    	String text;
	    	if(LiveManager.getInstance().isLoading() && !TextUtils.isEmpty(msg.textMsgTpl4Host)) {
	    		text = String.format("%1$s%2$s", textTem, msg.textMsgTpl4Host);
	    	} else {
	    		text = String.format("%1$s%2$s", textTem, msg.textMsgTpl);
	    	}
	    	int index, len;
	    	ArrayList<Point> list = new ArrayList<Point>();
	    	// The name span covers textTem; for example, "Ann: " gives start 0 and length 5.
	    	list.add(new Point(0, textTem.length()));
	    	String value;
	    	String key;
	    	// Replace each $key$ placeholder and remember where its value lands.
	    	if(msg.data != null && msg.data.size() > 0){
	    		for(Iterator<String> iter = msg.data.keySet().iterator(); iter.hasNext();){
	    			key = iter.next();
	    			// Values are padded with one space on each side, and the recorded length
	    			// includes that padding.
	    			value = String.format(" %1$s ", msg.data.get(key));
	    			key = String.format("$%1$s$", key);
	    			index = text.indexOf(key);
	    			if (index > -1) {
	    				// Only the first occurrence gets a span, although replace below fills
	    				// every occurrence. Example: with textTem "Ann: " and template "sent $k$
	    				// gifts", key "k" with value 100 is found at 10 and records (10, 5), which
	    				// covers " 100 ".
	    				list.add(new Point(index, value.length()));
	    			}
	    			// Move spans already recorded past each occurrence by the change in length.
	    			len = value.length() - key.length();
	    			for (Point p : list) {
	    				// In that example len is 2, so a span recorded earlier at 20 moves to 22;
	    				// the span at 10 itself is unchanged because index is not below its x.
	    				for (int from = index; from > -1 && from < p.x; from = text.indexOf(key, from + key.length())) {
	    					p.x += len;
	    				}
	    			}
	    			text = text.replace(key, value);
	    		}
	    	}
			Point point = list.get(0);
			ssb = new SpannableString(text);
			ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), point.x, point.x + point.y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new StyleSpan(Typeface.BOLD), point.x, point.x + point.y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    	ConditionalLog.info(TAG, String.format("text:%1$s, index:%2$s, len:%3$s", text, point.x, point.y));
			// Index 0 is the name, so only entries from 1 on are placeholder values.
			if (list.size() > 1) {
				for (int i = 1; i < list.size(); i++) {
					point = list.get(i);
					ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE251")), point.x, point.x + point.y, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					ConditionalLog.debug(TAG, String.format("position:%1$s, index:%2$s, len:%3$s", i, point.x, point.y));
				}
			}
		}
    	return ssb;
    }
}
