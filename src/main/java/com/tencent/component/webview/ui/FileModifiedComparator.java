/*
 * Orders Files by last-modified time, oldest first; ScriptCacheClient.cleanCache sorts with it so
 * the oldest cache files come first for deletion.
 */
package com.tencent.component.webview.ui;

import java.io.File;
import java.util.Comparator;

/**
 * 最后修改时间比较器
 * 
 */
final class FileModifiedComparator implements Comparator {

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareFiles((File) lhs, (File) rhs);
    }

    public int compareFiles(File f1, File f2) {
        long fileNameDiff = f1.lastModified() - f2.lastModified();
        // Maps the long difference to -1, 0 or 1 instead of casting it to int, which would wrap
        // for gaps beyond the int range.
        return fileNameDiff > 0 ? 1 : (fileNameDiff == 0 ? 0 : -1);
    }
}
