/*
 * Holds the views of a picture-and-text post card as public fields, filled by resource id through
 * its generated view binder. Each field has one matching bind line there, so adding, renaming or
 * retyping a field also needs that line changed.
 */
package com.tencent.gamebible.personalcenter.basecard;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.feeds.PictextCommentsView;
import com.tencent.gamebible.feeds.PictextExternalLinkView;
import com.tencent.gamebible.feeds.PictextImageView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.personalcenter.feedstyle.PictextNoActionView;

/**
 * Parameterized with PictextBean as its BaseCard type; it declares no method that fills the views
 * from a bean.
 */
public class PicttextCard extends BaseCard<PictextBean> {

    @Bind(R.id.a5o)
    public GameBibleAsyncImageView ivAuthorIcon;  //头像
    @Bind(R.id.a5p)
    public TextView tvAuthorName;  //用户名
    @Bind(R.id.a5q)
    public TextView tvPublishTime;   //发帖时间
    @Bind(R.id.a5r)
    public View btnOprMenu;  // 菜单


    @Bind(R.id.a00)
    public TextView tvCollapsibleTextView; // 文本内容

    @Bind(R.id.a0b)
    public PictextImageView vgImageContainer; //图片容器

    @Bind(R.id.a17)
    public PictextExternalLinkView externalLinkView ;//外部链接

    @Bind(R.id.a0x)
    public TextView tvImgNum; //图片数量

    @Bind(R.id.a1a)
    public PictextCommentsView commentsView;//评论容器

    /**
     * Bound like the other fields, but typed as PictextNoActionView, so the card's action area
     * uses that view class.
     */
    @Bind(R.id.a16)
    public PictextNoActionView actionView;


}
