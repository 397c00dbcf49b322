/*
 * Dialog listing a fixed set of report reasons in a ListView. Tapping one passes its text to the
 * OnReasonSelectedListener through ReasonItemClickListener and closes the dialog. Touching outside
 * cancels it without reporting a reason.
 */
package com.tencent.gamebible.pictext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;

public class ReportDialog extends ContentDialog {

	/**
	 * Null until setOnReasonSelectedListener is called; ReasonItemClickListener checks for that.
	 */
	OnReasonSelectedListener listener;
	
	public ReportDialog(Context context) {
		super(context);
		setContentView(R.layout.ek);

		ListView listView = (ListView)findViewById(R.id.f8);
		// The static reasons array is filled when the class loads, before any constructor runs.
		listView.setAdapter(new ReasonAdapter(getContext(), reasons));
        listView.setOnItemClickListener(new ReasonItemClickListener(this));
        setCanceledOnTouchOutside(true);
	}

    public void setOnReasonSelectedListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }
	
    static final class ReasonAdapter extends ArrayAdapter<String> {
		public ReasonAdapter(Context context, String[] reasons) {
			// Resource id 0 is safe because getView inflates its own row layout and never uses the
			// default one.
			super(context, 0, reasons);
		}
		
		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			// Inflates a row only when the list has none to recycle.
			if (convertView == null) {
				convertView = View.inflate(getContext(), R.layout.el, null);
			}
			TextView textView = (TextView)convertView.findViewById(R.id.ov);
			textView.setText(getItem(pos));
			return convertView;
		}
	}
    
	public interface OnReasonSelectedListener {
		void onReasonSelected(String reason);
	}
	
	/**
	 * Array order is display order, and the label string itself is what the listener receives.
	 */
	private static final String[] reasons = {"广告", "色情", "辱骂", "骚扰", "反动", "其他"};
}
