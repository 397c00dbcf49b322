/*
 * Feed row for a post that points to an external link: it adds its own layout to the base holder's
 * view and passes the row's post to the link view on every bind.
 */
package com.tencent.gamebible.feeds;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter.ViewTypeProvider;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

/**
 * 文章外链
 */
@Deprecated
public class PictextOutlinkViewHolder extends BasePictextFeedsViewHolder {

    @Bind(R.id.a17) PictextExternalLinkView externalLinkView;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The base onCreateView runs first, then this holder's layout is inflated.
        inflateView(R.layout.hs);
    }

    @Override
    public void bindData(int position, ViewTypeProvider provider) {
        // The base bind runs first so the shared parts of the row are filled before the link view
        // gets the same post.
        super.bindData(position, provider);
        PictextBean bean = extractPictext(provider);
        externalLinkView.setData(bean);
    }
}
