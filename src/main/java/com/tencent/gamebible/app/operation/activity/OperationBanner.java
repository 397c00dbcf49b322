/*
 * Holds the image to display and the link to open when it is tapped.
 */
package com.tencent.gamebible.app.operation.activity;

public class OperationBanner {

    public String imageUrl;

    public String jumpUrl;
}
