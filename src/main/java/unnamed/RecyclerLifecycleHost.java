/*
 * Host handed to a nested recycler group. State reports first run the owner's hook and then pass
 * upward through the owner's refresh methods, mode and index come from the owner, and activity
 * calls go to the owner's host6.
 */
package unnamed;

import android.content.Intent;

class RecyclerLifecycleHost implements RefreshHost {
	final RecyclerLifecycleDelegate owner;

	RecyclerLifecycleHost(RecyclerLifecycleDelegate owner) {
		this.owner = owner;
	}

	@Override
	public void scrollTo(int index, boolean smooth) {
		this.owner.scrollTo(index, smooth);
	}

	@Override
	public void setState(boolean active, String error) {
		this.owner.updateHost(active, error);
		this.owner.refresh(active);
	}

	@Override
	public void setStateFlags(boolean stateSet, boolean active, String error) {
		this.owner.updateHostFlags(stateSet, active, error);
		this.owner.refreshWithState(stateSet, active, error);
	}

	@Override
	public void finishState(boolean active, boolean animated, String error) {
		this.owner.finishHostUpdate(active, animated, error);
		this.owner.finishRefresh(active, animated, error);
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
		// host6 is set only by the owner's attach methods, so this call needs attach to have run
		// first.
		this.owner.host6.startActivity(intent);
	}

	@Override
	public boolean isFinishing() {
		return this.owner.host6.isFinishing();
	}
}
