// Stand-in for the analytics SDK's game module: records each level event to logcat through UMConfigure.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class UMGameAgent {
    private static Context context;

    public static void init(Context arg_context) {
        context = arg_context;
    }

    public static void startLevel(String level) {
        UMConfigure.record("UMGameAgent", context, "startLevel " + level);
    }

    public static void finishLevel(String level) {
        UMConfigure.record("UMGameAgent", context, "finishLevel " + level);
    }

    public static void failLevel(String level) {
        UMConfigure.record("UMGameAgent", context, "failLevel " + level);
    }
}
