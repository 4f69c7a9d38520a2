// Stand-in for the analytics SDK's UMConfigure (no usable build of it can be had here): keeps the
// app key and channel that init receives, and records the stand-in's events to logcat.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (context == null) {
            Log.e("UMConfigure", "init dropped: null context");
            return;
        }
        appKey = appkey;
        Log.i("UMConfigure", "init appkey=" + appkey + " channel=" + channel);
    }

    /** Records one event line under tag; an event with a null context, or before init, is dropped. */
    public static void record(String tag, Context context, String event) {
        if (context == null || appKey == null) {
            Log.e(tag, "event dropped, " + (context == null ? "null context" : "called before init") + ": " + event);
            return;
        }
        Log.i(tag, event);
    }
}
