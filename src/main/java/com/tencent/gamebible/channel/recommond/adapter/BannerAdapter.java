/*
 * Shows one banner row. getView inflates R.layout.pj, keeps its child views in adapter fields, and
 * bindBanner fills them from the item at that position. The banner image and the avatar both send
 * clicks to this adapter's onClick. onClick tells them apart by view id and reads its target from
 * the tag that bindBanner set. Tapping the image jumps to the banner schema and, when the context
 * is a NamedItem, reports the click. Tapping the avatar opens that user's personal center.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.recommond.data.BaseBannerInfo;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

/**
 * 顶部Banner
 */
public class BannerAdapter extends AsyncListAdapter<BaseBannerInfo> implements View.OnClickListener {
    private Context context;
    private LinearLayout bannerLayout;
    private AsyncImageView bannerIcon;
    private AvatarImageView avatarView;
    private TextView nameTxt;
    private TextView titleTxt;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 1; // 只展示一条
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Child views are looked up only when a row is inflated, and they are kept in adapter
        // fields rather than in a holder. A passed-in convertView is bound through those same
        // fields, which lines up because getCount keeps a single row.
        if (view == null) {
            view = View.inflate(context, R.layout.pj, null);
            bannerLayout = (LinearLayout) view.findViewById(R.id.v2);
            bannerIcon = (AsyncImageView) view.findViewById(R.id.aj9);
            avatarView = (AvatarImageView) view.findViewById(R.id.oq);
            nameTxt = (TextView) view.findViewById(R.id.j2);
            titleTxt = (TextView) view.findViewById(R.id.xl);
        }

        BaseBannerInfo info = getItem(position);
        bindBanner(info);

        return view;
    }

    private void bindBanner(BaseBannerInfo info) {
        // A null item collapses the banner layout and the title with GONE, while the avatar and
        // name keep whatever visibility they last had.
        if (info != null) {
            bannerLayout.setVisibility(View.VISIBLE);
            bannerIcon.loadImage(info.bannerIcon);
            bannerIcon.setOnClickListener(this);
            // onClick casts this schema tag back to String and hands it to JumpManager.
            bannerIcon.setTag(info.bannerSchema);

            if (!TextUtils.isEmpty(info.bannerTitle)) {
                titleTxt.setText(info.bannerTitle);
                titleTxt.setVisibility(View.VISIBLE);
            } else {
                // An empty or null title uses INVISIBLE rather than GONE, so the title still takes
                // up its space in the layout.
                titleTxt.setVisibility(View.INVISIBLE);
            }

            if (info.userInfo != null) {
                avatarView.loadImage(info.userInfo.face);
                avatarView.setVipIconLevel(info.userInfo.authenType, 7);
                avatarView.setOnClickListener(this);
                // onClick casts this tag to Long before opening the personal center with it.
                avatarView.setTag(info.userInfo.uid);
                nameTxt.setText(info.userInfo.userName);
                avatarView.setVisibility(View.VISIBLE);
                nameTxt.setVisibility(View.VISIBLE);
            } else {
                avatarView.setVisibility(View.INVISIBLE);
                nameTxt.setVisibility(View.INVISIBLE);
            }
        } else {
            bannerLayout.setVisibility(View.GONE);
            titleTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aj9: {
                Object object = v.getTag();
                if (object != null) {
                    String url = (String) object;

                    JumpManager.getInstance().jump(context, url);
                    // Reporting needs a NamedItem page, so a click from any other context still
                    // jumps but is not reported. The user id is sent as a string.
                    if (context instanceof NamedItem) {
                        AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) context, "discover_top_banner_click", AccessReportManager.PropertiesBuilder.create()
                                .addString("scheme_url", url)
                                .addString("account_id", LoginManager.getInstance().getCurrentUserId() + "").build());
                    }
                }
            }
            break;
            case R.id.oq: {
                Object object = v.getTag();
                if (object != null) {
                    Long userId = (Long) object;
                    PersonalCenterActivity.start(context, userId);
                }
            }
            break;
        }
    }

}
