package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Restarts the member search on every change of the keyword; an empty keyword clears the list.
 */
class SearchTextWatcher implements TextWatcher {
	final SearchMemberFragment fragment;

	SearchTextWatcher(SearchMemberFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		fragment.startRefresh();
	}
}
