/*
 * List adapter for individual punch records. Each row shows an optional year header, the day only
 * on the first record of that day, the formatted value with its unit, the time of day, a location
 * and a divider after the last record of a day. getView recycles rows through a ViewHolder in the
 * tag, passes neighbours so bindItem can compare days, and sets the adapter as click listener on
 * the location area. A click only checks whether GPS is on and shows a toast when it is off.
 */
package com.tencent.gamebible.channel.detail.punchdetail;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.CountFormatter;
import com.tencent.gamebible.jce.GameBible.TPunchItem;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AsyncListAdapter;
import unnamed.TimeFormatUtils;

public class PunchRecordListAdapter extends AsyncListAdapter<TPunchItem>
        implements View.OnClickListener {
    /**
     * Unit text appended to every row's value; it is fixed when the adapter is constructed.
     */
    private String countUnit;

    public PunchRecordListAdapter(String counUnit) {
        this.countUnit = counUnit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(root.getContext()).inflate(
                    R.layout.m4, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        TPunchItem beforeItem = (position - 1 >= 0) ? getItem(position - 1) : null;
        TPunchItem nextItem = position + 1 < getCount() ? getItem(position + 1) : null;
        viewHolder.bindItem(getItem(position), beforeItem, nextItem, countUnit);

        // Reassigned on every bind; all rows share this one listener, which does not look at which
        // row was clicked.
        viewHolder.punchDetailLayout.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        LocationManager locationManager = (LocationManager) v.getContext()
                .getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked, so the toast appears even when other location
        // providers are on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DisplayUtils.showToast("你可以到 设置→隐私→定位服务→玩家派 里面开启定位服务");
        }
    }

    public static class ViewHolder {
        @Bind(R.id.jr) LinearLayout puncYearLayout;
        @Bind(R.id.js) TextView punchYearText;
        @Bind(R.id.jv) TextView punchDayText;
        @Bind(R.id.aa4) TextView punchTimeText;
        @Bind(R.id.aa6) TextView punchDetailText;
        @Bind(R.id.aa5) ImageView loactionIcon;
        @Bind(R.id.jw) LinearLayout punchDetailLayout;
        @Bind(R.id.jx) TextView punchCountText;
        @Bind(R.id.jy) View divider;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindItem(TPunchItem item, TPunchItem beforeItem, TPunchItem nextItem,
                             String count_unit) {
            // Visibility is reset first because a recycled row may have had its location area
            // hidden by an earlier item.
            puncYearLayout.setVisibility(View.GONE);
            punchDetailLayout.setVisibility(View.VISIBLE);
            if (beforeItem == null) {
                puncYearLayout.setVisibility(View.GONE);
            } else {
                if (!TimeFormatUtils.isSameYear(item.time * 1000L, beforeItem.time * 1000L)) {
                    puncYearLayout.setVisibility(View.VISIBLE);
                    punchYearText.setText(TimeFormatUtils.getYearString(item.time * 1000L));
                } else {
                    puncYearLayout.setVisibility(View.GONE);
                }
            }

            // Later records on the same day get blank day text rather than a hidden view, so the
            // day view stays in the layout.
            if (beforeItem == null) {
                punchDayText.setText(formatDay(item.time * 1000L));
            } else {
                if (!TimeFormatUtils.isSameDay(item.time * 1000L, beforeItem.time * 1000L)) {
                    punchDayText.setText(formatDay(item.time * 1000L));
                } else {
                    punchDayText.setText("");
                }
            }

            // The value formatted by CountFormatter and the unit are joined with nothing between
            // them.
            punchCountText.setText(
                    String.format("%1$s%2$s", CountFormatter.formatCount(item.value), count_unit));
            punchTimeText.setText(formatTime(item.time * 1000L));

            if (nextItem == null) {
                divider.setVisibility(View.VISIBLE);
            } else {
                if (!TimeFormatUtils.isSameDay(item.time * 1000L, nextItem.time * 1000L)) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }

            // An empty location or the literal placeholder 不详 hides the whole location area, which
            // also removes its click target.
            if (TextUtils.isEmpty(item.location) || item.location.equals("不详")) {
                punchDetailLayout.setVisibility(View.GONE);
            } else {
                punchDetailText.setText(item.location);
            }
        }

        private String formatDay(long timeStamp) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
            return formatter.format(new Date(timeStamp));
        }

        /**
         * Formats 24-hour hours and minutes in the default time zone, for example 14:05.
         */
        private String formatTime(long timeStamp) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            return formatter.format(new Date(timeStamp));
        }
    }
}
