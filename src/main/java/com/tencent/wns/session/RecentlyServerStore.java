/*
 * Stores one RecentlyServerData per network key as a Java-serialized file in the app's files
 * directory. On failure, load and save log the problem and return null or false rather than
 * throwing.
 */
package com.tencent.wns.session;

import android.content.Context;

import com.tencent.base.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import unnamed.LogDispatcher;

/**
 * Keeps RecentlyServerData per network key in a file of the app.
 */
public class RecentlyServerStore {

    private File file(String key) {
        Context context = AppContext.getContext();
        // With no context the result is null, so load returns null and save returns false. Keys
        // map by hash: "abc" has hashCode 96354, hex 17862, so its file is wns_recent_17862, and
        // keys with the same hash share one file.
        return context == null ? null : new File(context.getFilesDir(), "wns_recent_" + Integer.toHexString(key.hashCode()));
    }

    public RecentlyServerData load(String key) {
        File file = file(key);
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                ObjectInputStream in = new ObjectInputStream(fis);
                // A file holding anything other than a RecentlyServerData throws
                // ClassCastException, which the catch below handles.
                return (RecentlyServerData) in.readObject();
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable("RecentlyServerStore", "load " + key + " failed", e);
            return null;
        }
    }

    public boolean save(String key, RecentlyServerData data) {
        File file = file(key);
        if (file == null) {
            return false;
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                ObjectOutputStream out = new ObjectOutputStream(fos);
                out.writeObject(data);
                out.close();
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable("RecentlyServerStore", "save " + key + " failed", e);
            return false;
        }
    }
}
