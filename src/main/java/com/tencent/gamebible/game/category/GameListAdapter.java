package com.tencent.gamebible.game.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

/**
 * List adapter for game rows, using the view holder pattern. A new row is inflated, bound to a
 * holder, given a rounded icon and tagged with the holder. A recycled row reuses its tag. bindItem
 * fills the holder for each position, and the brief line is then hidden whenever it is left empty.
 */
public class GameListAdapter<T> extends ArrayAdapter<T> {

    public static class GameListAdapterViewHolder {

        @Bind(R.id.fc)
        public GameBibleAsyncImageView gameIcon;

        @Bind(R.id.ft)
        public TextView gameName;

        @Bind(R.id.uj)
        public TextView gameBrief;

        @Bind(R.id.wl)
        public Button focusBtn;
    }

    public GameListAdapter(Context context) {
        // Resource id 0 is never inflated by ArrayAdapter, because getView below builds every row
        // itself.
        super(context, 0);
    }

    /**
     * Does nothing here; subclasses override it to fill the holder for the given position.
     */
    public void bindItem(final GameListAdapterViewHolder viewHolder, final int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GameListAdapterViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GameListAdapterViewHolder();
            convertView = View.inflate(getContext(), R.layout.fl, null);
            ButterKnife.bind(viewHolder, convertView);

            // The 10 dp corner radius is turned into pixels for the current screen once per newly
            // inflated row.
            viewHolder.gameIcon.setRoundingConfig(RoundingConfig.fromCornerRadius(DisplayUtils.dpToPx(DEFAULT_CORNER, getContext())));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GameListAdapterViewHolder) convertView.getTag();
        }

        bindItem(viewHolder, position);

        // Checked after bindItem, so it follows the text just bound. It also sets VISIBLE again on
        // a recycled row that had been hidden.
        if (TextUtils.isEmpty(viewHolder.gameBrief.getText())) {
            viewHolder.gameBrief.setVisibility(View.GONE);
        } else {
            viewHolder.gameBrief.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private static final float DEFAULT_CORNER = 10.0F;

}
