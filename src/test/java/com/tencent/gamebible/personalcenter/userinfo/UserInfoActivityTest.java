/*
 * Tests the profile screen and its two editors against the shared test server, where 107 returns
 * the profile, 110 takes a nickname and 114 a mood. Each editor is built as its own activity from
 * the intent the info screen starts. After saving, the test polls the main looper until the info
 * screen shows the new value. One test reads the request manager's private request map by
 * reflection to know when the profile requests are finished. Another registers for the modify
 * event to see which names were reported.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.collections.MultiHashMap;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.jce.GameBible.TBodySetUserNameRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserInfoRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.wns.client.inte.WnsConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing one's profile: the info screen shows the profile from the server (107); its nickname
 * row opens the nickname editor, whose save (110) closes it and renames the user on the info
 * screen, which then allows no second rename; its mood row opens the mood editor, whose save (114)
 * shows the new mood there; a blank name is never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * Static, so the address set below stays valid for every test in the class.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSavedNicknameShowsOnTheProfile() throws Exception {
        // Only uid and name are set, with has_set_name left at its default, so the nickname row
        // still opens the editor.
        TGetUserInfoRsp profile = new TGetUserInfoRsp();
        profile.user_info = new TUserInfo();
        profile.user_info.uid = 1001;
        profile.user_info.user_name = "Old";
        server.register(107, profile);
        server.register(110, new TBodySetUserNameRsp());

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // the screen asks for its profile twice (init and onCreate), and replies are handed on from
        // pool threads in any order: wait until neither is pending, so no "Old" lands after the rename
        Field tracked = RequestManager.class.getDeclaredField("requestMap");
        tracked.setAccessible(true);
        MultiHashMap<Integer, ?> pending = (MultiHashMap<Integer, ?>) tracked.get(null);
        long deadline = System.currentTimeMillis() + 30000;
        // Waits with a plain sleep, without idling, for two 107 commands and no pending request
        // for this screen. The looper is then idled once, so any "Old" result is applied before
        // the rename.
        while ((Collections.frequency(server.commands(), "GameBible/107") < 2 || pending.sizeOf(info.hashCode()) > 0)
                && System.currentTimeMillis() < deadline)
            Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Old", info.mNickName.getText().toString());

        info.mNickNameLayout.performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        ModifyNicknameActivity editor = Robolectric.buildActivity(ModifyNicknameActivity.class, started).setup().get();
        editor.mEditText.setText("New");
        ArrayList<View> save = new ArrayList<View>();
        // The save control is found by its text in the title bar, and the first match is clicked.
        editor.getTitleBar().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        // The rename must show "New" on the info screen and make the modify marker INVISIBLE.
        waitUntilRenamed(info);

        assertTrue(editor.isFinishing());
        assertEquals("New", info.mNickName.getText().toString());
        assertEquals(View.INVISIBLE, info.modify.getVisibility());

        // the mood row opens the mood editor; its save (114, whose reply body is not read) closes it
        server.register(114, new TBodySetUserNameRsp());
        info.mMoodLayout.performClick();
        ModifyMoodActivity mood = Robolectric.buildActivity(ModifyMoodActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The mood editor's text field sits inside its counter view.
        mood.counter.editText.setText("Calm");
        save.clear();
        // This editor's save button is matched by the text "Save", not by the nickname editor's
        // text.
        mood.getTitleBar().findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        deadline = System.currentTimeMillis() + 30000;
        // Both the editor closing and the new mood on the info screen are awaited.
        while (!(mood.isFinishing() && "Calm".contentEquals(info.mMood.getText())) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(mood.isFinishing());
        assertEquals("Calm", info.mMood.getText().toString());
    }

    @Test
    public void aBlankNicknameIsNotSent() throws Exception {
        server.register(110, new TBodySetUserNameRsp());
        // One entry per modify_persion_info event with id 1, holding the event's first parameter.
        final List<Object> renamed = new ArrayList<Object>();
        EventCenter.getInstance().register(new EventReceiver() {
            @Override
            public void onEvent(Event event) {
                renamed.add(event.params[0]);
            }
        }, "modify_persion_info", 1);
        // The count of 110 commands before this test, since the server is shared with the other
        // tests.
        int sent = Collections.frequency(server.commands(), "GameBible/110");
        ModifyNicknameActivity editor = Robolectric.buildActivity(ModifyNicknameActivity.class).setup().get();
        ArrayList<View> save = new ArrayList<View>();
        editor.getTitleBar().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        List<String> refusals = new ArrayList<String>();
        // Empty, spaces only, then a real name, saved in turn, with the latest toast text recorded
        // after each click.
        for (String blank : new String[] {"", "   ", "Ok"}) {
            editor.mEditText.setText(blank);
            save.get(0).performClick();
            refusals.add(ShadowToast.getTextOfLatestToast());
        }
        // Only the toast for the spaces-only case is checked.
        assertEquals("Nickname cannot be only spaces", refusals.get(1));

        // a blank name would go out before "Ok" and be renamed to first
        long deadline = System.currentTimeMillis() + 30000;
        while (!renamed.contains("Ok") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one event, holding "Ok", and exactly one more 110 command, so neither blank name
        // reached the server.
        assertEquals(Arrays.asList("Ok"), renamed);
        assertEquals(sent + 1, Collections.frequency(server.commands(), "GameBible/110"));
    }

    @Test
    public void aNameSetOnceSaysSoInsteadOfOpeningTheEditor() throws Exception {
        TGetUserInfoRsp profile = new TGetUserInfoRsp();
        profile.user_info = new TUserInfo();
        profile.user_info.uid = 1001;
        profile.user_info.user_name = "Named";
        // has_set_name true is what makes the nickname row refuse to open the editor.
        profile.user_info.has_set_name = true;
        server.register(107, profile);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        // Waits until the reply has been applied to personInfo, checking each link for null
        // because they are filled in later.
        while (!(info.personInfo != null && info.personInfo.userInfo != null && info.personInfo.userInfo.hasSetName)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The click must show a toast and start no editor.
        info.mNickNameLayout.performClick();
        assertEquals("Nickname can be set only once", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /**
     * The same 30 s poll as elsewhere, ending when the name reads "New" and the modify marker is
     * INVISIBLE; on timeout the caller's asserts fail.
     */
    private static void waitUntilRenamed(UserInfoActivity info) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline
                && (!"New".contentEquals(info.mNickName.getText()) || info.modify.getVisibility() != View.INVISIBLE)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
