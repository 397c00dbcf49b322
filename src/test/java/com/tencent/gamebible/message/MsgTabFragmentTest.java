/*
 * Builds MsgTabFragment inside a plain FragmentActivity and drives its pager and lists against a
 * WnsTestServer whose replies are registered per command. The first two tests sign in, register a
 * 300 reply, switch the pager to page 1 and pick the MsgCenterFragment out of the tab's child
 * fragments. waitForSeqs then reads the seqs off that page's inner list adapter, idling the main
 * looper until they match or 30 s pass. The third test fills ChatModel from a 491 reply after a
 * login event, then finds the chat row by its ChatSession tag and long-presses it with real touch
 * events. page builds the 300 replies from a list of seqs.
 */
package com.tencent.gamebible.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

import com.tencent.gamebible.TestAccount;
import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.chat.model.ChatSession;
import com.tencent.gamebible.jce.GameBible.TChatMsgInfo;
import com.tencent.gamebible.jce.GameBible.TGetNewChatMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TGetNewMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TMsgInfo;
import com.tencent.gamebible.jce.GameBible.TMsgSender;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypeSystem;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The messages tab: the interactive page syncs (300) each time it is shown; leaving it marks what
 * was read (307), and a later sync adds only the messages newer than the ones listed.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgTabFragmentTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theInteractivePageAddsOnlyNewerMessagesOnTheNextVisit() throws Exception {
        // The user is signed in before the tab exists, so the tab is built for user 1001.
        TestAccount.signIn(1001);
        // The first visit's reply holds seqs 12 and 11, newest first.
        server.register(300, page(12, 11));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MsgTabFragment tab = new MsgTabFragment();
        // commitNow attaches the tab synchronously, so getView below is already set.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.uz);
        // Idling lets the pager build its pages before it is switched.
        shadowOf(Looper.getMainLooper()).idle();

        // Page 1 holds the MsgCenterFragment. Passing false switches without the scroll animation,
        // so no animation frames have to run.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        MsgCenterFragment page = null;
        // The last MsgCenterFragment found is kept. If there is none, page stays null and
        // waitForSeqs throws a NullPointerException.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof MsgCenterFragment) {
                page = (MsgCenterFragment) f;
            }
        }
        // waitForSeqs returns what it last read, so after a timeout the assertion shows the list
        // actually seen.
        assertEquals(Arrays.asList(12L, 11L), waitForSeqs(page, Arrays.asList(12L, 11L)));

        // Going back to page 0 hides the interactive page before the next reply is registered, so
        // showing it again makes a new sync.
        pager.setCurrentItem(0, false);
        // This reply overlaps the list: 12 is already shown and 10 is older than the oldest listed
        // seq, 11. Only 15 and 13 should be added, giving 15, 13, 12, 11.
        server.register(300, page(15, 13, 12, 10));
        pager.setCurrentItem(1, false);
        assertEquals(Arrays.asList(15L, 13L, 12L, 11L), waitForSeqs(page, Arrays.asList(15L, 13L, 12L, 11L)));
        long deadline = System.currentTimeMillis() + 30000;
        // The read mark is checked through the server's command log, polled for up to 30 s like
        // the other waits.
        while (!server.commands().contains("GameBible/307") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.commands().contains("GameBible/307"));
    }

    @Test
    public void theNoticesPageShowsItsList() throws Exception {
        TestAccount.signIn(1001);
        server.register(300, page(12, 11));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MsgTabFragment tab = new MsgTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ((ViewPager) tab.getView().findViewById(R.id.uz)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        MsgCenterFragment page = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof MsgCenterFragment) {
                page = (MsgCenterFragment) f;
            }
        }
        assertEquals(Arrays.asList(12L, 11L), waitForSeqs(page, Arrays.asList(12L, 11L)));
        // the page's view holds the list (it was a blank strip cut out of the page's layout)
        assertTrue(page.holder.listView.isShown());
        // a6w, looked up in the page's view, must be the very list the holder uses, not merely a
        // similar one.
        assertSame(page.holder.listView, page.getView().findViewById(R.id.a6w));
    }

    /** A long press on a chat row opens the delete sheet and no chat behind it. */
    @Test
    public void aLongPressOnAChatRowOpensNoChat() throws Exception {
        TGetNewChatMsgListRsp reply = new TGetNewChatMsgListRsp();
        reply.msg_list = new ArrayList<TChatMsgInfo>();
        TChatMsgInfo message = new TChatMsgInfo();
        message.message_type = 1;
        // Seq 1, session type 1 and sender 5302 make one chat session whose id, 5302, is what the
        // row is later found by.
        message.message_seq = 1;
        message.message_text = "hi";
        message.chat_session_type = 1;
        message.sender_info = new TUserInfo();
        message.sender_info.uid = 5302;
        reply.msg_list.add(message);
        server.register(491, reply);
        TestAccount.signIn(5301);
        // Posting the login event after signIn is what leads ChatModel to the 491 reply, and so to
        // a session for 5302, which the loop waits for.
        EventCenter.getInstance().post("login_manager", 1, -1);
        long deadline = System.currentTimeMillis() + 30000;
        while (ChatModel.getInstance().findChatSession(5302) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The activity is built only after the session exists, so the tab's first list already
        // holds it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MsgTabFragment tab = new MsgTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View row = null;
        deadline = System.currentTimeMillis() + 30000;
        while (row == null && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper clock on by 100 ms each pass, so delayed posts run as well
            // as those already due.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // Rows are found among all touchable views in ua's window by a ChatSession tag whose
            // sessionId is 5302.
            for (View v : tab.getView().findViewById(R.id.ua).getRootView().getTouchables()) {
                if (v.getTag() instanceof ChatSession && ((ChatSession) v.getTag()).sessionId == 5302) {
                    row = v;
                }
            }
        }
        assertNotNull(row);
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        // The press aims at the row's centre in window coordinates. For example, a row at (0, 200)
        // sized 480 by 100 gives (240, 250).
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the decor view sends the touch down the view tree like a real one,
        // so the list's own long-press handling runs.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the clock 200 ms past the long-press timeout lets the pending long press fire
        // while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        // The UP comes after the long press, and the null check below verifies it opened no chat.
        root.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);

        // The latest dialog is the delete sheet that the long press opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static List<Long> waitForSeqs(MsgCenterFragment page, List<Long> expected) throws InterruptedException {
        List<Long> seqs = new ArrayList<Long>();
        long deadline = System.currentTimeMillis() + 30000;
        // Runs at least one pass, since the empty list cannot equal a non-empty expected list.
        while (!seqs.equals(expected) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            seqs.clear();
            // The adapter can be null before the list is set up, which reads as an empty list;
            // items that are not MsgInfo are skipped.
            ListAdapter adapter = page.holder.listView.getInnerListView().getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof MsgInfo) {
                    seqs.add(((MsgInfo) adapter.getItem(i)).seq);
                }
            }
        }
        return seqs;
    }

    /**
     * Makes a 300 reply with one message per seq, in the order given, so the caller controls which
     * seq comes first.
     */
    private static TGetNewMsgListRsp page(long... seqs) {
        TGetNewMsgListRsp reply = new TGetNewMsgListRsp();
        reply.msg_info_list = new ArrayList<TMsgInfo>();
        for (long seq : seqs) {
            TMsgStyleTypeSystem content = new TMsgStyleTypeSystem();
            content.text = "note " + seq;
            TMsgInfo info = new TMsgInfo();
            info.seq = seq;
            info.msg_style_type = 1;
            // The content is a TMsgStyleTypeSystem encoded with toByteArray and paired with style
            // 1.
            info.msg_content = content.toByteArray();
            info.sender = new TMsgSender();
            // Sender and user info are empty objects rather than null.
            info.sender.user_info = new TUserInfo();
            reply.msg_info_list.add(info);
        }
        return reply;
    }
}
