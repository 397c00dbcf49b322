/*
 * Builds SystemMsgListActivity against a WnsTestServer with a registered 306 reply and polls until
 * the screen reflects it. The first test reads the seqs off the inner ListView's adapter together
 * with MsgCenterManager's system end seq, idling the main looper on each 20 ms pass. The second
 * looks for views showing the n1 string in the window and waits for the first one to be shown.
 * message builds each reply entry as a system-style message with an encoded content body.
 */
package com.tencent.gamebible.message.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.jce.GameBible.TGetSystemHistoryMsgListRsp;
import com.tencent.gamebible.jce.GameBible.TMsgInfo;
import com.tencent.gamebible.jce.GameBible.TMsgSender;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypeSystem;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Official messages: the screen loads the newest page (306) from the server stand-in, lists it
 * and remembers the newest seq as the system messages' end.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgListActivityTest {

    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theNewestPageIsListedAndItsNewestSeqKept() throws Exception {
        TGetSystemHistoryMsgListRsp reply = new TGetSystemHistoryMsgListRsp();
        reply.msg_info_list = new ArrayList<TMsgInfo>();
        // The reply lists seq 5 then 6, so the list must read 5, 6, and 6 becomes the end seq.
        reply.msg_info_list.add(message(5, "welcome"));
        reply.msg_info_list.add(message(6, "update"));
        server.register(306, reply);

        SystemMsgListActivity activity = Robolectric.buildActivity(SystemMsgListActivity.class).setup().get();
        // mListView wraps the ListView; the items are read from the inner one.
        ListView list = activity.mListView.getInnerListView();
        List<Long> seqs = new ArrayList<Long>();
        long deadline = System.currentTimeMillis() + 30000;
        // The loop stops only when the end seq is 6 and the list reads [5, 6] both at once, or
        // after 30 s.
        while ((MsgCenterManager.getInstance().getSystemEndSeq() != 6 || !seqs.equals(Arrays.asList(5L, 6L)))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // The list is reread from scratch on each pass, so earlier partial reads do not carry
            // over.
            seqs.clear();
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) instanceof MsgInfo) {
                    seqs.add(((MsgInfo) list.getAdapter().getItem(i)).seq);
                }
            }
        }
        assertEquals(6, MsgCenterManager.getInstance().getSystemEndSeq());
        assertEquals(Arrays.asList(5L, 6L), seqs);
    }

    /** With no official messages the page says so. */
    @Test
    public void noMessagesSaySo() throws Exception {
        TGetSystemHistoryMsgListRsp reply = new TGetSystemHistoryMsgListRsp();
        // An empty list is set rather than leaving the field unset.
        reply.msg_info_list = new ArrayList<TMsgInfo>();
        server.register(306, reply);

        SystemMsgListActivity activity = Robolectric.buildActivity(SystemMsgListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<View>();
        // This wait has a shorter deadline, 10 s, than the other waits.
        long deadline = System.currentTimeMillis() + 10000;
        while ((found.isEmpty() || !found.get(0).isShown()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            found.clear();
            // n1 is looked up through getString, so the check follows the app's resources;
            // FIND_VIEWS_WITH_TEXT matches views whose text contains it, ignoring case.
            root.findViewsWithText(found, activity.getString(R.string.n1), View.FIND_VIEWS_WITH_TEXT);
        }
        // Only the first match is checked for being shown.
        assertTrue(!found.isEmpty() && found.get(0).isShown());
    }

    private static TMsgInfo message(long seq, String text) {
        TMsgStyleTypeSystem content = new TMsgStyleTypeSystem();
        content.title = "notice";
        content.text = text;
        TMsgInfo info = new TMsgInfo();
        info.seq = seq;
        info.msg_style_type = 1;
        // The content is a TMsgStyleTypeSystem titled "notice" with the given text, encoded with
        // toByteArray.
        info.msg_content = content.toByteArray();
        info.sender = new TMsgSender();
        info.sender.user_info = new TUserInfo();
        return info;
    }
}
