/*
 * Deprecated feed holder for picture-text items with images. After the parent view is created it
 * inflates layout R.layout.fq, and on each bind it extracts the PictextBean from the adapter item
 * and passes it to the image container.
 */
package com.tencent.gamebible.feeds;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

/**
 * 包含图片的图文
 */
@Deprecated
public class PictextImageViewHolder extends BasePictextFeedsViewHolder {
    static final String TAG = PictextImageViewHolder.class.getSimpleName();

    @Bind(R.id.jc)
    PictextImageView vgImageContainer;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.fq);
    }

    @Override
    public void bindData(int pos, MultiTypeAdapter.ViewTypeProvider data) {
        super.bindData(pos, data);
        PictextBean bean = extractPictext(data);
        vgImageContainer.setData(bean);
    }
}
