/*
 * Renders UserInfoSuggestItem rows, each with an avatar, a nickname with the search keyword
 * coloured, and a post count. Tapping a row opens the personal center for that row's uid and sends
 * a report event. Controllers call setKeyword before requesting, so later getView calls highlight
 * the current keyword. The context is held weakly and is needed for inflating rows and reading the
 * highlight colour.
 */
package com.tencent.gamebible.search.modules.resultuser;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.UserInfoSuggestItem;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import java.lang.ref.WeakReference;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;
import unnamed.SearchManager;

public class UserListAdapter extends AsyncListAdapter<UserInfoSuggestItem> {

    /**
     * Held through a WeakReference, so the adapter does not by itself keep the context reachable.
     */
    private WeakReference<Context> contextRef;

    private String keyword;

    public UserListAdapter(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final UserInfoSuggestItem item = getItem(position);
        final UserViewHolder holder;
        // A recycled row without a tag gets a new holder; otherwise the holder stored in the tag
        // is reused.
        if(convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.n8, null);
            holder = new UserViewHolder(convertView, item.uid);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }
        if (item != null) {
            // userId is reassigned on every bind, so a recycled row opens the user it currently
            // shows.
            holder.userId = item.uid;
            holder.PicNum.setText(String.format("%d条内容",item.post_count));
            if (!TextUtils.isEmpty(item.icon)) {
                holder.face.setAvatarUrl(item.icon);
                holder.face.setVipIconLevel(item.type, 7);
            } else {
                // Clearing the avatar prevents a recycled row from keeping the previous user's
                // picture.
                holder.face.setAvatarUrl(null);
            }

            // Highlight the search keyword inside the nickname
            if(!TextUtils.isEmpty(item.nick) && !TextUtils.isEmpty(keyword)){
                // Only the first, case-sensitive occurrence is highlighted. For nick "abcab" and
                // keyword "ab", loc is 0 and the end index is 2, so only the leading "ab" is
                // coloured.
                int loc = item.nick.indexOf(keyword);
                if(loc != -1){
                    final int vioKeywordEndIndex = loc + keyword.length();
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.nick);
                    int keywordColor = contextRef.get().getResources().getColor(R.color.l);
                    ForegroundColorSpan keywordSpan = new ForegroundColorSpan(keywordColor);
                    // With EXCLUSIVE_INCLUSIVE, text inserted at the span's end would extend the
                    // colour, while text inserted at its start would not.
                    builder.setSpan(keywordSpan,loc,vioKeywordEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.userName.setText(builder);
                } else {
                    // Setting plain text also replaces any highlighted text left on a recycled
                    // row.
                    holder.userName.setText(item.nick);
                }
            } else {
                holder.userName.setText(item.nick);
            }
        }

        return convertView;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static class UserViewHolder {
        @Bind(R.id.ads)
        public ViewGroup container;

        @Bind(R.id.aca)
        public AvatarImageView face;

        @Bind(R.id.adt)
        public TextView userName;

        @Bind(R.id.adu)
        public TextView PicNum;

        public long userId;

        /**
         * Binding fills the annotated view fields and wires the container click to userAction.
         */
        public UserViewHolder(View view, long userId) {
            ButterKnife.bind(this, view);
            this.userId = userId;
        }

        @OnClick(R.id.ads)
        void userAction(View v) {
            // userId is read at click time, so it reflects the item most recently bound to this
            // row.
            PersonalCenterActivity.start(ComponentContext.getContext(), userId);
            NamedItem listener = SearchManager.getInstance().getListener();
            // The report is sent with the shared search listener and the user's id as account_id.
            AccessReportManager.getBeaconReporter().reportPageEventProps(listener, "search_result_person",AccessReportManager.PropertiesBuilder.create()
                    .addString("account_id", String.valueOf(userId))
                    .build());

        }
    }
}
