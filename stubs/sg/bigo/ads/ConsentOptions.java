package sg.bigo.ads;

/**
 * Stand-in of the Bigo Ads SDK: the kinds of user consent it takes.
 */
public enum ConsentOptions {
    COPPA
}
