/*
 * Channel member search screen. Text typed into the activity's search box drives
 * ChannelMemberRequester searches whose results return through SearchPindaoUserCallback; a refresh
 * restarts at the first page, and loading more asks for the page held in pageIndex. An empty box
 * clears the list instead of searching.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.infopage.member.ChannelMemberRequester;
import com.tencent.gamebible.channel.infopage.searchmember.SearchChannelMemberAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserRsp;

public class SearchMemberFragment extends BaseFragment {

	/**
	 * Looked up from the activity rather than from a fragment layout, so the activity must already
	 * contain both views when onCreate2 runs.
	 */
	EditText searchInput;
	private Button searchButton;
	private ChannelMemberRequester memberService;
	SearchChannelMemberAdapter memberAdapter;
	/**
	 * Page to request on the next stopRefresh; it is reset to 0 on a new search or cleared text,
	 * and nothing in this class advances it.
	 */
	int pageIndex = 0;
	private ActivityRequestCallback<SearchPindaoUserRsp> callback = new SearchPindaoUserCallback(
			this, this);
	private long channelId;
	private boolean isOwner;
	private boolean isAdmin;

	public SearchMemberFragment(long channelId, boolean isOwner, boolean isAdmin) {
		this.channelId = channelId;
		this.isOwner = isOwner;
		this.isAdmin = isAdmin;
	}

	@Override
	protected void onCreate2() {
		super.onCreate2();
		memberAdapter = new SearchChannelMemberAdapter(getActivity(), channelId,
				isOwner, isAdmin);
		setAdapter(memberAdapter);
		initView();

		memberService = new ChannelMemberRequester();
	}

	private void initView() {
		searchInput = (EditText) getActivity().findViewById(R.id.a4p);

		searchButton = (Button) getActivity().findViewById(R.id.sn);
		searchButton.setOnClickListener(new CloseClickListener(this));

		searchInput.setOnEditorActionListener(new SearchEditorActionListener(
				this));

		searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	void searchFirstPage(String userKey) {
		pageIndex = 0;
		memberService.searchMembers(userKey, channelId, callback);
	}

	private void searchPage(String userKey, int index) {
		memberService.loadMoreSearchMembers(userKey, index, channelId,
				callback);
	}

	@Override
	public void startRefresh() {
		// With text, it refetches from page 0 through searchFirstPage; with empty text it drops
		// all rows rather than sending an empty query.
		if (!TextUtils.isEmpty(searchInput.getText().toString())) {
			searchFirstPage(searchInput.getText().toString());
		} else {
			memberAdapter.setItems(null);
			pageIndex = 0;
		}
	}

	@Override
	public void stopRefresh() {
		// The stop hook loads more for the same text, e.g. a pageIndex of 2 requests index 2.
		if (!TextUtils.isEmpty(searchInput.getText().toString())) {
			searchPage(searchInput.getText().toString(), pageIndex);
		} else {
			memberAdapter.setItems(null);
			pageIndex = 0;
		}
	}

}
