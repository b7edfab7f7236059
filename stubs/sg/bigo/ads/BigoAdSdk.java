package sg.bigo.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import sg.bigo.ads.api.AdConfig;

/**
 * Stand-in of the Bigo Ads SDK: its set-up. It initialises when the config carries an app id.
 */
public class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }

    private static final Map<ConsentOptions, Boolean> sConsents = new EnumMap<>(ConsentOptions.class);
    private static AdConfig sConfig;

    public static boolean isInitialized() {
        return sConfig != null;
    }

    public static void setUserConsent(Context context, ConsentOptions option, boolean consent) {
        sConsents.put(option, consent);
    }

    /** The listener is called after an unsuccessful initialize too. */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        if (!TextUtils.isEmpty(config.getAppId())) {
            sConfig = config;
        }
        listener.onInitialized();
    }

    /** For tests and the example: the consent recorded for the option, or null. */
    public static Boolean getUserConsent(ConsentOptions option) {
        return sConsents.get(option);
    }

    /** For tests and the example: the config that initialised the SDK, or null. */
    public static AdConfig getConfig() {
        return sConfig;
    }

    /** For tests: forgets the initialisation and the consents, as a new process would. */
    public static void reset() {
        sConfig = null;
        sConsents.clear();
    }
}
