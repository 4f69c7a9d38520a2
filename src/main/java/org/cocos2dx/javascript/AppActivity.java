package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import org.xo.libs.AnalyticsUtils;
import org.xo.libs.NativeADUtils;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics first, then the ads, which add their containers over the content view.
        AnalyticsUtils.Init(this);
        // Order: app ID, splash slot, banner slot, then three more slots; an empty splash or
        // banner slot turns that ad off.
        NativeADUtils.initAD(this, "YOUR_PANGLE_APP_ID", "YOUR_AD_SLOT_ID", "YOUR_AD_SLOT_ID", "YOUR_AD_SLOT_ID", "YOUR_AD_SLOT_ID", "YOUR_AD_SLOT_ID", "PACKAGE_ID");
    }
}
