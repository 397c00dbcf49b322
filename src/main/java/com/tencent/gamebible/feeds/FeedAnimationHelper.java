package com.tencent.gamebible.feeds;

/**
 * Callback a feed row holds for its list's animations (BasePictextFeedsViewHolder.setCallback).
 */
public interface FeedAnimationHelper {
}
