/*
 * Returns a list of TRecommendPindaoItem entries as optional JCE tag 0; a null list is not
 * written, and readFrom then finds no tag to decode.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TRecommendInGiftPageRsp extends JceStruct {
    /** 吧群信息 */
    public ArrayList<TRecommendPindaoItem> vecData = null;
    
	public TRecommendInGiftPageRsp() {
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		if (vecData != null) {
			jceoutputstream.write(vecData, 0);
		}
	}

	static ArrayList<TRecommendPindaoItem> cache_vecData;
	public void readFrom(JceInputStream jceinputstream) {
		// The static one-item list is built on the first decode and shared by all instances to
		// name the element type.
		if (cache_vecData == null) {
			cache_vecData = new ArrayList<TRecommendPindaoItem>();
			TRecommendPindaoItem temp = new TRecommendPindaoItem();
			cache_vecData.add(temp);
		}
		vecData = (ArrayList<TRecommendPindaoItem>) jceinputstream.read(
				cache_vecData, 0, false);
	}
}
