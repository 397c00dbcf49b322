/*
 * Single-row adapter for an empty list that shows a hint text, which can be hidden. getView
 * inflates the row layout once and reuses it. It sets the text only when the text is non-empty,
 * and on each call shows or hides the text view according to showHint.
 */
package com.tencent.gamebible.personalcenter.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.SingleTextAdapter;

public class EmptyHintAdapter extends SingleTextAdapter{

	/**
	 * Defaults to shown; only the three-argument constructor can turn it off.
	 */
	private boolean showHint = true;
	
	public EmptyHintAdapter(Context context,String text) {
		super(context, null);
		this.text = text;
	}
	
	public EmptyHintAdapter(Context context, String text, boolean show) {
		super(context, null);
		this.text = text;
		showHint = show;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
            convertView = View.inflate(getContext(), R.layout.es, null);
        }
        
        TextView textView = (TextView)convertView.findViewById(R.id.g2);
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        
        if(showHint){
        	textView.setVisibility(View.VISIBLE);
        }else{
        	textView.setVisibility(View.GONE);
        }
        
        return convertView;
	}
	
}
