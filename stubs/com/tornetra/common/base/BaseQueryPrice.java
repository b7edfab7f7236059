package com.tornetra.common.base;

/**
 * Stand-in of the host SDK: a price query that an ad source may offer.
 */
public abstract class BaseQueryPrice {
}
