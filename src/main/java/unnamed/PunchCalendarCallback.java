/*
 * Applies punch calendar pages to a PunchCalendarFragment. A refresh replaces the fragment's list
 * with the response list, and a load-more appends to it. After either, the adapter is reset to the
 * list and nextIndex is saved for the next request. A next_index of -1 tells the fragment there
 * are no more pages. On error a toast shows the message and the fragment is told the load failed.
 * The cmdId is not checked, so every result is handled the same way.
 */
package unnamed;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPunchCalendarRsp;

import java.util.ArrayList;

class PunchCalendarCallback
		extends ActivityRequestCallback
{
	final PunchCalendarFragment fragment;

	PunchCalendarCallback(PunchCalendarFragment fragment, Finishable finishable)
	{
		super(finishable);
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(int cmdId, RequestType requestType, Object ret, Object[] extras) {
		// A result of another type throws ClassCastException here.
		handleResponse(cmdId, requestType, (TGetPunchCalendarRsp) ret, extras);
	}

	protected void handleResponse(int cmdid, RequestType requestType, TGetPunchCalendarRsp response, Object... extras)
	{
		// A missing or empty page ends the request with no further pages; a refresh also empties
		// the list.
		if ((response == null) || (response.calendar_list == null) || (response.calendar_list.size() <= 0)) {
			if (RequestType.Refresh == requestType) {
				if (fragment.calendarList != null) {
					fragment.calendarList.clear();
					// When calendarList is still null, the adapter is left untouched.
					fragment.adapter.setItems(fragment.calendarList);
				}
				// Refresh succeeded, and no more pages are reported.
				fragment.refreshWithState(true, false, "");
			} else if (RequestType.LoadMore == requestType) {
				fragment.finishRefresh(true, false, "");
			}
			return;
		}
		if (fragment.calendarList == null) {
			// Created before the first page, so load-more can append.
			fragment.calendarList = new ArrayList();
		}
		if (RequestType.Refresh == requestType)
		{
			fragment.calendarList.clear();

			// The old list is emptied, then the reference is replaced by the response's list,
			// which later load-more pages append to.
			fragment.calendarList = response.calendar_list;
			fragment.adapter.setItems(fragment.calendarList);
			fragment.nextIndex = response.next_index;
			// Only -1 ends paging; any other value, including 0, means more pages.
			if (response.next_index == -1) {
				fragment.refreshWithState(true, false, "");
			} else {
				fragment.refreshWithState(true, true, "");
			}
		} else if (RequestType.LoadMore == requestType)
		{
			// A load-more page is appended, so after a 10-item refresh and a 10-item page the
			// adapter holds 20.
			fragment.calendarList.addAll(response.calendar_list);
			fragment.adapter.setItems(fragment.calendarList);
			fragment.nextIndex = response.next_index;
			if (response.next_index == -1) {
				fragment.finishRefresh(true, false, "");
			} else {
				fragment.finishRefresh(true, true, "");
			}
		}
	}

	@Override
	protected void handleError(int cmdId, RequestType requestType, int resultCode, String msg, Object... extras)
	{
		// The message is shown exactly as the server sent it.
		DisplayUtils.showToast(msg);

		if (RequestType.Refresh == requestType) {
			// A failure still reports that more pages exist, so the list stays pageable.
			fragment.refreshWithState(false, true, "");
		} else if (RequestType.LoadMore == requestType) {
			fragment.finishRefresh(false, true, "");
		}
	}
}
