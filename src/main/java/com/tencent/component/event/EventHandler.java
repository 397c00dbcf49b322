package com.tencent.component.event;

/**
 * Receives the events of one class posted with EventCenter.post(Object).
 */
public interface EventHandler<T> {
	void onEvent(T event);
}
