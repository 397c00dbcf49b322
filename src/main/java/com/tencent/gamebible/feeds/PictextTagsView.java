/*
 * Horizontally scrolling strip that hosts the tag container of a post. The layout is inflated into
 * the view itself and the container is bound during construction. Each scroll change is passed on
 * to an optional scroll listener together with the current horizontal offset.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import butterknife.Bind;

import com.tencent.gamebible.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewBinder2;

/**
 * 图文标签列表
 */
@Deprecated
public class PictextTagsView extends HorizontalScrollView {
    static final String TAG = PictextTagsView.class.getSimpleName();

    /**
     * Parent of the individual tag views, filled from the inflated layout.
     */
    @Bind(R.id.a0y) ViewGroup vgTagsContainer;

    private TagScrollListener tagScrollChanged;
    private TagClickListener tagClickListener;

    /**
     * Start out empty; this class does not fill them itself.
     */
    private List<View> tagViews = new ArrayList<>();
    private List<View> extraViews = new ArrayList<>();


    public PictextTagsView(Context context) {
        super(context);
        initView();
    }

    public PictextTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PictextTagsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.hn, this);
        ViewBinder2.bind(this, this);
    }

    public void setOnTagClickListener(TagClickListener listener) {
        this.tagClickListener = listener;
    }

    /**
     * Passing null turns scroll reporting off, since onScrollChanged checks for null before
     * calling.
     */
    public void setTagScrollChanged(TagScrollListener tagScrollChanged) {
        this.tagScrollChanged = tagScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The current horizontal scroll offset is read after the super call and handed over as the
        // last argument.
        int max = getScrollX();
        // With no listener set, the scroll change is only handled by the base class.
        if (tagScrollChanged != null) {
            tagScrollChanged.onScrollChanged(l, t, oldl, oldt, max);
        }
    }

    /**
     * 标签点击监听
     */
    public interface TagClickListener {
    }

    /**
     * 标签滚动监听
     */
    interface TagScrollListener {
        /**
         * l and t are the new scroll offsets, oldl and oldt the previous ones, and max is the
         * horizontal offset read from getScrollX.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt, int max);
    }
}
