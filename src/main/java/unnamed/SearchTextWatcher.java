package unnamed;

import com.tencent.gamebible.widget.SimpleTextWatcher;

import android.text.Editable;

/**
 * Restarts the member search on every change of the keyword; an empty keyword clears the list.
 */
class SearchTextWatcher extends SimpleTextWatcher {
	final SearchMemberFragment fragment;

	SearchTextWatcher(SearchMemberFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.startRefresh();
	}
}
