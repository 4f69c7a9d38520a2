// Stand-in for the ad SDK's ad manager (the ad service is not here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        // The stand-in reaches no network or device, so it asks for nothing.
    }
}
