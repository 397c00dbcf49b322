package com.tencent.component.event;

/**
 * A named sender of events; receivers register for its name.
 */
public class EventSource {

	public final String name;

	public EventSource(String name) {
		this.name = name;
	}

	public void notifyEvent(int what, Object... params) {
		EventCenter.getInstance().post(this, what, params);
	}

	@Override
	public String toString() {
		return name;
	}
}
