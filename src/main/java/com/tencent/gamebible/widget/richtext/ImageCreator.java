/*
 * Parcelable creator for Image: createFromParcel rebuilds an Image through its Parcel constructor
 * and newArray allocates an Image array of the given size, each delegating to a public helper.
 */
package com.tencent.gamebible.widget.richtext;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageCreator implements Parcelable.Creator<RichTextEditorView.Image> {
    ImageCreator() {
    }

    @Override
    public RichTextEditorView.Image createFromParcel(Parcel source) {
        return createImage(source);
    }

    @Override
    public RichTextEditorView.Image[] newArray(int size) {
        return newImageArray(size);
    }

    public RichTextEditorView.Image createImage(Parcel source) {
        return new RichTextEditorView.Image(source);
    }

    public RichTextEditorView.Image[] newImageArray(int size) {
        return new RichTextEditorView.Image[size];
    }
}
