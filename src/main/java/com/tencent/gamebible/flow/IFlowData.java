package com.tencent.gamebible.flow;

/**
 * Base of the data items that flow cards show (tags, games).
 */
public abstract class IFlowData {
}
