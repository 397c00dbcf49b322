/*
 * Fills live-stream banner rows from BaseBannerInfo items, showing an image, small icon, title,
 * description, valid time and like count. It reports an exposure event each time a row is bound
 * and a click event when a row is tapped. Each row's holder sits in the row's tag and also keeps
 * the bound item, so the whole row is the click target and onClick reads the item back through the
 * tag. The context is used both for inflating and, cast to NamedItem, as the reporting page, so it
 * must implement NamedItem.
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

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

/**
 * 看直播 适配器
 */
public class LiveBannerAdapter extends AsyncListAdapter<BaseBannerInfo> implements View.OnClickListener {

    private Context context;

    public LiveBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ga, null);
            hodler = new ViewHodler(convertView);
            convertView.setTag(hodler);
            // The listener is set once per inflated row. Recycled rows keep it because the item
            // travels in the holder, not in the listener.
            convertView.setOnClickListener(this);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        BaseBannerInfo bannerInfo = getItem(position);
        if (hodler != null && bannerInfo != null) {
            hodler.bannerIcon.loadImage(bannerInfo.bannerIcon);
            hodler.bannerTitle.setText(bannerInfo.bannerTitle);
            hodler.bannerdesc.setText(bannerInfo.bannerContent);
            hodler.bannerTime.setText(bannerInfo.bannerValidTime);
            hodler.bannerSmallIcon.loadImage(bannerInfo.bannerSmallIcon);
            // onClick reads the item from here. A reused row gets its new item on each bind.
            hodler.bannerInfo = bannerInfo;
            hodler.bannerLikeNum.setText(bannerInfo.bannerLikedNum);
            // Exposure is reported on every bind, so a row scrolled off and back on, or rebound by
            // a second getView call, is reported again.
            AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "stream_video_exposure"
                    , AccessReportManager.PropertiesBuilder.create()
                            .addLong("tv_id", hodler.bannerInfo.tvId)
                            .addString("program_id", hodler.bannerInfo.programId)
                            .build());
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Rows inflated here always carry their holder as tag, so this check only guards the cast.
        if (view.getTag() != null) {
            ViewHodler hodler = (ViewHodler) view.getTag();
            // Null until the row has been bound with a non-null item. Until then the tap is
            // ignored.
            if (hodler.bannerInfo != null) {
                JumpManager.getInstance().jump(context, hodler.bannerInfo.bannerSchema);
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "stream_video_click"
                        , AccessReportManager.PropertiesBuilder.create()
                                .addLong("tv_id", hodler.bannerInfo.tvId)
                                .addString("program_id", hodler.bannerInfo.programId)
                                .build());
            }
        }
    }

    public static class ViewHodler {
        //Banner 标题
        @Bind(R.id.xl)
        public TextView bannerTitle;
        //Banner 内容
        @Bind(R.id.xr)
        public TextView bannerdesc;
        //Banner 时间
        @Bind(R.id.yd)
        public TextView bannerTime;
        //Banner 点赞数
        @Bind(R.id.ye)
        public TextView bannerLikeNum;

        /**
         * Not a view: set in getView and read in onClick, and not touched by the binder.
         */
        public BaseBannerInfo bannerInfo;

        @Bind(R.id.xq)
        public GameBibleAsyncImageView bannerIcon;

        @Bind(R.id.yb)
        public GameBibleAsyncImageView bannerSmallIcon;

        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
