/*
 * Clickable search box that inflates its own layout. SearchBarClickListener, attached as its click
 * handler, writes the text and logo X positions back into this view's fields. It then reads the
 * weakly held item to start the search screen.
 */
package com.tencent.gamebible.search.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamebible.R;

import java.lang.ref.WeakReference;

import unnamed.NamedItem;

public class SearchBar extends OverlapLayout {

	@Bind(R.id.o3)
	TextView mSearchText;
	@Bind(R.id.ace)
	ImageView mSearchLogo;

	float searchTextX;
	float searchLogoX;
	/**
	 * Held weakly so the bar does not keep the item alive. A click does nothing if this was never
	 * set or has been cleared.
	 */
	WeakReference<NamedItem> exposureable;

	public void setIExposureableUI(NamedItem exposureable) {
		this.exposureable = new WeakReference<NamedItem>(exposureable);
	}

	public SearchBar(Context context) {
		this(context, null);
	}

	public SearchBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SearchBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.mv, this);
		// Binding has to follow the inflate, because the views it looks up exist only after the
		// layout is added to this view.
		ButterKnife.bind(this);
		// The constructor's context, not the inflation context, goes to the listener, which later
		// casts it to Activity.
		setOnClickListener(new SearchBarClickListener(this, context));
	}

	public TextView getmSearchTextView() {
		return mSearchText;
	}

}
