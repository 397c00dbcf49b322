/*
 * Stores a whole list of recommended banners as one column under a single key, id, which starts at
 * 0.
 */
package com.tencent.gamebible.channel.recommond.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.PindaoRecommBanner;

import java.util.ArrayList;

@Table(version = 1)
public class RecBannerInfo {
	@Key(order = 1)
	public long id = 0;
	public @Column ArrayList<PindaoRecommBanner> recommBanners;
}
