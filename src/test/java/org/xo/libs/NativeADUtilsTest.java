/*
 * Drives NativeADUtils under Robolectric, checking its splash and banner containers, its
 * interstitial dialogs and its video-loaded flags. Ad loads answer on the main looper, so each
 * test idles wherever a load must have finished.
 */
package org.xo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeADUtilsTest {
    private Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    /**
     * Index 0 is the banner container, 1 the splash.
     */
    private FrameLayout container(int index) {
        return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A plain Activity is used, so its content view holds only what this initAD call adds.
     */
    private void startWith(String splashId, String bannerId) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeADUtils.initAD(activity, "app", splashId, bannerId, "slot", "slot", "slot", "package");
    }

    @Test
    public void aClickOnTheSplashSkipsIt() {
        idle();
        FrameLayout splash = container(1);
        // TTSplashAd turns the click into onAdSkip, which must remove the view at once.
        splash.getChildAt(0).performClick();
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void anEmptySplashIdAddsNoSplashContainer() {
        startWith("", "slot");
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the banner container is there: an empty splash ID adds no splash container.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void aBannerShowsHidesAndIsRemovedByTheUsersClose() {
        idle();
        FrameLayout banner = container(0);
        NativeADUtils.showBannerAD(true);
        idle();
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The click reaches the dislike callback as a user's close would, and that removes the
        // view.
        banner.getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());

        NativeADUtils.showBannerAD(true);
        idle();
        // Hiding removes the view and sets the container GONE in the same call.
        NativeADUtils.showBannerAD(false);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aBannerRenderedAfterAHideStaysHidden() {
        // The hide comes before the load's answer; the later render still adds the view, but the
        // container must stay GONE.
        NativeADUtils.showBannerAD(true);
        NativeADUtils.showBannerAD(false);
        idle();
        assertEquals(1, container(0).getChildCount());
        assertEquals(View.GONE, container(0).getVisibility());
    }

    @Test
    public void anEmptyBannerIdLoadsNoBanner() {
        startWith("slot", "");
        NativeADUtils.showBannerAD(true);
        idle();
        // An empty code ID makes the load answer onError, so no view is added.
        assertEquals(0, container(0).getChildCount());
    }

    @Test
    public void eachInterstitialCallShowsAnInterstitial() {
        NativeADUtils.showInterstitialAD();
        NativeADUtils.showNoCooldownInterstitialAD();
        NativeADUtils.showLocalInterstitialAD("local");
        idle();
        // Three back-to-back calls must each end in a shown dialog.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFullScreenVideoIsLoadedAtStart() {
        // The flag is cleared first, so only the new activity's load, answered by this idle, can
        // set it.
        NativeADUtils.fullscreenVideoIsLoaded = false;
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        assertTrue(NativeADUtils.fullscreenVideoIsLoaded);
    }

    @Test
    public void aRewardVideoPlaysOnceUntilTheNextIsCached() {
        idle();
        // The cached video plays through synchronously: the first call reports showVideoCallBack,
        // and the second, made before the reload answers, reports noVideoToShow.
        NativeADUtils.showVideoAD();
        NativeADUtils.showVideoAD();
        assertEquals(List.of("cc.xo.adUtils.showVideoCallBack()", "cc.xo.adUtils.noVideoToShow()"), AnalyticsUtilsTest.events("Cocos2dxJavascriptJavaBridge"));
        assertFalse(NativeADUtils.rewardVideoIsLoaded);
        idle();
        assertTrue(NativeADUtils.rewardVideoIsLoaded);
    }

    @Test
    public void aRewardVideoThatFailedToLoadIsLoadedAgainOnTheNextRequest() {
        idle();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        // While offline, the reload begun by the first play fails; the second call then reports
        // noVideoToShow and reloads, now online, so the third plays.
        network.setActiveNetworkInfo(null);
        NativeADUtils.showVideoAD();
        idle();
        network.setActiveNetworkInfo(online);
        NativeADUtils.showVideoAD();
        idle();
        NativeADUtils.showVideoAD();
        assertEquals(List.of("cc.xo.adUtils.showVideoCallBack()", "cc.xo.adUtils.noVideoToShow()", "cc.xo.adUtils.showVideoCallBack()"), AnalyticsUtilsTest.events("Cocos2dxJavascriptJavaBridge"));
    }
}
