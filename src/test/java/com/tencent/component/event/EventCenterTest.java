/*
 * Checks both ways EventCenter delivers events. WeChatShareManager.onResp turns WeChat responses
 * into events from the source named "wxlogin", and the receiver logs each one it gets. The log
 * shows which events passed the source and kind filter, that an event posted from a worker waits
 * for the main looper, and that unregister stops delivery. The second test shows a
 * class-registered EventHandler gets only objects of that class, until removeObserver.
 */
package com.tencent.component.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.gamebible.wxapi.WeChatShareManager;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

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
			// Logs source name, what, and the first param if any, e.g. "wxlogin:1:abc"; with no
			// params it is just "wxlogin:3".
			got.add(event.source.name + ":" + event.what + (event.params.length > 0 ? ":" + event.params[0] : ""));
		}
	};

	private static SendMessageToWX.Resp shareResp(int errCode) {
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = errCode;
		return resp;
	}

	@Test
	public void sourceEventsReachReceiversOfTheirKindsUntilUnregistered() throws Exception {
		// Registration names a source and the kinds wanted; other kinds or other sources are not
		// passed on.
		EventCenter.getInstance().register(receiver, "wxlogin", WeChatShareManager.EVENT_SEND_RESULT,
				WeChatShareManager.EVENT_USER_DENY);
		SendAuth.Resp auth = new SendAuth.Resp();
		auth.errCode = BaseResp.ErrCode.ERR_OK;
		auth.code = "abc";
		WeChatShareManager.getInstance().onResp(auth);
		WeChatShareManager.getInstance().onResp(shareResp(BaseResp.ErrCode.ERR_USER_CANCEL));
		// EVENT_USER_CANCELED was not registered for
		WeChatShareManager.getInstance().onResp(shareResp(BaseResp.ErrCode.ERR_AUTH_DENIED));
		// Right kind but source "other", so it never reaches the log.
		EventCenter.getInstance().post("other", WeChatShareManager.EVENT_SEND_RESULT);
		// posted from a worker thread, the event waits for the main thread
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				WeChatShareManager.getInstance().onResp(shareResp(BaseResp.ErrCode.ERR_OK));
			}
		});
		worker.start();
		worker.join();
		// Checked before the looper idles: the worker's event is still queued, so only the two
		// main-thread events appear.
		assertEquals("[wxlogin:1:abc, wxlogin:3]", got.toString());
		// Idling runs the worker's queued event, which adds the third entry.
		shadowOf(Looper.getMainLooper()).idle();
		EventCenter.getInstance().unregister(receiver);
		// After unregister this auth response is not logged; the final list grows only by the
		// worker's "wxlogin:1".
		WeChatShareManager.getInstance().onResp(auth);
		assertEquals("[wxlogin:1:abc, wxlogin:3, wxlogin:1]", got.toString());
	}

	@Test
	public void typedEventReachesHandlersOfItsClassUntilRemoved() {
		final List<Object> typed = new ArrayList<Object>();
		EventHandler<Integer> handler = new EventHandler<Integer>() {
			@Override
			public void onEvent(Integer event) {
				typed.add(event);
			}
		};
		EventCenter.getInstance().register(handler, Integer.class);
		// The Object cast picks the post overload taking an Object; no looper idling follows, so
		// typed delivery happens inside post.
		EventCenter.getInstance().post((Object) 7);
		// A String is not an Integer, so the handler never sees it.
		EventCenter.getInstance().post((Object) "7");
		EventCenter.getInstance().removeObserver(handler);
		EventCenter.getInstance().post((Object) 8);
		assertEquals("[7]", typed.toString());
	}
}
