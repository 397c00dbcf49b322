package com.tencent.gamebible.flow;

/**
 * What a card list hands to each card it binds, beside the item (for example the search keyword
 * that a tag card colours).
 */
public interface FlowContext {
}
