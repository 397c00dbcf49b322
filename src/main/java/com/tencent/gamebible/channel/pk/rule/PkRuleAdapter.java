/*
 * List adapter that renders each rule string as one row. getView inflates a row only when the
 * recycled view has no tag, keeps the holder in that tag, and shows the trimmed text. It hides the
 * row's container when the string is empty.
 */
package com.tencent.gamebible.channel.pk.rule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;

import java.lang.ref.WeakReference;

import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

public class PkRuleAdapter extends AsyncListAdapter<String> {
	/**
	 * Weak references let the context and callback be collected while the adapter still exists;
	 * inflation uses whatever the context reference returns.
	 */
	private WeakReference<Context> contextRef;
	private WeakReference<NamedItem> callbackRef;

	public PkRuleAdapter(Context context, NamedItem callback) {
		contextRef = new WeakReference<Context>(context);
		callbackRef = new WeakReference<NamedItem>(callback);
	}

	static public class PkViewHolder {
		@Bind(R.id.a98) public RelativeLayout container;
		@Bind(R.id.a9_) public TextView pkRuleContentTx;

		public PkViewHolder(View root) {
			ButterKnife.bind(this, root);
		}
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		String item = getItem(pos);
		// A view without a tag has no holder to reuse, so a fresh row is inflated and tagged.
		boolean reuse = convertView != null && convertView.getTag() != null;

		if (!reuse) {
			convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.lg, null);
			PkViewHolder holder = new PkViewHolder(convertView);
			convertView.setTag(holder);
		}
		PkViewHolder holder = (PkViewHolder) convertView.getTag();

		// With a null item the row is returned unchanged, keeping whatever text and visibility it
		// last had.
		if (holder != null && item != null) {
			String ruleText = item;
			if (!TextUtils.isEmpty(ruleText)) {
				holder.container.setVisibility(View.VISIBLE);
				holder.pkRuleContentTx.setText(ruleText.trim());
			} else {
				holder.container.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
