/*
 * Parcelable creator for Text: createFromParcel and newArray delegate to public helpers that call
 * the Text Parcel constructor or allocate a Text array of the given size.
 */
package com.tencent.gamebible.widget.richtext;

import android.os.Parcel;
import android.os.Parcelable;

final class TextCreator implements Parcelable.Creator<RichTextEditorView.Text> {
    TextCreator() {
    }

    @Override
    public RichTextEditorView.Text createFromParcel(Parcel source) {
        return createText(source);
    }

    @Override
    public RichTextEditorView.Text[] newArray(int size) {
        return newTextArray(size);
    }

    public RichTextEditorView.Text createText(Parcel source) {
        return new RichTextEditorView.Text(source);
    }

    public RichTextEditorView.Text[] newTextArray(int size) {
        return new RichTextEditorView.Text[size];
    }
}
