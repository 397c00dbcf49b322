/*
 * List adapter for a user's game files: getView builds or reuses a row, fills its background,
 * signature, game name, owner avatar and name, and up to three tag lines, then attaches the row
 * and filter click listeners. Tags are the first three of the file's vt_tag, and each tag line is
 * a bold group name followed by its input or its joined tag names. The filter button is shown only
 * when userId is the logged-in user. The activity is held weakly and reaches the click listeners
 * through getActivity.
 */
package com.tencent.gamebible.personalcenter.label;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TTagItem;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncListAdapter;

public class MyGameFileAdapter extends AsyncListAdapter<MyGameFileInfo> {

    /**
     * Weak so the adapter does not keep the activity reachable; always read through getActivity.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Profile owner; compared with the logged-in user to choose filter button visibility and the
     * report type.
     */
    long userId = 0;
    private int loadedCount = 0;
    /**
     * One listener for all rows; it reads each row's info from the view tag.
     */
    private View.OnClickListener gameDetailClickListener = new GameDetailClickListener(this);

    public MyGameFileAdapter(Activity activity, long userId) {
        activityRef = new WeakReference<Activity>(activity);
        this.userId = userId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views looked up once, with the holder stored under
        // tag key 1; a recycled row gets its holder back from that key.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fj, null);
            holder = new ViewHolder();
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.fu);
            holder.nameView = (TextView) convertView.findViewById(R.id.fv);
            holder.signView = (TextView) convertView.findViewById(R.id.fw);

            holder.bgView = (ImageView) convertView.findViewById(R.id.fr);
            holder.bgImageView = (GameBibleAsyncImageView) convertView.findViewById(R.id.fs);
            holder.listView = (ListView) convertView.findViewById(R.id.fy);
            holder.moreButton = (ImageView) convertView.findViewById(R.id.fz);

            holder.gameNameView = (TextView) convertView.findViewById(R.id.ft);
            holder.tagView1 = (TextView) convertView.findViewById(R.id.wh);
            holder.tagView2 = (TextView) convertView.findViewById(R.id.wi);
            holder.tagView3 = (TextView) convertView.findViewById(R.id.wj);

            ViewTagUtils.setTag(convertView, 1, holder);
        } else {
            holder = (MyGameFileAdapter.ViewHolder) ViewTagUtils.getTag(convertView, 1);
        }

        MyGameFileInfo info = getItem(position);

        //设置背景
        if (info != null && info.tMyGameInfo != null && info.tMyGameInfo.game_file != null) {
            // Runs only when game_file is present; otherwise these views are left untouched.
            String sign = info.tMyGameInfo.game_file.sign;
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setCornerRadius(DisplayUtils.dpToPx(8.0F));
            // Same 8dp rounded fill as GameFileListAdapter, coloured from bg_color with R.color.l
            // as the second argument to parseColor.
            bgDrawable.setColor(InputMethodUtils.parseColor(info.tMyGameInfo.bg_color, R.color.l));

            RoundingConfig roundingConfig = new RoundingConfig();
            roundingConfig.setRadius(DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F));
            holder.bgImageView.setRoundingConfig(roundingConfig);

            holder.bgImageView.setImageUrl(info.tMyGameInfo.bg_url);
            holder.bgView.setImageDrawable(bgDrawable);
            // A null or empty sign hides signView instead of showing blank text.
            if (!TextUtils.isEmpty(sign)) {
                holder.signView.setText(sign);
                holder.signView.setVisibility(View.VISIBLE);
            } else {
                holder.signView.setVisibility(View.GONE);
            }

            holder.gameNameView.setText(info.tMyGameInfo.game_name);
        }

        // Owner and tags need userInfo, checked separately from the background block.
        if (info != null && info.tMyGameInfo != null && info.userInfo != null) {
            holder.avatar.setAvatarUrl(info.userInfo.face);
            holder.avatar.setPressedStateOverlay(null);
            holder.nameView.setText(info.userInfo.user_name);

            // getDisplayTags returns at most three tags, so these branches cover every count; e.g.
            // two tags fill tagView1 and tagView2 and hide tagView3.
            List<TGameTagConfig> tags = getDisplayTags(info);
            int size = tags.size();
            if (size == 0) {
                holder.tagView1.setVisibility(View.GONE);
                holder.tagView2.setVisibility(View.GONE);
                holder.tagView3.setVisibility(View.GONE);
            } else if (size == 1) {
                holder.tagView1.setText(buildTagText(tags.get(0)));
                holder.tagView1.setVisibility(View.VISIBLE);

                holder.tagView2.setVisibility(View.GONE);
                holder.tagView3.setVisibility(View.GONE);
            } else if (size == 2) {
                holder.tagView1.setText(buildTagText(tags.get(0)));
                holder.tagView2.setText(buildTagText(tags.get(1)));

                holder.tagView1.setVisibility(View.VISIBLE);
                holder.tagView2.setVisibility(View.VISIBLE);
                holder.tagView3.setVisibility(View.GONE);
            } else if (size == 3) {
                holder.tagView1.setText(buildTagText(tags.get(0)));
                holder.tagView2.setText(buildTagText(tags.get(1)));
                holder.tagView3.setText(buildTagText(tags.get(2)));

                holder.tagView1.setVisibility(View.VISIBLE);
                holder.tagView2.setVisibility(View.VISIBLE);
                holder.tagView3.setVisibility(View.VISIBLE);
            }
        }

        // item整体的点击跳转
        convertView.setOnClickListener(new GameFileItemClickListener(this, position));
        // 筛选跳转按钮
        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            // The listener is attached only for the owner, whose button is visible; on other
            // users' rows the button is hidden.
            holder.moreButton.setOnClickListener(new FilterClickListener(this, info));

            holder.moreButton.setVisibility(View.VISIBLE);
        } else {
            holder.moreButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Copies tags from vt_tag in order, at most three: with five tags it takes indices 0 to 2,
     * with two it takes both; a missing game_file or vt_tag yields an empty list, never null.
     */
    private List<TGameTagConfig> getDisplayTags(final MyGameFileInfo info) {
        List<TGameTagConfig> displays = new ArrayList<TGameTagConfig>();
        if (info != null && info.tMyGameInfo != null && info.tMyGameInfo.game_file != null) {
            List<TGameTagConfig> tags = info.tMyGameInfo.game_file.vt_tag;
            if (tags != null) {
                // Four or more are cut to the first three; shorter lists, three included, are
                // copied whole.
                if (tags.size() >= 4) {
                    for (int i = 0; i < 3; i++) {
                        TGameTagConfig tGameTagConfig = tags.get(i);
                        displays.add(tGameTagConfig);
                    }
                } else {
                    for (int i = 0; i < tags.size(); i++) {
                        TGameTagConfig tGameTagConfig = tags.get(i);
                        displays.add(tGameTagConfig);
                    }
                }
            }
        }
        return displays;
    }

    /**
     * Builds "group_name: " plus either the free input or the tag names joined by "、", bolding the
     * group name and colon; e.g. group "Rank" with tags A and B gives "Rank: A、B" with "Rank:"
     * bold. A null config returns null.
     */
    private SpannableString buildTagText(TGameTagConfig tagConfig) {
        if (tagConfig == null) {
            return null;
        }
        String text = tagConfig.group_name + ": ";
        // A non-empty input takes precedence over vt_value.
        if (!TextUtils.isEmpty(tagConfig.input)) {
            text += tagConfig.input;
        } else if (tagConfig != null) {
            if (tagConfig.vt_value != null && !tagConfig.vt_value.isEmpty()) {
                for (TTagItem tTagItem : tagConfig.vt_value) {
                    String render = tTagItem.tag_name + "、";
                    text += render;
                }
                // Each name adds a trailing separator, so the last one is cut off; e.g. "Mode: X、"
                // becomes "Mode: X".
                if (text.contains("、")) {
                    int index = text.lastIndexOf("、");
                    text = text.substring(0, index);
                }
            }
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString ss = new SpannableString(text);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // The span ends at group_name length plus one, covering the colon but not the following
        // space.
        ss.setSpan(span, 0, tagConfig.group_name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    final Activity getActivity() {
        // Null when no reference is held or it has been cleared.
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Child views of one row, cached under tag key 1 so findViewById runs only when a row is first
     * inflated.
     */
    static class ViewHolder {
        AvatarImageView avatar;
        TextView nameView;
        TextView signView;

        ImageView bgView;
        GameBibleAsyncImageView bgImageView;
        ListView listView;
        ImageView moreButton;
        TextView gameNameView;
        TextView tagView1;
        TextView tagView2;
        TextView tagView3;

    }

}
