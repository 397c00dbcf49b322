/*
 * Shows a page of decal package covers in a grid. setData copies the given packages into the
 * adapter, and each cell binds a package's cover image and stores that package in the image's tag.
 * A tap on the image goes through PackageClickListener2 to the action listener as a cover click.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.widget.DecalsBubbleImageView;

import java.util.ArrayList;

import unnamed.AsyncListAdapter;

public class DecalPackageView extends LinearLayout {

    private GridView gridView;

    private PackageAdapter adapter;

    public DecalPackageView(Context context, DecalActionListener listener) {
        super(context);

        // This pixel offset is used as the grid's vertical spacing between rows.
        int padding = getResources().getDimensionPixelOffset(R.dimen.a0);

        View v = LayoutInflater.from(context).inflate(R.layout.dh, null);
        addView(v);
        gridView = (GridView) v.findViewById(R.id.ra);

        adapter = new PackageAdapter(getContext(), listener);

        gridView.setVerticalSpacing(padding);
        gridView.setAdapter(adapter);
    }

    public void setLines(int pages) {
    }

    public void setColums(int colums) {

        if (gridView != null) {

            gridView.setNumColumns(colums);
        }
    }

    /**
     * Copies the packages so that later changes to the caller's list do not alter the adapter's
     * items. The argument must be non-null, since addAll is called on it directly.
     */
    public void setData(ArrayList<DecalPackageInfo> packages) {

        ArrayList<DecalPackageInfo> list = new ArrayList<DecalPackageInfo>();
        list.addAll(packages);
        adapter.setItems(list);
    }

    public static class PackageAdapter extends AsyncListAdapter<DecalPackageInfo> {

        private Context context;

        DecalActionListener listener;

        public PackageAdapter(Context context, DecalActionListener listener) {

            this.context = context;

            this.listener = listener;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PackageViewHolder holder = null;
            if (convertView == null)
            {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.dc, null);
                holder = new PackageViewHolder();
                holder.bubbleImage = (DecalsBubbleImageView) convertView.findViewById(R.id.r3);
                // One click listener is made per inflated cell. It learns which package was tapped
                // from the image's tag, which is set again on every bind with an item.
                holder.bubbleImage.setOnClickListener(new PackageClickListener2(this));
                holder.rootView = convertView.findViewById(R.id.r2);
                convertView.setTag(holder);
            }
            else
            {
                holder = (PackageViewHolder) convertView.getTag();
            }

            DecalPackageInfo item = getItem(position);
            if (item != null)
            {
                holder.bubbleImage.setImageUrl(item.getDecalPackCover());
                // When the item is null, the tag from the previous binding stays, so a tap reports
                // that earlier package.
                holder.bubbleImage.setTag(item);
            }

            return convertView;
        }

        public static class PackageViewHolder {
            public View rootView;
            public DecalsBubbleImageView bubbleImage;
        }
    }
}
