package com.tencent.component.image.dependence.loader.cache;

/**
 * Implements DualLevelImageCache.CacheValue for CacheKey while adding no members.
 */
final class CacheKeyHandler implements DualLevelImageCache.CacheValue<CacheKey> {
}
