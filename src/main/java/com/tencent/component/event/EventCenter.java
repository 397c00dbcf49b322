package com.tencent.component.event;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The event bus of the process. A receiver registers for a source name and some kinds (what);
 * post(source, what, params) reaches each receiver registered for both. Typed events reach the
 * handlers registered for their class. Receivers are called on the main thread.
 */
public class EventCenter {

	private static final EventCenter sInstance = new EventCenter();

	private final CopyOnWriteArrayList<Registration> registrations = new CopyOnWriteArrayList<Registration>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static EventCenter getInstance() {
		return sInstance;
	}

	/** Registers for the given kinds of the source; with no kinds, for all of them. */
	public void register(EventReceiver receiver, String source, int... whats) {
		if (receiver != null && source != null) {
			registrations.add(new Registration(receiver, source, whats, null));
		}
	}

	public void addObserver(EventReceiver receiver, String source, int... whats) {
		register(receiver, source, whats);
	}

	public <T> void register(EventHandler<T> handler, Class<T> type) {
		if (handler != null && type != null) {
			registrations.add(new Registration(handler, null, null, type));
		}
	}

	/** Stops every event to this receiver or handler. */
	public void unregister(Object receiver) {
		for (Registration r : registrations) {
			if (r.receiver == receiver) {
				registrations.remove(r);
			}
		}
	}

	public void removeObserver(Object receiver) {
		unregister(receiver);
	}

	public void post(String source, int what, Object... params) {
		post(new EventSource(source), what, params);
	}

	void post(EventSource source, int what, Object... params) {
		dispatch(new Event(source, what, params), source.name, what);
	}

	/** Posts a typed event to the handlers registered for its class. */
	public void post(Object event) {
		if (event != null) {
			dispatch(event, null, 0);
		}
	}

	private void dispatch(final Object event, final String source, final int what) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					dispatch(event, source, what);
				}
			});
			return;
		}
		Iterator<Registration> it = registrations.iterator();
		while (it.hasNext()) {
			Registration r = it.next();
			// a receiver unregistered by an earlier one in this loop gets nothing more
			if (!registrations.contains(r)) {
				continue;
			}
			if (source != null && r.matches(source, what)) {
				((EventReceiver) r.receiver).onEvent((Event) event);
			} else if (source == null && r.type != null && r.type.isInstance(event)) {
				@SuppressWarnings("unchecked")
				EventHandler<Object> handler = (EventHandler<Object>) r.receiver;
				handler.onEvent(event);
			}
		}
	}

	private static final class Registration {
		final Object receiver;
		final String source;
		final int[] whats;
		final Class<?> type;

		Registration(Object receiver, String source, int[] whats, Class<?> type) {
			this.receiver = receiver;
			this.source = source;
			this.whats = whats;
			this.type = type;
		}

		boolean matches(String name, int what) {
			if (this.source == null || !this.source.equals(name)) {
				return false;
			}
			if (whats == null || whats.length == 0) {
				return true;
			}
			for (int w : whats) {
				if (w == what) {
					return true;
				}
			}
			return false;
		}
	}
}
