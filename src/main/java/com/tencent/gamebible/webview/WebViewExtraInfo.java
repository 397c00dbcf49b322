/*
 * Mutable holder for a path, title, description and integer error code.
 */
package com.tencent.gamebible.webview;

public class WebViewExtraInfo
{
    public String path;
    public String title;
    public String description;
    public int errorCode;
}
