/*
 * A list adapter for SimpleGameInfo rows with a title, an icon and a divider, used by the game
 * sections and the search screen. Each row view has two tags: slot 2 holds its ViewHolder, and
 * slot 1 holds the game currently shown. Taps go to a SimpleGameClickListener built with this
 * adapter. Setting a search keyword redraws the rows and colors the first match in each title.
 */
package com.tencent.gamebible.channel.creation.games;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.creation.SimpleGameInfo;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import unnamed.AsyncListAdapter;
import unnamed.ViewBinder2;

public class SimpleGameAdapter extends AsyncListAdapter<SimpleGameInfo> {
    public GameSelectListener listener;

    public SimpleGameAdapter(GameSelectListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        @Bind(R.id.a1j)
        GameBibleAsyncImageView gameIcon;
        @Bind(R.id.a1k)
        TextView gameTitle;
        @Bind(R.id.jy)
        View divider;
    }

    private String searchKeyword;

    /**
     * Redraws the rows at once so the highlighting follows the new keyword. A null or empty
     * keyword turns highlighting off.
     */
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.i0, null);
            viewHolder = new ViewHolder();
            ViewBinder2.bind(viewHolder, convertView);
            ViewTagUtils.setTag(convertView, 2, viewHolder);
            convertView.setOnClickListener(new SimpleGameClickListener(this));
        } else {
            viewHolder = (ViewHolder) ViewTagUtils.getTag(convertView, 2);
        }

        SimpleGameInfo game = getItem(position);
        // Set on every bind, not only when the row is inflated, so a recycled row's tag always
        // matches its current item.
        ViewTagUtils.setTag(convertView, 1, game);
        // A null or empty name hides the title. The other branch sets VISIBLE again because a
        // recycled row may have been hidden before.
        if (TextUtils.isEmpty(game.gameName)) {
            viewHolder.gameTitle.setVisibility(View.GONE);
        } else {
            viewHolder.gameTitle.setVisibility(View.VISIBLE);
            highlightMatch(viewHolder.gameTitle, game.gameName);
        }

        viewHolder.gameIcon.getAsyncOptions().setClipSize(200, 200);
        viewHolder.gameIcon.setAsyncImage(game.gameIconUrl);

        // Only the last row drops its divider; with 3 items, only position 2 hides it. Recycled
        // rows get VISIBLE back.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Colors only the first occurrence, found case-sensitively by indexOf. For example, keyword
     * "ar" in "Garden" is found at 1, so the span covers indices 1 to 3, exclusive of 3. With no
     * match or no keyword, the text is set plain.
     */
    private void highlightMatch(TextView gameTitle, String targetText) {
        String keyword = searchKeyword;
        if (TextUtils.isEmpty(keyword)) {
            gameTitle.setText(targetText);
        } else {
            int matchPos = targetText.indexOf(keyword);
            if (matchPos != -1) {
                SpannableString spannableTitle = new SpannableString(targetText);
                int spanColor = ComponentContext.getContext().getResources().getColor(R.color.l);
                spannableTitle.setSpan(new ForegroundColorSpan(spanColor),
                        matchPos, matchPos + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                gameTitle.setText(spannableTitle);
            } else {
                gameTitle.setText(targetText);
            }
        }
    }
}
