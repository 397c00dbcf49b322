/*
 * Turns a count into a short label: below 10000 as a whole or one-decimal number, below 100000000
 * in units of 10000 with 万, and above that in whole units of 100000000 with 亿.
 */
package com.tencent.gamebible.channel.feeds.views;

import java.text.DecimalFormat;

public class CountFormatter {

    public static String formatCount(double count) {
    	int v = (int)count;
    	String str = null;
    	if (count < 10000) {
    		if(count - v < 0.05) {
    			str = String.valueOf(v);
    		}else {
    			str = String.valueOf(formatDecimal(count));
    		}
    	}else if(count < 100000000) {
    		// E.g. 25000 gives 2.5 and "2.5万", while 30400 gives 3.04, whose fraction is under
    		// 0.1, so "3万".
    		count /= 10000;
    		v = (int)count;
    		if(count-v < 0.1) {
    			str = String.valueOf(v) + "万";
    		}else {
    			str = formatDecimal(count) + "万";
    		}
    	}else {
    		v = (int)(count / 100000000);
    		str = String.valueOf(v) + "亿";
    	}
    	return str;
    }

    private static String formatDecimal(double count) {
    	DecimalFormat format = new DecimalFormat("0.0");
    	return format.format(count);
    }
}
