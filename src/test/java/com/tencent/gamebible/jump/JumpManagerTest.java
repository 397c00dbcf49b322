/*
 * Tests how JumpManager routes link strings. A link with the gbapp scheme goes to the jumper
 * registered for its host, with the path and the query as params. A link with another scheme goes
 * to the jumper registered for that scheme. Links with no matching jumper, or with no scheme,
 * return false. Further tests check that the built-in channel and home links start their
 * activities, while a fan-list link with an unknown type and a chat link with a word for a uid
 * start nothing.
 */
package com.tencent.gamebible.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.content.Intent;

import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class JumpManagerTest {

    /**
     * One string per jump that a recorder jumper receives, in call order.
     */
    private final List<String> opened = new ArrayList<String>();

    private Jumper recorder() {
        return new Jumper() {
            @Override
            public boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object) {
                // The record is the page, a slash, the sub-module, the params map's text and the
                // object; for example, "live/tv {id=5} extra".
                opened.add(pageId + "/" + subModule + " " + params + " " + object);
                return true;
            }
        };
    }

    @Test
    public void linksGoToTheJumperOfTheirPageOrScheme() {
        Context context = RuntimeEnvironment.getApplication();
        JumpManager.getInstance().register("live", recorder());
        JumpManager.getInstance().register("https", recorder());

        // The host "live" becomes the page, "tv" the sub-module and "id=5" the params, and "extra"
        // is passed as the object.
        assertTrue(JumpManager.getInstance().jump(context, "gbapp://live/tv?id=5", "extra"));
        assertTrue(JumpManager.getInstance().jump(context, " https://127.0.0.1/page "));
        // No jumper is registered for "nopage", so the call returns false and records nothing; the
        // link at 208 has no scheme and also returns false.
        assertFalse(JumpManager.getInstance().jump(context, "gbapp://nopage/detail?id=1"));
        assertFalse(JumpManager.getInstance().jump(context, "no scheme"));

        assertEquals(2, opened.size());
        assertEquals("live/tv {id=5} extra", opened.get(0));
        assertEquals("https/https://127.0.0.1/page {} null", opened.get(1));
    }

    @Test
    public void aChannelLinkOpensTheChannelPage() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(JumpManager.getInstance().jump(context, "gbapp://channel/list?id=7"));

        // The context is the application, so the started intent is read from the application's
        // shadow.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChannelHomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aHomeLinkWhoseIdIsAWordOpensTheFirstPage() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(JumpManager.getInstance().jump(context, "gbapp://home?id=me"));

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // The id "me" is not a number, and the extra is 0; the default of -1 would show that no
        // extra was set.
        assertEquals(0, started.getIntExtra("show_my_page", -1));
    }

    @Test
    public void aFanListLinkWithAnUnknownTypeOpensNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // The return value is not checked here; only the absence of a started activity is checked.
        JumpManager.getInstance().jump(context, "gbapp://usercenter/fanlist?type=5&uid=1001");

        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aChatLinkWhoseUidIsAWordOpensNothing() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(JumpManager.getInstance().jump(context, "gbapp://chat?uid=friend"));

        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
