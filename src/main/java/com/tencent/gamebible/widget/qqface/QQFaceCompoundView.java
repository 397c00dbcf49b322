/*
 * A face picker panel: it inflates a layout holding a page flipper and a dot indicator, builds one
 * grid page per 20 faces, adds the pages to the flipper and sizes the dots to match. Grid
 * selections go to a GridFaceHandler and page changes to a FlipperPageHandler, each given this
 * view, and the click and visibility listeners sit in package-visible fields.
 */
package com.tencent.gamebible.widget.qqface;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.gamebible.R;

import java.util.ArrayList;

public class QQFaceCompoundView extends FrameLayout {
    private QQFaceFlipperViewGroup flipper;
    QQFaceFlipperDotCompoundView dotIndicator;

    private ArrayList<QQFaceGridView> pages;

    FaceClickListener faceClickListener;
    VisibilityChangedListener visibilityListener;

    private QQFaceGridView.FaceSelectListener gridListener = new GridFaceHandler(this);

    public QQFaceCompoundView(Context context) {
        super(context);
        // Skipped in the layout editor preview, so no layout or pages are built there.
        if (!isInEditMode()) {
            init();
        }
    }

    public QQFaceCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public QQFaceCompoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init();
        }
    }
    
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.aa, this);
    
        flipper = (QQFaceFlipperViewGroup) findViewById(R.id.e_);
    
        dotIndicator = (QQFaceFlipperDotCompoundView) findViewById(R.id.ea);
    
        flipper.setOnPageChangedListener(new FlipperPageHandler(this));
        // Pages must exist before they are added to the flipper and before the dot count is read
        // from them.
        createPages();
        addPagesToFlipper();
        updateDots();
    }

    private int computePageCount() {
        // one page per 20 faces
        int ret = 0;
        // Rounds up: 41 faces give 3 pages, 40 give 2, and none give 0.
        int i = FaceDrawables.getFaceCount(getContext());
        while (i > 0) {
            i -= 20;
            ret++;
        }
        return ret;
    }
    
    public void setOnFaceClickListener(FaceClickListener listener) {
        faceClickListener = listener;
    }
    
    private void createPages() {
        pages = new ArrayList<QQFaceGridView>();
        // 3行7表情
        int pageNum = computePageCount();
        int globalPosition = 0;
        for (int i = 0; i < pageNum; i++) {
            // Inflated without a parent; the LayoutParams are supplied when the page is added to
            // the flipper.
            QQFaceGridView page = (QQFaceGridView) LayoutInflater.from(
                    getContext()).inflate(R.layout.ju, null);
            // Page i starts at global position 20 * i, so positions run on across pages.
            page.setGridSize(3, 7, globalPosition);
            globalPosition += 20;
            pages.add(page);
            page.setFaceListener(gridListener);
        }
    }
    
    private void addPagesToFlipper() {
        for (QQFaceGridView page : pages) {
            flipper.addView(page, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
    
    private void updateDots() {
        // With 0 or 1 page the dots are hidden but still take up their space.
        if (pages.size() <= 1) {
            dotIndicator.setVisibility(View.INVISIBLE);
        } else {
            dotIndicator.setVisibility(View.VISIBLE);
            dotIndicator.setDotCount(pages.size());
        }
    }
    
    public static interface FaceClickListener {
        void onFaceClick(int globalPosition, String code, Drawable d);
        
        void onDeleteClick();
    }
    
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Forwarded after the framework's handling; changedView may be this view or one of its
        // ancestors.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(changedView, visibility);
        }
    }
    
    public void setOnVisibilityChangedListener(VisibilityChangedListener listener) {
        visibilityListener = listener;
    }
    
    public VisibilityChangedListener getOnVisibilityChangedListener() {
        return visibilityListener;
    }
    
    public static interface VisibilityChangedListener {
        void onVisibilityChanged(View changedView, int visibility);
    }
}
