/*
 * Rebuilds PictextExternalLinkView.ReportWebViewActivityCallback objects from a Parcel for
 * Android's Parcelable unmarshalling, and makes empty typed arrays of the requested size.
 */
package com.tencent.gamebible.feeds;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator of PictextExternalLinkView.ReportWebViewActivityCallback.
 */
class ReportCallbackCreator implements Parcelable.Creator<PictextExternalLinkView.ReportWebViewActivityCallback> {

    @Override
    public PictextExternalLinkView.ReportWebViewActivityCallback createFromParcel(Parcel in) {
        // All reading of the parcel is left to the callback's Parcel constructor.
        return new PictextExternalLinkView.ReportWebViewActivityCallback(in);
    }

    @Override
    public PictextExternalLinkView.ReportWebViewActivityCallback[] newArray(int size) {
        return new PictextExternalLinkView.ReportWebViewActivityCallback[size];
    }
}
