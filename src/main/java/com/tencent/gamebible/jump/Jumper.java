package com.tencent.gamebible.jump;

import android.content.Context;

import java.util.HashMap;

/**
 * Opens the screen of one kind of link. For gbapp://page/sub?k=v, pageId is "page", subModule is
 * "sub" and params holds k=v. Returns false when it does not handle the link.
 */
public interface Jumper {
    boolean jump(Context context, String pageId, String subModule, HashMap<String, String> params, Object object);
}
