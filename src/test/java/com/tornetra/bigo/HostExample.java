/*
 * Plays the host once from start to end. It puts five filled slot ids into StandInAdServer and
 * initialises ExistsCheck in debug mode. Then, for banner, native, interstitial, video and splash,
 * it creates the ad, attaches a Printer, loads it, shows it and clicks it, and finally destroys
 * all six ads. The sixth is an interstitial on slot "empty-1", which was never put, so its load
 * prints an error. Each Printer is made before its loadAd, since the load reports back before
 * loadAd returns.
 */
package com.tornetra.bigo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.common.base.BaseAd;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.transsion.core.CoreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import sg.bigo.ads.api.StandInAdServer;

/**
 * The start: does the host's part with the two stand-ins, under Robolectric as the Android host.
 * It loads and shows one ad of each kind through ExistsCheck and prints what the host hears.
 * Not a test: it asserts nothing, and its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private static final String APP_ID = "10182906";
    private static final int SOURCE = 17;

    /** Prints each callback the host receives. */
    private static class Printer implements BaseAd.Listener {
        private final String kind;
        private final BaseAd ad;
        /**
         * Filled by onNativeLoad; run() reads its first entry right after loadAd to lay out the
         * native view.
         */
        private List<TAdNativeInfo> natives;

        Printer(String kind, BaseAd ad) {
            this.kind = kind;
            this.ad = ad;
            // Setting itself as listener replaces the ad's earlier one, so each ad is printed by
            // the last Printer made for it.
            ad.setAdListener(this);
        }

        private void print(String event) {
            System.out.println(kind + ": " + event);
        }

        private static String describe(TAdErrorCode error) {
            return error.getErrorCode() + " " + error.getErrorMessage();
        }

        @Override
        public void onLoad() {
            print("loaded, ecpm " + ad.getEcpmPrice());
        }

        @Override
        public void onNativeLoad(List<TAdNativeInfo> natives) {
            this.natives = natives;
            print("loaded \"" + natives.get(0).getTitle() + "\", ecpm " + ad.getEcpmPrice());
        }

        @Override
        public void onError(TAdErrorCode error) {
            print("error " + describe(error));
        }

        @Override
        public void onShow(TAdNativeInfo info) {
            // A null info prints a bare "shown"; otherwise the title is added in quotes.
            print("shown" + (info == null ? "" : " \"" + info.getTitle() + "\""));
        }

        @Override
        public void onClicked(TAdNativeInfo info) {
            print("clicked" + (info == null ? "" : " \"" + info.getTitle() + "\""));
        }

        @Override
        public void onShowError(TAdErrorCode error) {
            print("show error " + describe(error));
        }

        @Override
        public void onClosed() {
            print("closed");
        }

        @Override
        public void onRewarded() {
            print("rewarded");
        }

        @Override
        public void onSkip() {
            print("skipped");
        }

        @Override
        public void onTimeReach() {
            print("display time reached");
        }
    }

    @Test
    public void run() {
        CoreUtil.init(RuntimeEnvironment.getApplication());
        // setup() leaves the activity resumed. BigoSplashTest shows the splash show failing with
        // ERROR_SHOW_EXCEPTION once the activity is paused.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each put gives a slot id a price, title, body and call to action. The adapter reports
        // the price times 100 as eCPM, so the banner line reads ecpm 125.0.
        StandInAdServer.put("banner-1", 1.25, "Banner title", "Banner text", "Open");
        StandInAdServer.put("native-1", 2.4, "Native title", "Native text", "Install");
        StandInAdServer.put("interstitial-1", 3.1, "Interstitial", "", "");
        StandInAdServer.put("video-1", 4.5, "Rewarded video", "", "");
        StandInAdServer.put("splash-1", 0.9, "Splash", "", "");

        ExistsCheck check = new ExistsCheck();
        AdSourceConfig config = new AdSourceConfig();
        // isDebug reaches the SDK config, as ExistsCheckTest checks.
        config.isDebug = true;
        check.init(activity, config);

        // Size index 2 makes a 300 by 250 dp banner, per the table in BigoBannerTest.
        BaseBanner<?> banner = check.getBanner(activity, network("banner-1"), 2, 0);
        new Printer("banner", banner);
        banner.loadAd();
        View bannerView = (View) banner.getBannerView();
        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT. The view is in the
        // content frame before show() and the click.
        activity.addContentView(bannerView, new ViewGroup.LayoutParams(-1, -2));
        banner.show();
        bannerView.performClick();

        BaseNative nativeAd = check.getNative(activity, network("native-1"), 1);
        Printer nativePrinter = new Printer("native", nativeAd);
        nativeAd.loadAd();
        // The holder's headline, body and call-to-action views are set before layoutNativeAd,
        // which is where it tags them and adds the media, icon and options views.
        BaseNativeViewHolder holder = check.getNativeViewHolder();
        holder.setHeadlineView(new TextView(activity));
        holder.setBodyView(new TextView(activity));
        Button callToAction = new Button(activity);
        holder.setCallToActionView(callToAction);
        TAdNativeInfo info = nativePrinter.natives.get(0);
        ViewGroup nativeView = holder.layoutNativeAd(activity, info);
        activity.addContentView(nativeView, new ViewGroup.LayoutParams(-1, -2));
        // Registering reports the impression; callToAction is the one clickable view listed, and
        // clicking it reports the click.
        nativeAd.registerViewForInteraction(nativeView, Collections.singletonList(callToAction), (AdNativeInfo) info);
        callToAction.performClick();

        BaseInterstitial interstitial = check.getInterstitial(activity, network("interstitial-1"));
        new Printer("interstitial", interstitial);
        interstitial.loadAd();
        interstitial.show(activity);
        // Prints clicked then closed, the order BigoInterstitialTest asserts.
        clickAdThenControl(activity);

        BaseVideo video = check.getVideo(activity, network("video-1"));
        new Printer("video", video);
        video.loadAd();
        video.show(activity);
        // Prints clicked, rewarded and closed, in that order.
        clickAdThenControl(activity);

        BaseSplash<?> splash = check.getSplash(activity, network("splash-1"));
        new Printer("splash", splash);
        splash.loadAd();
        // getSplashView is already set after load and is printed through its toString().
        System.out.println("splash: placeholder " + splash.getSplashView());
        splash.show();
        // Here the control is the splash's skip; BigoSplashTest shows a click on it logging skip
        // then close.
        clickAdThenControl(activity);

        BaseInterstitial unfilled = check.getInterstitial(activity, network("empty-1"));
        new Printer("unfilled", unfilled);
        // Slot "empty-1" was never put, so this prints an error carrying the SDK's no-fill code.
        unfilled.loadAd();

        for (BaseAd ad : new BaseAd[]{banner, nativeAd, interstitial, video, splash, unfilled}) {
            ad.destroyAd();
        }
        System.out.println("all destroyed");
    }

    private static Network network(String slotId) {
        return new Network(APP_ID, slotId, SOURCE);
    }

    /** A person clicks the full-screen ad that is on top, then its control. */
    private static void clickAdThenControl(Activity activity) {
        // The newest child of the content frame is the ad view that show() added; its first child
        // is the control that the second click hits.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup adView = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        adView.performClick();
        adView.getChildAt(0).performClick();
    }
}
