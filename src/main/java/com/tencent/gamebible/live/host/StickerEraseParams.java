/*
 * Holds the sticker id, type and size that sendStickerErase fills in for an erase request.
 */
package com.tencent.gamebible.live.host;

public class StickerEraseParams {
    public long id;
    public int type;
    public float width;
    public float height;
}
