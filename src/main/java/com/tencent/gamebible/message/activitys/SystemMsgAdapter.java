/*
 * Renders system messages into list rows. getView inflates a row and its ButterKnife holder only
 * when the recycled view has no holder, then resets the visual settings for each item, because
 * rows are reused: publish time, click target, title, text, and either a large-picture layout or
 * an avatar layout. The context and host are held as weak references, which the click listeners it
 * creates read at tap time. isOneRetry feeds the avatar listener's sender filter.
 */
package com.tencent.gamebible.message.activitys;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.text.RichCellTextView;

import java.lang.ref.WeakReference;

import unnamed.AsyncListAdapter;
import unnamed.MaxRetryConfig;
import unnamed.NamedItem;
import unnamed.TimeFormatUtils;

public class SystemMsgAdapter extends AsyncListAdapter<MsgInfo> {
    /**
     * Held weakly so the adapter does not keep the activity alive, and the listeners check it
     * before use.
     */
    WeakReference<Context> contextRef;
    WeakReference<NamedItem> hostRef;

    public SystemMsgAdapter(Context context, NamedItem host) {
        contextRef = new WeakReference<>(context);
        hostRef = new WeakReference<>(host);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MsgInfo item = getItem(position);

        // A recycled view without a tag has no holder, so it is treated as new and inflated again.
        boolean created = convertView == null || convertView.getTag() == null;
        if (created) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.kp, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();


        if (viewHolder != null && item != null) {
            // The long literal makes the product long even if timestamp is an int: 3,000,000 ×
            // 1000 would exceed the int maximum of 2,147,483,647.
            viewHolder.publishTime.setText(TimeFormatUtils.formatTimeAgo(item.timestamp * 1000L));
            if(item.content != null){
                // Both branches set clickability and the more-text visibility, because a reused
                // row may still carry the values of an earlier item.
                if (TextUtils.isEmpty(item.content.jumpUrl)) {
                    viewHolder.container.setClickable(false);
                    viewHolder.moreMsgText.setVisibility(View.GONE);
                } else {
                    viewHolder.moreMsgText.setVisibility(View.VISIBLE);
                    viewHolder.container.setClickable(true);
                    viewHolder.container.setOnClickListener(new ItemClickListener(this, item));
                }

                if (!TextUtils.isEmpty(item.content.text)) {
                    viewHolder.msgContent.setRichTextWithColor(item.content.text, 0);
                } else {
                    viewHolder.msgContent.setRichTextWithColor("", 0);
                }

                if (!TextUtils.isEmpty(item.content.title)) {
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                    viewHolder.titleView.setRichTextWithColor(item.content.title, 0);
                } else {
                    viewHolder.titleView.setVisibility(View.GONE);
                }

                // A picture is shown only when the first entry has a non-empty URL, and any later
                // entries are ignored.
                if(item.content.pictures != null && item.content.pictures.size() > 0 && !TextUtils.isEmpty(item.content.pictures.get(0).pic_url)){
                    viewHolder.img.setVisibility(View.VISIBLE);
                    viewHolder.img.loadImage(item.content.pictures.get(0).pic_url);

                    viewHolder.face.setVisibility(View.GONE);
                    viewHolder.contentContainer.setBackgroundResource(R.drawable.gm);
                    // Runs after the jump-URL check above, so with a picture the more text stays
                    // hidden even when a jump URL exists.
                    viewHolder.moreMsgText.setVisibility(View.GONE);

                    // 如果有大图，则更换字体颜色
                    viewHolder.msgContent.setTextColor(contextRef.get().getResources().getColor(R.color.v));

                    // Converts 11 dp to pixels for the current screen. The else branch sets the
                    // padding back to zero for reused rows.
                    int padding= DisplayUtils.dpToPx(contextRef.get(), 11.0F);
                    viewHolder.titleView.setPadding(padding, 0, padding, 0);
                    viewHolder.msgContent.setPadding(padding, 0, padding, 0);

                } else{
                    viewHolder.contentContainer.setBackgroundResource(R.drawable.mq);
                    viewHolder.img.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.senderIcon)) {
                        viewHolder.face.setVisibility(View.VISIBLE);
                        viewHolder.face.loadImage(item.senderIcon);
                    } else {
                        viewHolder.face.setVisibility(View.GONE);
                    }
                    viewHolder.msgContent.setTextColor(contextRef.get().getResources().getColor(R.color.n));

                    viewHolder.titleView.setPadding(0,0,0,0);
                    viewHolder.msgContent.setPadding(0, 0, 0,0);
                }

                // Attached even when the avatar is hidden, because the listener itself decides
                // whether to open the personal center.
                viewHolder.face.setOnClickListener(new AvatarClickListener(this, item) );
            }
        }
        return convertView;
    }

    /**
     * True only when the configured retry count is exactly 1; any other count, including 0, gives
     * false.
     */
    public boolean isOneRetry() {
        boolean result = false;
        int count = MaxRetryConfig.getInstance().getRetryCount();
        switch (count) {
            case 1 :
                result = true;
                break;
        }
        return result;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binder, whose
     * ids must match the ones here.
     */
    public static class ViewHolder {

        @Bind(R.id.po)
        public ViewGroup container;

        @Bind(R.id.a6l)
        public AvatarImageView face;

        @Bind(R.id.a6k)
        public TextView publishTime;

        @Bind(R.id.a6m)
        public ViewGroup contentContainer;

        @Bind(R.id.a6n)
        public RichCellTextView titleView;

        @Bind(R.id.a6p)
        public RichCellTextView msgContent;

        @Bind(R.id.a6q)
        public TextView moreMsgText;

        @Bind(R.id.a6o)
        public GameBibleAsyncImageView img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
