package com.tencent.component.event;

/**
 * Receives the events of the sources and kinds it registered for with EventCenter.
 */
public interface EventReceiver {
	void onEvent(Event event);
}
