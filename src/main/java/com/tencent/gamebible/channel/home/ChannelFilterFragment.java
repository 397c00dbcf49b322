/*
 * Shows the tags chosen in the channel's tag filter picker and turns them into feed filters. A
 * button opens the picker. Its result comes back in onActivityResult, is kept in selectedTags,
 * drawn as at most three tag chips in tagContainer, and handed to the FilterListener along with
 * whether any chip was shown. buildFilterItems converts such a selection into ChannelFeedFilter
 * entries. onCreate2 must run before a result arrives, because it creates the container and the
 * placeholder.
 */
package com.tencent.gamebible.channel.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TTagItem;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.RefreshableViewController;

/**
 * 组标签筛选
 */
class ChannelFilterFragment extends RefreshableViewController {
    static final String TAG = ChannelFilterFragment.class.getSimpleName();
    /**
     * FilterButtonClickListener reads the game and channel ids from here.
     */
    ChannelInfo channelInfo;

    private ViewGroup tagContainer;

    /**
     * The current selection. FilterButtonClickListener passes it to the picker so the picker
     * reopens with the earlier choice.
     */
    ChannelGameTagInfo selectedTags;

    private FilterListener filterListener;
    private View emptyView;

    ChannelFilterFragment(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        inflateView(R.layout.os);

        // Placeholder put into tagContainer when a selection yields no chip.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.oy, null);

        findView(R.id.ai7).setOnClickListener(new FilterButtonClickListener(this));

        tagContainer = (ViewGroup) findView(R.id.ai6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data for request code 819 is applied and reported. That is
        // the code FilterButtonClickListener starts the picker with.
        ConditionalLog.debug(TAG, "onActivityResult:" + requestCode + ", data:" + data);
        // 819：标签筛选页的请求码
        if (requestCode == 819 && resultCode == Activity.RESULT_OK && data != null) {
            applyFilter((ChannelGameTagInfo)data.getParcelableExtra("CHANNEL_SELECTE_GAME_TAG"));

            FeedReporter.reportContextEvent(getActivity(), "friend_channel_filter_submit", new FeedReporter.ReportParams()
                    .addParam("channel_id", String.valueOf(channelInfo.channelId))
                    .addParam("account", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                    .getParams());
        }
    }
    /**
     * The listener is called even when no chip is shown, with hasFilter false.
     */
    private void applyFilter(ChannelGameTagInfo gameTagInfo) {
        selectedTags = gameTagInfo;
        boolean hasTags = fillTagViews(gameTagInfo);
        if (filterListener != null) {
            filterListener.onFilterChanged(hasTags, gameTagInfo);
        }
    }

    /**
     * 填充标签
     */
    private boolean fillTagViews(ChannelGameTagInfo gameTagInfo) {
        // With no config or tag list, the container keeps its earlier views and false is returned.
        if (gameTagInfo != null && gameTagInfo.config != null && gameTagInfo.config.vt_tag != null) {
            ArrayList<TGameTagConfig> tagConfigs = gameTagInfo.config.vt_tag;
            tagContainer.removeAllViews();

            String tagString;
            final int CHILD_TOTAL = 3;
            int childCount = 0;//只显示三个子标签子项
            // The loop ends once three groups have produced a chip. Groups with nothing selected
            // do not count toward the three.
            for (int i = 0; i < tagConfigs.size() & childCount < CHILD_TOTAL; i++) {
                TGameTagConfig config = tagConfigs.get(i);
                switch (config.group_type) {
                    case 0:
                    case 1: {// 选项类标签组
                        ArrayList<TTagItem> valueItems = config.vt_value;
                        // Each selected name is followed by a space. For example, group Rank with
                        // A and B selected gives "Rank:A B " with a trailing space.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int j = 0; j < valueItems.size(); j++) {
                            TTagItem valueItem = valueItems.get(j);
                            if (valueItem.is_select) {
                                stringBuilder.append(valueItem.tag_name).append(" ");
                            }
                        }
                        if (stringBuilder.length() != 0) {//不为空时才显示
                            tagString = config.group_name + ":" + stringBuilder;
                            childCount++;
                        } else {
                            tagString = null;
                        }
                        break;
                    }
                    case 2:
                    case 3: {// 输入类标签组
                        // Input groups show the typed text after the group name.
                        if (!TextUtils.isEmpty(config.input)) {
                            tagString = config.group_name + ":" + config.input;
                            childCount++;
                        } else {
                            tagString = null;
                        }
                    }
                    break;
                    default:
                        tagString = null;
                        break;
                }
                if (!TextUtils.isEmpty(tagString)) {
                    TextView tagView = createTagView(getActivity());
                    tagView.setText(tagString);
                    tagContainer.addView(tagView);
                }
            }
            // The container was cleared above, so when nothing is shown the placeholder is its
            // only child.
            if (childCount == 0) {
                tagContainer.addView(emptyView);//取消筛选后显示未选中状态
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one chip: 12sp centred text, 6dp side padding, 25dp tall, at most 120dp wide on a
     * single ellipsized line, with a 10dp right margin in LinearLayout params.
     */
    private static  TextView createTagView(Context context) {
        TextView tagView = new TextView(context);

        tagView.setTextColor(context.getResources().getColor(R.color.p));
        tagView.setGravity(Gravity.CENTER);

        int tagHPadding = DisplayUtils.dpToPx(context, 6.0F);
        tagView.setPadding(tagHPadding, 0, tagHPadding, 0);

        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagView.setBackgroundResource(R.drawable.dm);

        tagView.setMaxWidth(DisplayUtils.dpToPx(context, 120.0F));
        tagView.setSingleLine(true);
        tagView.setEllipsize(TextUtils.TruncateAt.END);

        int tagHeight = DisplayUtils.dpToPx(context, 25.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tagHeight);
        lp.rightMargin = DisplayUtils.dpToPx(context, 10.0F);
        tagView.setLayoutParams(lp);

        return  tagView;
    }

    /**
     * 把游戏标签滤镜转为频道Feed过滤参数
     */
    static List<ChannelFeedsModel.ChannelFeedFilter> buildFilterItems(ChannelGameTagInfo channelGameTagInfo) {
        // Returns null when there are no groups. Otherwise it returns a list, which is empty if no
        // group has a selection. Each entry holds the group id plus either the selected tag ids
        // (types 0 and 1) or the input text (types 2 and 3). Other types and empty groups are
        // skipped.
        List<ChannelFeedsModel.ChannelFeedFilter> filterItems = null;
        if (channelGameTagInfo != null && channelGameTagInfo.config != null && channelGameTagInfo.config.vt_tag != null && channelGameTagInfo.config.vt_tag.size() != 0) {
            ArrayList<TGameTagConfig> groups = channelGameTagInfo.config.vt_tag;
            filterItems = new ArrayList<ChannelFeedsModel.ChannelFeedFilter>();
            for (int i = 0; i < groups.size(); i++) {
                TGameTagConfig groupItem = groups.get(i);
                ChannelFeedsModel.ChannelFeedFilter channelFeedFilter = new ChannelFeedsModel.ChannelFeedFilter();
                channelFeedFilter.groupId = groupItem.group_id;
                ArrayList<Integer> tagIds = new ArrayList<Integer>();
                switch (groupItem.group_type) {
                    case 0:
                    case 1: {// 选项类标签组
                        ArrayList<TTagItem> valueItems = groupItem.vt_value;
                        for (int j = 0; j < valueItems.size(); j++) {
                            TTagItem valueItem = valueItems.get(j);
                            if (valueItem.is_select) {
                                tagIds.add(valueItem.tag_id);
                            }
                        }
                        if (tagIds.size() > 0) {
                            channelFeedFilter.vtTagIds = tagIds;
                            filterItems.add(channelFeedFilter);
                        }
                        break;
                    }
                    case 2:
                    case 3: {// 输入类标签组
                        if (!TextUtils.isEmpty(groupItem.input)) {//不为空时才加入
                            channelFeedFilter.input = groupItem.input;
                            filterItems.add(channelFeedFilter);
                        }
                        break;
                    }
                    default:
                }
            }
        }
        return filterItems;
    }

    public void setListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * hasFilter is true only when at least one chip was drawn.
     */
    interface FilterListener {
        void onFilterChanged(boolean hasFilter, ChannelGameTagInfo gameTagInfo);
    }
}
