package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: the price an ad was bought at.
 */
public class AdBid {
    private final double price;

    AdBid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
