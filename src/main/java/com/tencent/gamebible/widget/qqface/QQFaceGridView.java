/*
 * Shows one page of QQ face icons as a grid, with the last cell reserved for a delete icon.
 * Construction applies dimension resources for spacing, column width and padding, then installs a
 * click listener and a FaceAdapter. The adapter reads this view's rows, columns and offset fields
 * on every call, so setGridSize stores them first and then refreshes the adapter with
 * notifyDataSetChanged. Until setGridSize is called, rows and columns are zero and the grid has no
 * cells.
 */
package com.tencent.gamebible.widget.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.tencent.gamebible.R;

class QQFaceGridView extends GridView {

    public interface FaceSelectListener {

        void onFaceClick(int faceIndex);

        void onDeleteClick();
    }

    private int rows;
    private int columns;
    /**
     * Face index shown in the first cell; any cell position p other than the last shows face p +
     * offset.
     */
    private int offset;
    FaceAdapter adapter;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView registers it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new FaceItemClickListener(this);

    FaceSelectListener faceListener;

    private int verticalSpacingPx() {
        return (int) getContext().getResources().getDimension(R.dimen.gw);
    }

    private int columnWidthPx() {
        return (int) getContext().getResources().getDimension(R.dimen.gr);
    }

    private int paddingLeftPx() {
        return (int) getContext().getResources().getDimension(R.dimen.gt);
    }

    private int paddingTopPx() {
        return (int) getContext().getResources().getDimension(R.dimen.gv);
    }

    private int paddingRightPx() {
        return (int) getContext().getResources().getDimension(R.dimen.gu);
    }

    private int paddingBottomPx() {
        return (int) getContext().getResources().getDimension(R.dimen.gs);
    }

    public QQFaceGridView(Context context) {
        super(context);
        initView();
    }

    public QQFaceGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public QQFaceGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Shared by all three constructors; the adapter created here reports no cells until
     * setGridSize gives nonzero rows and columns.
     */
    private void initView() {
        setVerticalSpacing(verticalSpacingPx());
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundResource(0);
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        setColumnWidth(columnWidthPx());
        setPadding(paddingLeftPx(), paddingTopPx(), paddingRightPx(), paddingBottomPx());
        setOnItemClickListener(itemClickListener);
        adapter = new FaceAdapter();
        setAdapter(adapter);
    }

    private static int dpToPx(Context context, float value) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(displayMetrics.densityDpi * value / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Callers set the page size here. For example, rows 3, columns 7 and offset 20 give 21 cells:
     * positions 0 to 19 show faces 20 to 39, and position 20 shows the delete icon.
     */
    public void setGridSize(int rows, int columns, int offset) {
        this.rows = rows;
        this.columns = columns;
        this.offset = offset;
        setNumColumns(this.columns);
        adapter.notifyDataSetChanged();
    }

    public void setFaceListener(FaceSelectListener listener) {
        this.faceListener = listener;
    }

    class FaceAdapter extends BaseAdapter {

        private FaceAdapter() {
        }

        @Override
        public int getCount() {
            // Includes the delete cell, so a page holds rows * columns - 1 faces; this is zero
            // before setGridSize.
            return rows * columns;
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
            ViewHolder viewHolder = null;
            // A recycled cell already carries its ViewHolder as its tag, so only new cells inflate
            // the layout and look up the image.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.k3, null);
                viewHolder = new ViewHolder();
                viewHolder.image = (ImageView) convertView.findViewById(R.id.a37);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // the last cell is the delete button
            if (position == getCount() - 1) {
                viewHolder.image.setImageDrawable(FaceDrawables.getDeleteDrawable(getContext()));
                // -1 marks the delete cell in place of a face index.
                viewHolder.faceIndex = -1;
            } else {
                viewHolder.image.setImageDrawable(FaceDrawables.getFaceDrawable(getContext(), position + offset));
                viewHolder.faceIndex = position + offset;
            }

            return convertView;
        }

        /**
         * Cached on each cell view so rebinding skips findViewById; faceIndex records which face
         * the cell currently shows.
         */
        class ViewHolder {
            ImageView image;
            int faceIndex;

            private ViewHolder() {
            }
        }

    }

}
