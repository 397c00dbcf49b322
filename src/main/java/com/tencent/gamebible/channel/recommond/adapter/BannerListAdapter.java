/*
 * Fills banner rows with an image, title and description from each BaseBannerInfo, and opens the
 * banner's schema through JumpManager when its image is tapped. A row is inflated only when
 * convertView is null. Its holder is then kept in the row's tag, so recycled rows skip the view
 * lookups. The adapter is the single click listener for every image, and each image carries its
 * target schema as its own tag.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jump.JumpManager;

import unnamed.AsyncListAdapter;

/**
 * Banner列表适配器
 */
public class BannerListAdapter extends AsyncListAdapter<BaseBannerInfo> implements View.OnClickListener {

    public Context context;

    public BannerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.fy, null);
            hodler = new ViewHodler(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        BaseBannerInfo bannerInfo = getItem(position);
        if (hodler != null && bannerInfo != null) {
            hodler.bannerIcon.loadImage(bannerInfo.bannerIcon);
            hodler.bannerTitle.setText(bannerInfo.bannerTitle);
            hodler.bannerdesc.setText(bannerInfo.bannerContent);
            // Listener and tag are set on every bind, not only on inflate, so a recycled row's
            // image points at its new item's schema.
            hodler.bannerIcon.setOnClickListener(this);
            hodler.bannerIcon.setTag(bannerInfo.bannerSchema);
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // An image whose banner had a null schema holds a null tag and does nothing when tapped.
        if (view.getTag() != null) {
            String url = (String) view.getTag();
            JumpManager.getInstance().jump(context, url);
        }
    }

    public static class ViewHodler {

        @Bind(R.id.xq)
        public GameBibleAsyncImageView bannerIcon;

        @Bind(R.id.xl)
        public TextView bannerTitle;

        @Bind(R.id.xr)
        public TextView bannerdesc;

        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
