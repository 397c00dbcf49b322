/*
 * One page of the face panel: a GridView whose adapter shows rowCount × columnCount cells, with
 * faces numbered from firstFaceIndex and a delete cell in the last place. setupGrid takes spacing,
 * column width and padding from dimension resources and installs the adapter and a
 * GridItemClickListener built on this grid. setGridSize sets the shape and first face, then
 * refreshes the adapter. Each cell holder records its face index, with -1 marking the delete cell.
 */
package com.lanvevan.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Represents a single screen of smiley selections that
 * are part of the smiley panel.
 *
 */
public class QQFaceGridView extends GridView {

	/** The smiley gird adapter. */
	private GridAdapter adapter;

	/** Index of the first face shown in this grid. */
	private int firstFaceIndex;

	/**
	 * Listener for click events on the smiley grid.
	 *
	 */
	OnCellClickListener cellClickListener;

	/**
	 * Both start at 0, so the adapter reports no cells until setGridSize runs.
	 */
	private int rowCount;
	private int columnCount;

	private int getVerticalSpacingFromCfg(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_gridview_vertical_spacing);
	}

	private int getColumnWidthFromCfg(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_gridview_column_width);
	}

	private int getPaddingLeftFromCfg(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_gridview_padding_left);
	}

	private int getPaddingTopFromCfg(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_gridview_padding_top);
	}

	private int getPaddingRightFromCfg(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_gridview_padding_right);
	}

	private int getPaddingBottomFromCfg(){
		return (int)getContext().getResources().getDimension(QQFaceResources.Dimen.qqface_gridview_padding_bottom);
	}

	/**
	 * The field initializer runs before setupGrid in each constructor, so this is not null when
	 * setOnItemClickListener receives it.
	 */
	private AdapterView.OnItemClickListener itemClickListener =  new GridItemClickListener(this);

	/**
	 * Constructor
	 */
	public QQFaceGridView(Context context) {
		super(context);
		setupGrid();
	}

	/**
	 * Constructor
	 */
	public QQFaceGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupGrid();
	}

	/**
	 * Constructor
	 */
	public QQFaceGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupGrid();
	}

	public void setGridSize(int rowCount, int columnCount, int firstFaceIndex){
		this.rowCount = rowCount;
		this.columnCount = columnCount;
		this.firstFaceIndex = firstFaceIndex;
		// Only the column count goes to GridView; rowCount only affects the adapter's cell count.
		setNumColumns(this.columnCount);

		// Rebinds the cells so they show faces from the new firstFaceIndex.
		adapter.notifyDataSetChanged();
	}

	public void setOnCellClickListener(OnCellClickListener listener) {
		this.cellClickListener = listener;
	}

	/**
	 * Configure the grid, adapter, color, etc.
	 */
	private void setupGrid() {

		setVerticalSpacing(getVerticalSpacingFromCfg());
		// QQFaceCompoundView passes its own FrameLayout params to addView, and those replace
		// these.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setBackgroundResource(0);
		// With a fixed column count, stretching shares the leftover width among the columns.
		setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		setColumnWidth(getColumnWidthFromCfg());
		setPadding(getPaddingLeftFromCfg(),getPaddingTopFromCfg(),getPaddingRightFromCfg(),getPaddingBottomFromCfg());
		setOnItemClickListener(itemClickListener);

		// Add all cells to the grid

		adapter = new GridAdapter();
		setAdapter(adapter);
	}

	private static int dpToPx(Context context, float dp){
		// Scales by densityDpi over the 160 dpi baseline and rounds. Example: 10 dp at 480 dpi
		// gives 30 px.
		return Math.round(context.getResources().getDisplayMetrics().densityDpi * dp / 160.0f);
	}

	/**
	 * 聊天输入框表情面板的格子的适配器
	 *
	 */
	class GridAdapter extends BaseAdapter {

		private GridAdapter() {
		}

		@Override
		public int getCount() {
			// Example: 3 rows by 7 columns gives 21 cells, the last one being delete.
			return rowCount * columnCount;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CellHolder holder = null;

			// A recycled cell brings its holder in its tag; only new cells are inflated.
			if (convertView == null) {
				convertView = View.inflate(getContext(), QQFaceResources.Layout2.qqface_mgc_smiley_grid_item_s, null);
				holder = new CellHolder();
				holder.icon = (ImageView) convertView.findViewById(QQFaceResources.Id.art_emoji_icon_iv);
				convertView.setTag(holder);
			}else {
				holder = (CellHolder) convertView.getTag();
			}

			// Example: on a 21-cell page starting at face 20, positions 0..19 show faces 20..39
			// and position 20 is delete.
			if (position == getCount() - 1) {
				// 末尾是删除
				holder.icon.setImageDrawable(FaceUtils.getDeleteDrawable(getContext()));
				holder.faceIndex = -1;
			} else {
				// On the last page, indexes past the total face count still go to
				// FaceUtils.getFaceDrawable.
				holder.icon.setImageDrawable(FaceUtils.getFaceDrawable(getContext(),
						firstFaceIndex + position));
				holder.faceIndex = firstFaceIndex + position;
			}
			return convertView;
		}

		class CellHolder{
			ImageView icon;
			/**
			 * Set on each bind; -1 marks the delete cell.
			 */
			int faceIndex;

			private CellHolder() {
			}
		}

	}

	/**
	 * Listener for touch events on smiley cells.
	 *
	 */
	public static interface OnCellClickListener {

		/**
		 * Called when an smiley cell is clicked.
		 * @param faceIndex the index of the clicked face
		 */
		public void onFaceCellClicked(int faceIndex);

		/**
		 * Called when a blank cell is clicked.
		 */
		public void onBlankCellClicked();
	}
}
