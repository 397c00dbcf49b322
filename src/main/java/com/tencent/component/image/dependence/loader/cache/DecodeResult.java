package com.tencent.component.image.dependence.loader.cache;

import unnamed.DecodedImage;

/**
 * What a decode job hands back: the image, or the error that stopped it.
 */
public class DecodeResult {
    private DecodedImage image;
    private Throwable error;

    public void setImage(DecodedImage image) {
        this.image = image;
    }

    public DecodedImage getImage() {
        return image;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
