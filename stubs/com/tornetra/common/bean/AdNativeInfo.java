package com.tornetra.common.bean;

/**
 * Stand-in of the host SDK: the native info that ad source adapters build.
 */
public class AdNativeInfo extends TAdNativeInfo {
}
