package com.tencent.gamebible.jump;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import unnamed.AnswerJumper;
import unnamed.ChannelJumper;
import unnamed.GameJumper;
import unnamed.GuideJumper;
import unnamed.HomePageJumper;
import unnamed.LiveJumper;
import unnamed.LogDispatcher;
import unnamed.LoginJumper;
import unnamed.MedalJumper;
import unnamed.PkJumper;
import unnamed.QuestionJumper;
import unnamed.UserCenterJumper;
import unnamed.UserChatJumper;

/**
 * Dispatches links to the registered {@link Jumper}s: a gbapp:// link by its host (the page id),
 * any other link by its scheme (http, https).
 */
public class JumpManager {
    public static final String TAG = "JumpManager";
    public static final String SCHEME = "gbapp";

    private static final JumpManager instance = new JumpManager();

    private final HashMap<String, Jumper> jumpers = new HashMap<String, Jumper>();

    /**
     * Whether the home screen is alive, so that a link can open over it.
     */
    private volatile boolean homeActive;

    /**
     * The app's pages. "channel", "live" and "chat" are the hosts the code's own links use; the
     * others are the jumpers' names.
     */
    private JumpManager() {
        register("channel", new ChannelJumper());
        register("live", new LiveJumper());
        register("chat", new UserChatJumper());
        register("answer", new AnswerJumper());
        register("game", new GameJumper());
        register("guide", new GuideJumper());
        register("home", new HomePageJumper());
        register("login", new LoginJumper());
        register("medal", new MedalJumper());
        register("pk", new PkJumper());
        register("question", new QuestionJumper());
        register("usercenter", new UserCenterJumper());
    }

    public static JumpManager getInstance() {
        return instance;
    }

    /**
     * @param key the page id of gbapp:// links, or the scheme of other links
     */
    public synchronized void register(String key, Jumper jumper) {
        jumpers.put(key, jumper);
    }

    public void setHomeActive(boolean active) {
        homeActive = active;
    }

    public boolean jump(Context context, String url) {
        return jump(context, url, null);
    }

    /**
     * @param extra handed to the jumper as it is, e.g. the Topic a feed link was clicked on
     * @return whether a jumper opened the link
     */
    public boolean jump(Context context, String url, Object extra) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (scheme == null) {
            LogDispatcher.warn(TAG, "no scheme in link: " + url);
            return false;
        }
        boolean internal = SCHEME.equalsIgnoreCase(scheme);
        String key = internal ? uri.getHost() : scheme.toLowerCase();
        Jumper jumper;
        synchronized (this) {
            jumper = key != null ? jumpers.get(key) : null;
        }
        if (jumper == null) {
            LogDispatcher.warn(TAG, "no jumper for link: " + url);
            return false;
        }
        String subModule = null;
        HashMap<String, String> params = new HashMap<String, String>();
        if (internal) {
            List<String> segments = uri.getPathSegments();
            subModule = segments.isEmpty() ? null : segments.get(0);
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } else {
            subModule = url.trim();
        }
        return jumper.jump(context, key, subModule, params, extra);
    }
}
