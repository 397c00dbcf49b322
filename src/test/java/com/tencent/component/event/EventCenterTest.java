package com.tencent.component.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {

	private final List<String> got = new ArrayList<String>();

	private final EventReceiver receiver = new EventReceiver() {
		@Override
		public void onEvent(Event event) {
			got.add(event.source.name + ":" + event.what + ":" + event.params[0]);
		}
	};

	@Test
	public void postReachesReceiversOfSourceAndWhatUntilUnregistered() throws Exception {
		EventCenter center = EventCenter.getInstance();
		center.register(receiver, "follow", 1, 3);
		center.post("follow", 1, 42L);
		center.post("follow", 2, 43L);
		center.post("other", 1, 44L);
		new EventSource("follow").notifyEvent(3, 45L);
		// from a worker thread the event waits for the main thread
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				EventCenter.getInstance().post("follow", 1, 46L);
			}
		});
		t.start();
		t.join();
		shadowOf(Looper.getMainLooper()).idle();
		center.unregister(receiver);
		center.post("follow", 1, 47L);
		assertEquals("[follow:1:42, follow:3:45, follow:1:46]", got.toString());
	}

	@Test
	public void typedEventReachesHandlersOfItsClass() {
		final List<Object> typed = new ArrayList<Object>();
		EventHandler<Integer> handler = new EventHandler<Integer>() {
			@Override
			public void onEvent(Integer event) {
				typed.add(event);
			}
		};
		EventCenter.getInstance().register(handler, Integer.class);
		EventCenter.getInstance().post((Object) 7);
		EventCenter.getInstance().post("7");
		EventCenter.getInstance().removeObserver(handler);
		EventCenter.getInstance().post((Object) 8);
		assertEquals("[7]", typed.toString());
	}
}
