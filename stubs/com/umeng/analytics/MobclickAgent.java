// Stand-in for the analytics SDK's MobclickAgent: records each event to logcat through UMConfigure.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        UMConfigure.record("MobclickAgent", context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        UMConfigure.record("MobclickAgent", context, eventId + " " + map);
    }
}
