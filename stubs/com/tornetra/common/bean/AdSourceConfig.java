package com.tornetra.common.bean;

/**
 * Stand-in of the host SDK: the settings the host gives an ad source at init.
 */
public class AdSourceConfig {
    public boolean isDebug;
}
