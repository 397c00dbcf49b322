/*
 * Lists a user's punch records for one pindao, a page at a time. onCreate2 creates the data loader
 * and an adapter built with the extra string, then requests the first page at index 0.
 * startRefresh goes back to index 0, and stopRefresh requests again from the current nextIndex.
 * Results go to the callback created with this fragment.
 */
package unnamed;

import com.tencent.gamebible.channel.detail.punchdetail.PunchDetailDataLoader;
import com.tencent.gamebible.channel.detail.punchdetail.PunchRecordListAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.jce.GameBible.TGetPunchRecordRsp;
import com.tencent.gamebible.jce.GameBible.TPunchItem;

import java.util.ArrayList;

public class PunchRecordFragment
	extends ListAdapterBinder
	implements Finishable
{
	PunchRecordListAdapter adapter;
	private PunchDetailDataLoader dataManager;
	ArrayList<TPunchItem> punchItems;
	/**
	 * Starts at 0 and is reset by startRefresh; stopRefresh sends it unchanged.
	 */
	int nextIndex = 0;
	/**
	 * This fragment is both the owner and the Finishable for the callback.
	 */
	private ActivityRequestCallback<TGetPunchRecordRsp> callback = new PunchRecordCallback(this, this);
	private long pindaoId;
	private String extra;
	private long userId;
	
	public PunchRecordFragment(long pindaoId, long userId, String extra)
	{
		this.pindaoId = pindaoId;
		this.extra = extra;
		this.userId = userId;
	}
	
	@Override
	protected void onCreate2()
	{
		super.onCreate2();
		initView();
	}
	
	private void initView()
	{
		dataManager = new PunchDetailDataLoader();
		// extra is passed only to the adapter and is not sent with the request.
		adapter = new PunchRecordListAdapter(extra);
		
		setAdapter(adapter);
		
		// The first page is requested as soon as the view is created.
		dataManager.loadPunchRecords(pindaoId, nextIndex, userId, callback);
	}
	
	@Override
	public void startRefresh()
	{
		nextIndex = 0;
		dataManager.loadPunchRecords(pindaoId, nextIndex, userId, callback);
	}
	
	@Override
	public void stopRefresh()
	{
		dataManager.loadPunchRecords(pindaoId, nextIndex, userId, callback);
	}
}
