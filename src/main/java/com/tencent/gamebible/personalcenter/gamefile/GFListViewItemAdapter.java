/*
 * List adapter for a game file's tag groups, showing each TGameTagConfig as one line of text. The
 * line starts with the group name in bold, followed by either free-text input or the group's tag
 * names joined by a separator resource. Holders are kept in the plain view tag and reused when
 * rows are recycled.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TTagItem;

import unnamed.AsyncListAdapter;

public class GFListViewItemAdapter extends AsyncListAdapter<TGameTagConfig> {

    private Context context;

    public GFListViewItemAdapter(Context context) {
        this.context = context;
    }

    static class ViewHolder {
        @Bind(R.id.wk)
        TextView content;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fk, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TGameTagConfig data = getItem(position);
        if (null != data) {
            // The group name and ": " always come first. Non-empty input wins over tag values when
            // both are present.
            String contentStr = data.group_name + ": ";
            if (!TextUtils.isEmpty(data.input)) {
                contentStr = contentStr + data.input;
            } else if (null != data.vt_value && !data.vt_value.isEmpty()) {
                // Each tag name gets the separator resource appended, so the built text ends with
                // a separator after the last tag.
                for (TTagItem item : data.vt_value) {
                    String str = item.tag_name + context.getResources().getString(R.string.o8);
                    contentStr = contentStr + str;
                }
                // Everything from the last "、" onward is cut off. Example: "Mode: PvP、Solo、"
                // becomes "Mode: PvP、Solo".
                if (contentStr.contains("、")) {
                contentStr = contentStr.substring(0, contentStr.lastIndexOf("、"));
                }
            }

            if (!TextUtils.isEmpty(contentStr)) {
                SpannableString ss = new SpannableString(contentStr);
                // The bold span covers the group name plus the colon (length + 1), but not the
                // following space. Example: group "Mode" bolds the five characters "Mode:".
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, data.group_name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.content.setText(ss);
            }
        }
        return convertView;
    }

}
