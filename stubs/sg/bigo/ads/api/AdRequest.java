package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: what the requests of every kind share, the slot asked for.
 */
public abstract class AdRequest {
    private final String slotId;

    AdRequest(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public abstract static class Builder<B extends Builder<B, R>, R extends AdRequest> {
        String slotId;

        @SuppressWarnings("unchecked")
        public B withSlotId(String slotId) {
            this.slotId = slotId;
            return (B) this;
        }

        public abstract R build();
    }
}
