/*
 * Starts AppActivity under Robolectric and checks the analytics and ad init lines in logcat, the
 * two ad containers laid over the content view, and how long the splash view lasts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.qd.utils.NativeUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startInitialisesAnalyticsAndAdsAndShowsTheSplashUntilItsCountdownEnds() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // Both the app key and the channel from NativeUtils.getAppStoreChannelID() must appear in
        // the first UMConfigure line.
        assertEquals("init appkey=YOUR_UMENG_APPKEY channel=" + NativeUtils.getAppStoreChannelID(),
                ShadowLog.getLogsForTag("UMConfigure").get(0).msg);
        assertEquals("init appId=YOUR_PANGLE_APP_ID appName=" + activity.getString(com.hj.pt.R.string.app_name),
                ShadowLog.getLogsForTag("TTAdSdk").get(0).msg);
        // Indexes follow the order in which the containers were added: the centre-bottom banner at
        // 0, the full-height splash at 1.
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout banner = (FrameLayout) content.getChildAt(0);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        FrameLayout splash = (FrameLayout) content.getChildAt(1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);

        // The splash load answers on the main looper, so its view appears only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, splash.getChildCount());
        // Five seconds end the splash countdown; its view goes, but the empty container stays
        // attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, splash.getChildCount());
        assertTrue(splash.isAttachedToWindow());
    }
}
