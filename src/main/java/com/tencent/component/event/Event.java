package com.tencent.component.event;

import java.util.Arrays;

/**
 * One posted event: who sent it, which kind (what) and its parameters.
 */
public class Event {

	public final EventSource source;
	public final int what;
	public final Object[] params;

	Event(EventSource source, int what, Object[] params) {
		this.source = source;
		this.what = what;
		this.params = params;
	}

	@Override
	public String toString() {
		return "Event{" + source + ", " + what + ", " + Arrays.toString(params) + "}";
	}
}
