package com.tencent.gamebible.sticker.stickerview;

/**
 * What a sticker is made from: its decal package and id, the picture file, and for text stickers
 * the text colours, size and font.
 */
public class StickerParams {
    public String packageId;
    public String decalId;
    public String filePath;
    public String textColor;
    public String wordShadowColor;
    /** Text size in dp. */
    public int defaultTextSize = 20;
    public String fontFilePath;
    public boolean showCloseButton;
}
