/*
 * Reads a bid's price, falling back to 0 when the bid is null or the price lookup throws.
 */
package com.tornetra.bigo.util;

import sg.bigo.ads.api.AdBid;

public class AdBidUtil {

    public static double getBidPrice(AdBid bid) {
        if (null != bid) {
            try {
                return bid.getPrice();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }
}
