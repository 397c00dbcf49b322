/*
 * Holds the outcome of one load as a decoded image and a throwable. Both are null until they are
 * set, and either or both may stay null.
 */
package com.tencent.component.image.dependence.loader.cache;

import unnamed.DecodedImage;

public class LoadResult {
    private DecodedImage result;
    private Throwable error;

    public void setResult(DecodedImage result) {
        this.result = result;
    }

    public DecodedImage getResult() {
        return result;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
