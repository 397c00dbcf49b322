/*
 * Lists a user's punch calendar for one pindao, a page at a time. onCreate2 creates the data
 * loader and adapter and requests the first page at index 0. PunchCalendarCallback fills
 * calendarList and updates nextIndex. startRefresh reloads from 0, and stopRefresh requests from
 * the saved nextIndex.
 */
package unnamed;

import com.tencent.gamebible.channel.detail.punchdetail.CalendarPunchRecAdapter;
import com.tencent.gamebible.channel.detail.punchdetail.PunchDetailDataLoader;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.jce.GameBible.TGetPunchCalendarRsp;
import com.tencent.gamebible.jce.GameBible.TPunchCalendar;

import java.util.ArrayList;

public class PunchCalendarFragment
	extends ListAdapterBinder
	implements Finishable
{
	public PunchCalendarFragment(long pindaoId, long userId)
	{
		this.pindaoId = pindaoId;
		this.userId = userId;
	}
	
	CalendarPunchRecAdapter adapter;
	private PunchDetailDataLoader dataManager;
	ArrayList<TPunchCalendar> calendarList;
	/**
	 * Starts at 0 and is then set from each response's next_index by the callback.
	 */
	int nextIndex = 0;
	/**
	 * This fragment is both the owner the callback updates and its Finishable.
	 */
	private ActivityRequestCallback<TGetPunchCalendarRsp> callback = new PunchCalendarCallback(this, this);
	private long pindaoId;
	private long userId;
	
	@Override
	protected void onCreate2()
	{
		super.onCreate2();
		initView();
	}
	
	private void initView()
	{
		dataManager = new PunchDetailDataLoader();
		adapter = new CalendarPunchRecAdapter();
		
		setAdapter(adapter);
		
		// The first page is requested as soon as the view is created.
		dataManager.loadPunchCalendars(pindaoId, nextIndex, userId, callback);
	}
	
	@Override
	public void startRefresh()
	{
		// Going back to 0 makes the callback's refresh branch rebuild the list.
		nextIndex = 0;
		dataManager.loadPunchCalendars(pindaoId, nextIndex, userId, callback);
	}
	
	@Override
	public void stopRefresh()
	{
		// Continues from the nextIndex left by the last response.
		dataManager.loadPunchCalendars(pindaoId, nextIndex, userId, callback);
	}
}
