/*
 * Checks that AnalyticsUtils forwards level events and custom events to the analytics agents,
 * reading what they logged back from ShadowLog in order.
 */
package org.xo.libs;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsUtilsTest {
    /**
     * Starting AppActivity runs AnalyticsUtils.Init, which gives UMConfigure its app key; without
     * it each event is logged as dropped before init.
     */
    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** The messages logged under tag, in order: what the stand-ins recorded. */
    static List<String> events(String tag) {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void levelEventsAreRecorded() {
        AnalyticsUtils.startLevel("1");
        AnalyticsUtils.finishLevel("1");
        AnalyticsUtils.failLevel("2");
        assertEquals(List.of("startLevel 1", "finishLevel 1", "failLevel 2"), events("UMGameAgent"));
    }

    @Test
    public void anEventIsRecordedAfterInitAndDroppedBefore() {
        AnalyticsUtils.Statistics("share");
        // With act cleared, the next event reaches MobclickAgent with a null context and is logged
        // as dropped, not sent.
        AnalyticsUtils.act = null;
        AnalyticsUtils.Statistics("share");
        assertEquals(List.of("share", "event dropped, null context: share"), events("MobclickAgent"));
    }

    @Test
    public void levelAnalyticsKeepsOnlyTheCountersEqualToOne() {
        // With counters 1, 0, 2, 1, only the first and last equal one, so the map keeps bulb and
        // tip; the assertion also fixes the printed key order.
        AnalyticsUtils.LevelAnalytics("level", 1, 0, 2, 1);
        assertEquals(List.of("level {bulb=1, tip=1}"), events("MobclickAgent"));
    }
}
