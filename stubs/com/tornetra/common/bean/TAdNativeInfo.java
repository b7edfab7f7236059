package com.tornetra.common.bean;

/**
 * Stand-in of the host SDK: one loaded native ad as the host lays it out and tracks it.
 */
public class TAdNativeInfo {
    private String triggerId;
    private String adId;
    private String adCreateId;
    private double ecpmPrice;
    private NativeAdWrapper<?> nativeAdWrapper;
    private String title;
    private String description;
    private String adCallToAction;
    private int adType;
    private int ttl;
    private int adSource;

    public String getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdCreateId() {
        return adCreateId;
    }

    public void setAdCreateId(String adCreateId) {
        this.adCreateId = adCreateId;
    }

    public double getEcpmPrice() {
        return ecpmPrice;
    }

    public void setEcpmPrice(double ecpmPrice) {
        this.ecpmPrice = ecpmPrice;
    }

    public NativeAdWrapper<?> getNativeAdWrapper() {
        return nativeAdWrapper;
    }

    public void setNativeAdWrapper(NativeAdWrapper<?> nativeAdWrapper) {
        this.nativeAdWrapper = nativeAdWrapper;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public void setAdCallToAction(String adCallToAction) {
        this.adCallToAction = adCallToAction;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public int getAdSource() {
        return adSource;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }
}
