/*
 * Sets up a fresh host before every adapter test. It resets BigoAdSdk and StandInAdServer and
 * clears AppStartInfo.ageRestrictedUser, which are all static and so shared across tests. It then
 * initialises CoreUtil and builds a resumed activity. Subclasses get ads from the shared
 * ExistsCheck, attach an Events to each, and compare its log of words with the expected order of
 * callbacks.
 */
package com.tornetra.bigo;

import android.app.Activity;
import android.view.ViewGroup;

import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.common.base.BaseAd;
import com.tornetra.common.bean.AppStartInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.transsion.core.CoreUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.StandInAdServer;

/**
 * What the tests share: the host's start (a resumed activity, an empty ad server, an SDK not yet
 * initialised) and a listener that records what the host hears.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {
    /**
     * Every Network made by network() carries this app id and SOURCE, so tests can compare an
     * info's ad source with SOURCE.
     */
    public static final String APP_ID = "app-1";
    public static final int SOURCE = 17;

    protected final ExistsCheck check = new ExistsCheck();
    protected ActivityController<Activity> controller;
    protected Activity activity;

    @Before
    public void startHost() {
        BigoAdSdk.reset();
        StandInAdServer.clear();
        AppStartInfo.ageRestrictedUser = false;
        CoreUtil.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so each test starts with it
        // resumed. Tests pause or finish it through controller or activity to reach the show-error
        // paths.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    protected static Network network(String slotId) {
        return new Network(APP_ID, slotId, SOURCE);
    }

    /** The full-screen ad on top of the activity. */
    protected ViewGroup topView() {
        // The content frame's last child is the view added most recently, which after a
        // full-screen show() is the ad. With no children this calls getChildAt(-1), which returns
        // null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /** Records each callback as one word, with the last error, natives and info. */
    protected static class Events implements BaseAd.Listener {
        /**
         * onLoad and onNativeLoad both add "load", so only natives being non-null tells a native
         * load apart. error and info keep just the latest value.
         */
        public final List<String> log = new ArrayList<>();
        public TAdErrorCode error;
        public List<TAdNativeInfo> natives;
        public TAdNativeInfo info;

        public Events(BaseAd ad) {
            // Registering here replaces the ad's listener, so an Events must exist before loadAd
            // for the load to be logged.
            ad.setAdListener(this);
        }

        @Override
        public void onLoad() {
            log.add("load");
        }

        @Override
        public void onNativeLoad(List<TAdNativeInfo> natives) {
            this.natives = natives;
            log.add("load");
        }

        @Override
        public void onError(TAdErrorCode error) {
            this.error = error;
            log.add("error");
        }

        @Override
        public void onShow(TAdNativeInfo info) {
            this.info = info;
            log.add("impression");
        }

        @Override
        public void onClicked(TAdNativeInfo info) {
            this.info = info;
            log.add("click");
        }

        @Override
        public void onShowError(TAdErrorCode error) {
            this.error = error;
            log.add("showError");
        }

        @Override
        public void onClosed() {
            log.add("close");
        }

        @Override
        public void onRewarded() {
            log.add("reward");
        }

        @Override
        public void onSkip() {
            log.add("skip");
        }

        @Override
        public void onTimeReach() {
            log.add("timeReach");
        }
    }
}
