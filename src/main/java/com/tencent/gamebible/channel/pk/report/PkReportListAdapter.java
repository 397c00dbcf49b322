/*
 * Renders TPindaoPKResultItem rows for the PK report list. getView inflates a row and its holder
 * only when the recycled view has no tag. It then rebinds every visible field from the item: icon,
 * name, result image and up to two task labels. The context and callback are held through weak
 * references and passed into each new holder.
 */
package com.tencent.gamebible.channel.pk.report;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TPindaoPKResultItem;
import com.tencent.gamebible.text.RichCellTextView;

import java.lang.ref.WeakReference;

import unnamed.AsyncListAdapter;
import unnamed.AtTextHelper;
import unnamed.NamedItem;
import unnamed.ResourceHelper;

public class PkReportListAdapter extends AsyncListAdapter<TPindaoPKResultItem> {

    /**
     * Weakly held so the adapter does not keep the context alive; get() can return null once it
     * has been collected.
     */
    private WeakReference<Context> contextRef;

    private WeakReference<NamedItem> callbackRef;

    public PkReportListAdapter(Context c, NamedItem namedItem) {
        contextRef = new WeakReference<Context>(c);
        callbackRef = new WeakReference<NamedItem>(namedItem);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TPindaoPKResultItem pkReportItem = getItem(position);
        // A recycled view without a tag is treated as unusable and replaced, so the cast to
        // PkViewHolder below always finds a holder.
        boolean createConvertView = convertView == null
                || convertView.getTag() == null;
        if (createConvertView) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.le, null);
            // The channel id is captured when the holder is created and updated on every bind, and
            // is what a row click opens.
            convertView.setTag(new PkViewHolder(convertView, contextRef.get(), callbackRef.get(), pkReportItem.pindao_id));
        }

        PkViewHolder holder = (PkViewHolder) convertView.getTag();

        if (holder != null && pkReportItem != null) {
            holder.pindaoId = pkReportItem.pindao_id;
            // Both branches call loadImage, so a recycled row never keeps the previous item's
            // icon; an empty or null icon passes null.
            if (!TextUtils.isEmpty(pkReportItem.pindao_icon)) {
                holder.pkGameLogo.loadImage(pkReportItem.pindao_icon);
            } else {
                holder.pkGameLogo.loadImage(null);
            }
            // INVISIBLE rather than GONE keeps the title's space, so rows stay the same height
            // when the name is empty.
            if (!TextUtils.isEmpty(pkReportItem.pindao_name)) {
                holder.pkGameTitle.setVisibility(View.VISIBLE);
                holder.pkGameTitle.setRichTextWithColor(AtTextHelper.replaceAtTags(pkReportItem.pindao_name), 0);
            } else {
                holder.pkGameTitle.setVisibility(View.INVISIBLE);
            }
            // true shows drawable a0_ and false shows a06. Setting it on every bind overwrites the
            // image left by a recycled row.
            if (pkReportItem.pk_result) {
                holder.pkGameResultImg.setImageDrawable(ResourceHelper.getDrawable(contextRef.get(), R.drawable.a0_));
            } else {
                holder.pkGameResultImg.setImageDrawable(ResourceHelper.getDrawable(contextRef.get(), R.drawable.a06));
            }
            // Example: task_list [2] shows "发表任务" in slot one and hides slot two. [0, 1] fills
            // both slots. A null or empty list hides both. Entries past the second are never
            // shown.
            if (pkReportItem.task_list != null && pkReportItem.task_list.size() > 0) {
                setTaskText(holder.pkGameTaskOne, pkReportItem.task_list.get(0));
                if (pkReportItem.task_list.size() > 1){
                    setTaskText(holder.pkGameTaskTwo, pkReportItem.task_list.get(1));
                } else {
                    holder.pkGameTaskTwo.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.pkGameTaskOne.setVisibility(View.INVISIBLE);
                holder.pkGameTaskTwo.setVisibility(View.INVISIBLE);

            }

        }
        return convertView;
    }

    /**
     * Maps task type 0, 1 and 2 to the sign-in, invite and post task labels. It first makes the
     * view visible again, because a recycled row may have hidden it. Any other type hides the
     * view.
     */
    private void setTaskText(TextView taskTextView, int type) {
        taskTextView.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:
                taskTextView.setText("签到任务");
                break;
            case 1:
                taskTextView.setText("邀请任务");
                break;
            case 2:
                taskTextView.setText("发表任务");
                break;
            default:
                taskTextView.setVisibility(View.INVISIBLE);
                break;
        }

    }

    /**
     * Holds one row's bound views plus the channel id the row opens. It is stored as the row
     * view's tag and reused across binds.
     */
    public static class PkViewHolder {

        @Bind(R.id.a8x)
        public GameBibleAsyncImageView pkGameLogo;
        @Bind(R.id.a8y)
        public RichCellTextView pkGameTitle;
        @Bind(R.id.a8z)
        public TextView pkGameTaskOne;
        @Bind(R.id.a90)
        public TextView pkGameTaskTwo;
        @Bind(R.id.a91)
        public ImageView pkGameResultImg;
        @Bind(R.id.a8w)
        public LinearLayout reportLayout;

        private Context context;
        private NamedItem callback;
        /**
         * Not final: getView overwrites it on every bind, so a reused holder follows the item it
         * currently shows.
         */
        private long pindaoId;

        public PkViewHolder(View convertView, Context context, NamedItem callback, long pindaoId) {
            ButterKnife.bind(this, convertView);
            this.context = context;
            this.callback = callback;
            this.pindaoId = pindaoId;
        }

        @OnClick(R.id.a8w)
        void onReportLayoutClick() {
            ChannelHomeActivity.startChannel(context, this.pindaoId);
        }

    }
}
