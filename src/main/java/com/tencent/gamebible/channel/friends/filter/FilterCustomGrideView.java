/*
 * Compound view for one filter option: a title, a primary tag grid, and a second grid shown
 * through an expand toggle. init(type) must run first. It inflates the layout, picks a
 * multi-select adapter for type 1 or a single-select one otherwise, and wires the toggle.
 * bindFilter only acts on a filter whose type equals the init type. It sets the title (with a star
 * for required filters unless hidden), then fills the primary grid up to the adapter's maximum
 * item count. Any overflow goes to the sub grid, which is inflated lazily from a ViewStub.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseGrideView;
import com.tencent.gamebible.channel.friends.filter.data.FilterOptionInfo;
import com.tencent.gamebible.jce.GameBible.TTagItem;

import java.util.List;

public class FilterCustomGrideView extends LinearLayout {
    private View rootView;
    private TextView titleView;
    private BaseGrideView gridView;
    private View toggleView;
    private TextView toggleText;
    private ImageView toggleIcon;
    private ViewStub expandStub;
    private View expandView;
    private BaseGrideView subGridView;

    TagFilterAdapter adapter;
    TagFilterAdapter subAdapter;
    /**
     * 0 means single-select and 1 means multi-select, matching how init() and adjustAdapter()
     * choose adapters.
     */
    private int filterType = 0;
    /**
     * Set through setFilter(). It must be set before bindFilter to affect the title.
     */
    private boolean starHidden = false;

    public FilterCustomGrideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FilterCustomGrideView(Context context) {
        this(context, null);
    }

    public FilterCustomGrideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as the root attaches the layout to this view, so each extra call adds
     * another copy of the children.
     */
    public void init(int type) {
        this.filterType = type;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.bm, this);
        titleView = (TextView) rootView.findViewById(R.id.ki);

        gridView = (BaseGrideView) rootView.findViewById(R.id.kn);
        toggleView = rootView.findViewById(R.id.kk);
        toggleText = (TextView) rootView.findViewById(R.id.kl);
        toggleIcon = (ImageView) rootView.findViewById(R.id.km);
        toggleView.setOnClickListener(new GridButtonClickListener(this));

        // Only the single-select grid gets itemClickListener. Field initializers run before the
        // constructor body, so the listener is already non-null by the time init runs.
        if (filterType == 1) {
            adapter = new MultiSelectTagAdapter(getContext());
        } else {
            adapter = new SingleSelectTagAdapter(getContext());
            gridView.setOnItemClickListener(itemClickListener);
        }
        gridView.setAdapter(adapter);
        // The column count comes from the adapter's getRowCount(), so each adapter class fixes its
        // own grid width.
        gridView.setNumColumns(adapter.getRowCount());
    }

    public void bindFilter(FilterOptionInfo filter) {
        if (null != filter && filter.getFilterType() == filterType) {
            // For a title "Server", the text becomes "Server *" (length 8), and the colour span
            // covers indices 6 to 8, the space and the star.
            if (!starHidden && filter.getFilterIsMust()) {
                String title = filter.getFilterTitle() + " *";
                SpannableString sps = new SpannableString(title);
                sps.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.l)),
                        title.length() - 2, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleView.setText(sps);
            } else {
                String title = filter.getFilterTitle();
                titleView.setText(title);
            }

            View v = rootView.findViewById(R.id.kj);
            // INVISIBLE keeps the view's space in single-select rows, so the layout does not shift
            // between filter types.
            v.setVisibility(filterType == 1 ? View.VISIBLE : View.INVISIBLE);

            Object dataObject = filter.getFilterData();
            // The filter's type already matches the init type, so for types 0 and 1 this returns
            // the existing adapter instance that the grid already uses.
            adapter = adjustAdapter(adapter, filter.getFilterType());
            if (dataObject != null && dataObject instanceof List) {
                List<TTagItem> items = (List<TTagItem>) dataObject;
                if (items != null) {
                    // Example: with a maximum of 6 and 10 items, items 0–5 stay in the main grid
                    // and items 6–9 go to the sub grid, and the toggle is shown. Both subLists are
                    // views over the original list.
                    if (items.size() > adapter.getMaxItemCount()) {
                        toggleView.setVisibility(View.VISIBLE);
                        final List<TTagItem> visibleItems = items.subList(0, adapter.getMaxItemCount());
                        final List<TTagItem> subItems = items.subList(adapter.getMaxItemCount(), items.size());
                        initSubGrid(filter.getFilterType());
                        subAdapter.setItems(subItems);
                        items = visibleItems;
                    } else {
                        // With no overflow, the expand area and the toggle are hidden, but the sub
                        // adapter keeps whatever items it held before.
                        if (expandView != null) {
                            expandView.setVisibility(View.GONE);
                        }
                        toggleView.setVisibility(View.GONE);
                    }
                }
                adapter.setItems(items);
            } else {
                // Non-list data clears only the main grid.
                adapter.setItems(null);
            }
        }
    }

    /**
     * Does nothing until initSubGrid has inflated the expand area.
     */
    final void toggleExpand() {
        if (expandView != null) {
            // Flips the current state: any visibility other than VISIBLE counts as collapsed.
            boolean show = expandView.getVisibility() != View.VISIBLE;
            if (show) {
                expandView.setVisibility(VISIBLE);
                updateToggle(true);
            } else {
                expandView.setVisibility(GONE);
                updateToggle(false);
            }
        }
    }

    private void updateToggle(boolean expanded) {
        // The soft keyboard is hidden on every toggle, in both directions.
        InputMethodUtils.hideSoftInput(getContext());
        if (expanded) {
            toggleText.setText("收起");
            toggleIcon.setBackgroundResource(R.drawable.zp);
        } else {
            toggleText.setText("全部");
            toggleIcon.setBackgroundResource(R.drawable.zq);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new FirstGridItemClickListener(this);
    private AdapterView.OnItemClickListener subItemClickListener = new SecondGridItemClickListener(this);

    /**
     * Returns the given adapter if it is already the class the type needs, and otherwise a new
     * one. Types other than 0 and 1 return the argument unchanged, which may be null.
     */
    private TagFilterAdapter adjustAdapter(TagFilterAdapter adapter, int newType) {
        if (newType == 0) {
            if (adapter == null || !(adapter instanceof SingleSelectTagAdapter)) {
                adapter = new SingleSelectTagAdapter(getContext());
            }
        } else if (newType == 1) {
            if (adapter == null || !(adapter instanceof MultiSelectTagAdapter)) {
                adapter = new MultiSelectTagAdapter(getContext());
            }
        }
        return adapter;
    }

    /**
     * A ViewStub can be inflated only once. The first overflow inflates it and stores expandView
     * and subGridView, and later calls only make the area visible again. Both paths leave the
     * toggle in its expanded state.
     */
    private void initSubGrid(int type) {
        if (expandStub != null) {
            expandStub.setVisibility(VISIBLE);
            if (expandView != null) {
                expandView.setVisibility(VISIBLE);
            }
            toggleText.setText("收起");
            toggleIcon.setBackgroundResource(R.drawable.zp);
        } else {
            expandStub = (ViewStub) rootView.findViewById(R.id.ko);
            expandView = expandStub.inflate();
            expandView.setVisibility(VISIBLE);

            subGridView = (BaseGrideView) expandView.findViewById(R.id.kp);
            subGridView.setOnItemClickListener(subItemClickListener);

            // Any type other than 1 maps to single-select. On first inflation subAdapter is null,
            // so this always creates a new adapter.
            subAdapter = adjustAdapter(subAdapter, type == 1 ? 1 : 0);

            subGridView.setAdapter(subAdapter);
            subGridView.setNumColumns(subAdapter.getRowCount());
            toggleText.setText("收起");
            toggleIcon.setBackgroundResource(R.drawable.zp);
        }
    }

    /**
     * Only affects later bindFilter calls; a title that is already shown is not redrawn.
     */
    public void setFilter(boolean starHidden) {
        this.starHidden = starHidden;
    }
}
