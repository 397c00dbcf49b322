/*
 * Stores a list of recommended banners as a database record, with the whole list in one column and
 * an id the constructor starts at zero.
 */
package com.tencent.gamebible.channel.recommond;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.PindaoRecommBanner;

import java.util.ArrayList;

@Table(version = 1)
public class RecBannerInfo
{

    public RecBannerInfo()
    {
        id = 0L;
    }

    @Id(strategy=1)
    public long id;

    @Column
    public ArrayList<PindaoRecommBanner> recommBanners;
}
