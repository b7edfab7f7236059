/*
 * Checks that getBidPrice prices a null bid at 0.
 */
package com.tornetra.bigo.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdBidUtilTest {

    @Test
    public void missingBidPricesAtZero() {
        assertEquals(0, AdBidUtil.getBidPrice(null), 0);
    }
}
