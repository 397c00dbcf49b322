// Stand-in for the X5 browser core (com.tencent.smtt), which is not served: android.webkit's ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
