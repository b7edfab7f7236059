package sg.bigo.ads.api;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in of the Bigo ad server: the example or a test puts the ad that a slot fills, and every
 * load asks it for its request's slot.
 */
public class StandInAdServer {
    /** What a slot fills. */
    public static class Fill {
        final double price;
        final String title;
        final String description;
        final String callToAction;

        Fill(double price, String title, String description, String callToAction) {
            this.price = price;
            this.title = title;
            this.description = description;
            this.callToAction = callToAction;
        }
    }

    private static final Map<String, Fill> SLOTS = new HashMap<>();

    public static void put(String slotId, double price, String title, String description, String callToAction) {
        SLOTS.put(slotId, new Fill(price, title, description, callToAction));
    }

    public static void clear() {
        SLOTS.clear();
    }

    /** Ends in onAdLoaded with a new ad made from the slot's fill, or in onError for no fill. */
    public static <T> void load(AdRequest request, AdLoadListener<T> listener, Function<Fill, T> make) {
        Fill fill = SLOTS.get(request.getSlotId());
        if (fill == null) {
            listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, "no fill for slot " + request.getSlotId()));
        } else {
            listener.onAdLoaded(make.apply(fill));
        }
    }
}
