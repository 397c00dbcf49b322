/*
 * Shows a grid of decal package cells. The view inflates a layout holding a GridView and gives it
 * a PackageGridAdapter built around the listener. Each cell shows the package cover, and a
 * download view unless the status is 10; for decalType 1 it also shows the package name, or a
 * fixed image for the add-package entry. Taps on a cell go through PackageClickListener, which
 * reads the package from the click area's tag and calls the listener.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.down.DecalsDownloadView;

import java.util.ArrayList;

import unnamed.AsyncListAdapter;

public class DecalPackageGridView extends LinearLayout {
	private PackageGridAdapter packageAdapter;
	private GridView gridView;

	public DecalPackageGridView(Context context, DecalActionListener listener) {
		super(context);

		View itemView = LayoutInflater.from(context).inflate(R.layout.dh, null);
		addView(itemView);
		gridView = ((GridView) itemView.findViewById(R.id.ra));
		packageAdapter = new PackageGridAdapter(getContext(), listener);
		gridView.setAdapter(packageAdapter);
	}

	/**
	 * 设置有多少行
	 * @param lines 行数
	 */
	public void setLines(int lines){

	}

	/**
	 * 设置有几列
	 * @param colums 列数
	 */
	public void setColums(int colums){
		if(gridView != null){
			gridView.setNumColumns(colums);
		}
	}

	/**
	 * 设置显示数据
	 */
	public void setData(ArrayList<DecalPackageInfo> items) {
		// Copies the items into a new list so the adapter does not hold the caller's list; a null
		// items argument throws at addAll.
		ArrayList<DecalPackageInfo> data = new ArrayList<DecalPackageInfo>();
		data.addAll(items);
		packageAdapter.setItems(data);
	}


	/**
	 * Adapter whose listener field is read by PackageClickListener when a cell is tapped; its
	 * context is used only to inflate cells.
	 */
	public static class PackageGridAdapter extends AsyncListAdapter<DecalPackageInfo> {

		DecalActionListener listener;
		private Context context;

		public PackageGridAdapter(Context context, DecalActionListener listener) {
			this.context = context;
			this.listener = listener;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PackageViewHolder viewHolder = null;
			DecalPackageInfo packageInfo = null;
			// A new cell has its views and one click listener set up once. A reused cell takes
			// them from its tag, so only the per-item data below is bound again.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.df,
						null);
				viewHolder = new PackageViewHolder();
				viewHolder.coverImage = (GameBibleAsyncImageView) convertView
						.findViewById(R.id.r3);
				viewHolder.coverImage.setPressedStateOverlay(null);
				viewHolder.nameText = (TextView) convertView.findViewById(R.id.r_);
				viewHolder.clickArea = convertView.findViewById(R.id.r2);
				viewHolder.clickArea.setOnClickListener(new PackageClickListener(
						this));
				viewHolder.downloadView = (DecalsDownloadView) convertView
						.findViewById(R.id.r5);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (PackageViewHolder) convertView.getTag();
			}
			packageInfo = getItem(position);
			// For a null item nothing is rebound, so a reused cell keeps the previous package's
			// content and click tag.
			if (packageInfo != null) {
				viewHolder.coverImage.getAsyncOptions().setClipSize(240, 240);
				viewHolder.coverImage.setAsyncImage(packageInfo.getDecalPackCover());
				// PackageClickListener reads this tag to learn which package was tapped, so it
				// must be bound again on every call.
				viewHolder.clickArea.setTag(packageInfo);
				// Status 10 hides the download view; any other status shows it, bound to this
				// package.
				if (packageInfo.status == 10) {
					viewHolder.downloadView.setVisibility(View.GONE);
				} else {
					viewHolder.downloadView.setVisibility(View.VISIBLE);
					viewHolder.downloadView.setDecalsPackage(packageInfo);
				}

				// For decalType 1, the add-package entry hides its name and download view and
				// replaces the cover set above with a fixed drawable, while other type-1 packages
				// show their name. Packages of other types never show a name. Both branches set
				// the same click-area background.
				if(packageInfo.getDecalType() == 1){
					if(packageInfo.isAddDecalPackage()){
						viewHolder.nameText.setVisibility(View.GONE);
						viewHolder.downloadView.setVisibility(View.GONE);
						viewHolder.coverImage.setImageResource(R.drawable.sn);
					}else{
						viewHolder.nameText.setVisibility(View.VISIBLE);
						viewHolder.nameText.setText(packageInfo.getDecalPackName());
					}
					viewHolder.clickArea.setBackgroundResource(R.drawable.f6);
				}else{
					viewHolder.nameText.setVisibility(View.GONE);
					viewHolder.clickArea.setBackgroundResource(R.drawable.f6);
				}
			}
			return convertView;
		}

		/**
		 * Stored on each cell's root view with setTag.
		 */
		public static class PackageViewHolder {
			public GameBibleAsyncImageView coverImage;
			public TextView nameText;
			public DecalsDownloadView downloadView;
			public View clickArea;

		}
	}
}
