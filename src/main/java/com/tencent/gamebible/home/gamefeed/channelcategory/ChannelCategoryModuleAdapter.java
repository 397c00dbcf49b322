/*
 * Turns a game's module entries into tappable tiles and routes each tap by the entry's index.
 * getView picks a fixed icon and title for indices 3 to 6 and 100. For index -1 it loads the image
 * whose URL is kept in title and shows the text kept in iconUrl, the way convertTypeList in
 * ChannelCategoryRequester fills them. Each tile carries its RecordInfo as its tag, so onClick can
 * read it back, open the matching screen using the shared context, gameId and gameInfo, and then
 * report the click.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.home.gamefeed.GameInfo;
import com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance.PunchEntranceListActivity;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jump.JumpManager;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.RecordInfo;

/**
 * Items are RecordInfo entries. The adapter is its own click listener, so every tile shares one
 * handler that tells tiles apart only by their tag.
 */
public class ChannelCategoryModuleAdapter extends AsyncListAdapter<RecordInfo> implements View.OnClickListener {

    private Context context;
    /**
     * Copied from gameInfo in the constructor, so gameInfo must not be null there or construction
     * throws.
     */
    private long gameId;
    private GameInfo gameInfo;

    public ChannelCategoryModuleAdapter(Context context, GameInfo gameInfo) {
        this.context = context;
        this.gameInfo = gameInfo;
        this.gameId = gameInfo.gameId;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call rather than using the passed-in view, so the tag and
        // listener set below always belong to this position's item.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bg, null);

        final RecordInfo info = getItem(position);
        TextView title = (TextView) v.findViewById(R.id.k2);
        GameBibleAsyncImageView icon = (GameBibleAsyncImageView) v.findViewById(R.id.k1);
        icon.setForeground(null);
        View divide = v.findViewById(R.id.jy);
        // A null item leaves the row with its layout defaults and no tag or listener, so it cannot
        // be clicked.
        if (info != null) {
            switch (info.index) {
                // Indices 3 and 4 share one look here and one destination in onClick.
                case 3:
                case 4: {
                    icon.setImageResource(R.drawable.a0q);
                    title.setText("今日打卡");
                    break;
                }
                case 5: {
                    icon.setImageResource(R.drawable.a37);
                    title.setText("视频集锦");
                    break;
                }
                case 6: {
                    icon.setImageResource(R.drawable.zd);
                    title.setText("寻找队友");
                    break;
                }
                case 100: {
                    icon.setImageResource(R.drawable.a0u);
                    title.setText("游戏问答");
                    break;
                }
                // For -1, the banner's icon URL sits in title and its description sits in iconUrl.
                // If either is null, the tile stays blank but is still tagged and clickable.
                case -1:{
                    if (info.title != null && info.iconUrl != null) {
                        icon.loadImage(info.title);
                        title.setText(info.iconUrl);
                    }
                    break;
                }
                default:
                    break;

            }
            // The divider shows only on the second tile of a two-tile set. With three items, for
            // example, it is hidden on all of them.
            if (getCount() == 2 && position == 1) {
                divide.setVisibility(View.VISIBLE);
            } else {
                divide.setVisibility(View.GONE);
            }

            // onClick reads this tag back to find the entry behind the tapped tile.
            v.setTag(info);

            v.setOnClickListener(this);
        }

        return v;
    }


    @Override
    public void onClick(View view) {
        // Ignores any view whose tag is not a RecordInfo, and a null tag fails this check too.
        if (!(view.getTag() instanceof RecordInfo)) return;
        RecordInfo info = (RecordInfo) view.getTag();
        if (context == null || info == null) return;
        switch (info.index) {
            case 3:
            case 4: {
                PunchEntranceListActivity.start(context, gameId, gameInfo == null ? "" : gameInfo.gameName);
                break;
            }
            case 5:
            case 6: {
                // A positive timestamp holds the server's jumpId for one channel, which is opened
                // directly. Zero or less falls back to the list of all channels of this index, so
                // index 5 with timestamp 0 opens ChannelListByCategoryActivity for type 5.
                if (info.timestamp > 0) {
                    ChannelHomeActivity.startChannel(context,info.timestamp);
                } else {
                    ChannelListByCategoryActivity.start(context, gameId, info.index);
                }
                break;
            }
            case 100: {
                if (info.subtitle != null) {
                    // For index 100, subtitle holds the schemaUrl from the reply's bannerList, and
                    // gameInfo is passed along with it.
                    JumpManager.getInstance().jump(context, info.subtitle, gameInfo);
                }
                break;
            }
            case -1:{
                // Requires all three fields, which matches the complete banner entry built by
                // convertTypeList.
                if (info.title != null && info.iconUrl != null && info.subtitle != null) {
                    JumpManager.getInstance().jump(context, info.subtitle);
                }
                break;
            }
            default:
                break;
        }
        // Reports even when the branch above opened nothing, for example an index -1 entry whose
        // subtitle is null.
        reportModuleClick(info.index);
    }
    /**
     * Sends a page event only when context is a CommonControlActivity. Index 100 and any unlisted
     * index send nothing.
     */
    private void reportModuleClick(int infoIndex) {
        if(context instanceof CommonControlActivity){
            switch(infoIndex){
                case 3:
                case 4:
                    AccessReportManager.getBeaconReporter().reportPageEvent((CommonControlActivity)context, "punch_module_click");
                    break;
                case 5:
                    AccessReportManager.getBeaconReporter().reportPageEvent((CommonControlActivity)context, "video_module_click");
                    break;
                case 6:
                    AccessReportManager.getBeaconReporter().reportPageEvent((CommonControlActivity)context, "friend_module_click");
                    break;
                case -1:
                    AccessReportManager.getBeaconReporter().reportPageEvent((CommonControlActivity)context, "op_module_click");
                    break;
            }
        }
    }
}
