/*
 * List adapter for punch calendar entries, where each row may show a year header, a day cell with
 * a punch count, and a divider. getView recycles rows through a ViewHolder kept in the view's tag
 * and hands it the item along with its previous and next neighbours. The ViewHolder compares the
 * items' timestamps, scaled from seconds to milliseconds, with those neighbours to decide which
 * parts are visible.
 */
package com.tencent.gamebible.channel.detail.punchdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TPunchCalendar;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AsyncListAdapter;
import unnamed.TimeFormatUtils;

public class CalendarPunchRecAdapter extends AsyncListAdapter<TPunchCalendar> {
    @Override
    public View getView(int position, View convertView, ViewGroup root) {
        ViewHolder viewHolder;
        // A recycled row already carries the ViewHolder that was set in its tag when it was first
        // inflated below.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(root.getContext()).inflate(
                    R.layout.be, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Neighbours are null at the ends; in a list of 3, position 0 gets (null, item 1) and
        // position 2 gets (item 1, null).
        TPunchCalendar beforeItem = (position - 1 >= 0) ? getItem(position - 1) : null;
        TPunchCalendar nextItem = position + 1 < getCount() ? getItem(position + 1) : null;
        viewHolder.bindCalendar(getItem(position), beforeItem, nextItem);

        return convertView;
    }

    public static class ViewHolder {
        @Bind(R.id.jr) LinearLayout puncYearLayout;
        @Bind(R.id.js) TextView punchYearText;
        @Bind(R.id.jv) TextView punchDayText;
        @Bind(R.id.jx) TextView punchCountText;
        @Bind(R.id.ju) RelativeLayout punchCountLayout;
        @Bind(R.id.jy) View divider;
        @Bind(R.id.jw) LinearLayout punchDetailLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindCalendar(TPunchCalendar item, TPunchCalendar beforeItem,
                                 TPunchCalendar nextItem) {
            // Every visibility is set on each bind because a recycled row keeps whatever state its
            // previous item left.
            puncYearLayout.setVisibility(View.GONE);
            punchDetailLayout.setVisibility(View.VISIBLE);
            // The first row never shows the year header; a later row shows it only when its year
            // differs from the previous item's year.
            if (beforeItem == null) {
                puncYearLayout.setVisibility(View.GONE);
            } else {
                // The 1000L factor keeps the seconds-to-milliseconds product in long arithmetic.
                if (!TimeFormatUtils.isSameYear(item.time_stamp * 1000L, beforeItem.time_stamp * 1000L)) {
                    puncYearLayout.setVisibility(View.VISIBLE);
                    punchYearText.setText(TimeFormatUtils.getYearString(item.time_stamp * 1000L));
                } else {
                    puncYearLayout.setVisibility(View.GONE);
                }
            }

            // The first row always shows its day and count, using a different label format from
            // later rows; a later row shows them only when it starts a new day.
            if (beforeItem == null) {
                punchCountLayout.setVisibility(View.VISIBLE);
                punchDayText.setText(formatDay(item.time_stamp * 1000L));
                punchCountText.setText(String.format("打卡%1$d次", item.count));
            } else {
                if (!TimeFormatUtils.isSameDay(item.time_stamp * 1000L, beforeItem.time_stamp * 1000L)) {
                    punchCountLayout.setVisibility(View.VISIBLE);
                    punchDayText.setText(formatDay(item.time_stamp * 1000L));
                    punchCountText.setText(String.format("已打卡%1$d次", item.count));
                } else {
                    punchCountLayout.setVisibility(View.GONE);
                }
            }

            // The divider closes a day: it is shown on the last row and wherever the next item
            // falls on a different day.
            if (nextItem == null) {
                divider.setVisibility(View.VISIBLE);
            } else {
                if (!TimeFormatUtils.isSameDay(item.time_stamp * 1000L, nextItem.time_stamp * 1000L)) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Builds a new SimpleDateFormat per call with the default locale and time zone; day 5 of
         * the ninth month formats as 09/05.
         */
        private String formatDay(long timeStamp) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
            return formatter.format(new Date(timeStamp));
        }
    }
}
