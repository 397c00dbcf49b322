/*
 * Face picker panel: it inflates a layout with a horizontal page flipper and a dot indicator,
 * fills the flipper with one grid per page of faces, and keeps the dots in step through
 * FlipperDotListener. Every grid reports cell clicks to one SmileyClickListener built on this
 * view, and callers receive faces through faceClickListener. Setup is skipped in edit mode, so a
 * layout editor shows an empty panel.
 */
package com.lanvevan.qqface;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Represents a smiley panel that allows the user to page through the faces
 * and pick one of them.
 *
 */
public class QQFaceCompoundView extends FrameLayout {
    private QQFaceFlipperViewGroup flipper;
    private ArrayList<QQFaceGridView> gridViews;
    QQFaceFlipperDotCompoundView dotIndicator;

    OnVisibilityChangedListener visibilityListener;


    OnFaceClickListener faceClickListener;


    public QQFaceCompoundView(Context context) {
        super(context);
        if (!isInEditMode()) initViews();
    }

    public QQFaceCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) initViews();
    }

    public QQFaceCompoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) initViews();
    }

    /**
     * Field initializers run before the constructor body, so this listener exists by the time
     * initViews hands it to the grids.
     */
    private QQFaceGridView.OnCellClickListener cellClickListener = new SmileyClickListener(this);

    private void initViews() {
        // Inflates into this FrameLayout, so the flipper and dots become children that
        // findViewById below can find.
        LayoutInflater.from(getContext()).inflate(QQFaceResources.Layout2.qqface_mgc_widget_only_comment_panel, this);

        flipper = (QQFaceFlipperViewGroup) findViewById(QQFaceResources.Id.smiley_panel_flipper);
        dotIndicator = (QQFaceFlipperDotCompoundView) findViewById(QQFaceResources.Id.smiley_panel_dot);

        flipper.setOnPageChangeListener(new FlipperDotListener(this));
        // Order matters: the grids must exist before addGridsToFlipper adds them and before
        // updateDots reads their count.
        createGridViews();
        addGridsToFlipper();
        updateDots();
    }

    /**
     * Ceiling of the face count over 20. Example: 45 faces gives 45, 25, 5, so 3 pages; 0 faces
     * gives 0 pages.
     */
    private int computePageCount() {
        int count = FaceUtils.getFaceCount(getContext());
        int page = 0;
        while (count > 0) {
            page ++;
            count -= 20; // 每页 20 个表情，最后一格为删除
        }
        return page;
    }


    public void setOnFaceClickListener(OnFaceClickListener listener) {
        this.faceClickListener = listener;
    }

    private void createGridViews() {
        gridViews = new ArrayList<QQFaceGridView>();
        int pages = computePageCount();
        int firstFaceIndex = 0;
        for (int i = 0; i < pages; i++) {
            QQFaceGridView gridView = (QQFaceGridView) LayoutInflater.from(getContext()).inflate(QQFaceResources.Layout2.qqface_mgc_smiley_grid, null);
            // 3 rows by 7 columns is 21 cells: 20 faces and a delete cell at the end, which is why
            // firstFaceIndex steps by 20. Example: the third page starts at face 40.
            gridView.setGridSize(3, 7, firstFaceIndex); // 依次从起始地表情开始分页
            firstFaceIndex += 20;
            gridViews.add(gridView);
            gridView.setOnCellClickListener(cellClickListener);
        }
    }

    private void addGridsToFlipper() {
        for (QQFaceGridView v : gridViews) {
            flipper.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void updateDots() {
        // With one page or none the dots are hidden but still take up their space, because
        // INVISIBLE is used rather than GONE.
        if (gridViews.size() <= 1) dotIndicator.setVisibility(View.INVISIBLE);
        else {
            dotIndicator.setVisibility(View.VISIBLE);
            dotIndicator.setDotCount(gridViews.size());

        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This is also called when an ancestor's visibility changes, in which case changedView is
        // that ancestor.
        if (visibilityListener != null) visibilityListener.onChildVisibilityChanged(changedView, visibility);
    }

    /**
     * 表情点击监听器
     */
    public interface OnFaceClickListener {

        /**
         * 点击了某个表情
         * @param faceIndex 表情的索引
         * @param faceName 表情的名字
         * @param faceDrawable 表情对应的Drawable
         */
        void onFaceSelected(int faceIndex, String faceName, Drawable faceDrawable);

        /**
         * 删除
         */
        void onDeleteClicked();
    }

    /**
     * A listener that is notified when the visibility of this view or one of
     * its ancestors changes
     *
     */
    public interface OnVisibilityChangedListener {
        public void onChildVisibilityChanged(View view, int visibility);
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener l) {
        visibilityListener = l;
    }

    public OnVisibilityChangedListener getOnVisibilityChangedListener() {
        return visibilityListener;
    }
}
