package com.tornetra.common.bean;

/**
 * Stand-in of the host SDK: one placement of an ad source, as the host's configuration gives it.
 */
public class Network {
    private final String applicationId;
    private final String codeSeatId;
    private final int source;

    public Network(String applicationId, String codeSeatId, int source) {
        this.applicationId = applicationId;
        this.codeSeatId = codeSeatId;
        this.source = source;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    /** The ad source's number in the host. */
    public int getSource() {
        return source;
    }
}
