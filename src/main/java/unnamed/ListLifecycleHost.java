/*
 * Host handed to a nested list group. State reports first run the owner's hook and then pass
 * upward through the owner's refresh methods, mode and index come from the owner, and activity
 * calls go to the owner's host5.
 */
package unnamed;

import android.content.Intent;

class ListLifecycleHost implements RefreshHost {
	final ListLifecycleDelegate owner;

	ListLifecycleHost(ListLifecycleDelegate owner) {
		this.owner = owner;
	}

	@Override
	public void scrollTo(int index, boolean smooth) {
		this.owner.scrollTo(index, smooth);
	}

	@Override
	public void setState(boolean active, String message) {
		this.owner.updateHost(active, message);
		this.owner.refresh(active);
	}

	@Override
	public void setStateFlags(boolean stateSet, boolean active, String message) {
		this.owner.updateHostFlags(stateSet, active, message);
		this.owner.refreshWithState(stateSet, active, message);
	}

	@Override
	public void finishState(boolean active, boolean animated, String message) {
		this.owner.finishHostUpdate(active, animated, message);
		this.owner.finishRefresh(active, animated, message);
	}

	@Override
	public int getMode() {
		return this.owner.getFirstIndex();
	}

	@Override
	public int getIndex() {
		return this.owner.getHost();
	}

	@Override
	public void startActivity(Intent intent) {
		// host5 is set only by the owner's attach methods, so this call needs attach to have run
		// first.
		this.owner.host5.startActivity(intent);
	}

	@Override
	public boolean isFinishing() {
		return this.owner.host5.isFinishing();
	}
}
