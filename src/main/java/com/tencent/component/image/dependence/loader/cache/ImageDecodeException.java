/*
 * Unchecked exception for image decode failures, built from a message alone.
 */
package com.tencent.component.image.dependence.loader.cache;

/**
 * 图片解码异常。
 */
public class ImageDecodeException extends RuntimeException
{
    public ImageDecodeException(String msg)
    {
        super(msg);
    }
}
