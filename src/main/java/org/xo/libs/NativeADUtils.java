/*
 * Drives the Pangle ad SDK for a Cocos2d-x game. initAD stores the activity and slot IDs,
 * initializes the SDK and adds a bottom-centred banner container to the activity. It then preloads
 * the splash, reward-video and full-screen ads. The public show methods post their work to the UI
 * thread, and results reach the game's script through callNativeFunction, which evaluates a script
 * string on the GL thread. All state is static and shared: the activity, the containers, the
 * loaded ads and their flags. initAD must therefore run before any other public method.
 */
package org.xo.libs;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hj.pt.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeADUtils {
    /**
     * Set by initAD and read by every load and show path, so nothing here works before initAD has
     * run.
     */
    private static Activity activity;
    /**
     * These defaults are replaced in initPosID when initAD runs.
     */
    private static String appId = "YOUR_PANGLE_APP_ID";
    private static String splashVideoId = "YOUR_AD_SLOT_ID";
    private static String bannerId = "YOUR_AD_SLOT_ID";
    private static String interstitialId = "YOUR_AD_SLOT_ID";
    private static String fullscreenVideoId = "YOUR_AD_SLOT_ID";
    private static String videoId = "YOUR_AD_SLOT_ID";

    //Splash ad
    private final static int AD_TIME_OUT = 5000;
    /**
     * Covers the whole activity and holds the splash view; it is created in loadSplashAd and
     * emptied by startGame.
     */
    private static FrameLayout mSplashContainer;
    //banner ad
    private static FrameLayout bannerViewContainer;
    /**
     * Screen width in dp, used to size the banner and interstitial express views.
     */
    private static int screenWidth;
    private static String PACKAGE_ID = "PACKAGE_ID";
    /**
     * Holds the last value given to showBannerAD. It is read again when a banner finishes
     * rendering, which may be after a later hide request.
     */
    static boolean showBannerFlag = false;

    /**
     * Holds the most recent interstitial; each new load overwrites it.
     */
    private static TTNativeExpressAd mttInteractionAd;

    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set only when the SDK reports the video cached. showVideoAD needs this flag and a non-null
     * mttRewardVideoAd before it plays.
     */
    static boolean rewardVideoIsLoaded = false;

    private static TTFullScreenVideoAd mttFullVideoAd;
    static boolean fullscreenVideoIsLoaded = false;

    /**
     * The activity is stored first because initAD() and the preloads it starts all read it. The
     * method adds views to the activity, so the caller must be on the UI thread.
     */
    public static void initAD(Activity arg_act, String arg_appId, String arg_splashVideoId, String arg_bannerId, String arg_interstitialId, String arg_fullscreenVideoId, String arg_videoId,String ArgPackageId) {
        activity = arg_act;
        initPosID(arg_appId, arg_splashVideoId, arg_bannerId, arg_interstitialId, arg_fullscreenVideoId, arg_videoId, ArgPackageId);
        initAD();
    }
    private static void initPosID(String arg_appId, String arg_splashVideoId, String arg_bannerId, String arg_interstitialId, String arg_fullscreenVideoId, String arg_videoId,String ArgPackageId) {
        appId = arg_appId;
        splashVideoId = arg_splashVideoId;
        bannerId = arg_bannerId;
        interstitialId = arg_interstitialId;
        videoId = arg_videoId;
        fullscreenVideoId = arg_fullscreenVideoId;
    }
    private static void initAD() {
        //获取屏幕宽高
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int windowWidth = metrics.widthPixels;
        float density = metrics.density;
        // Pixels are divided by density, and the float result is truncated. For example, 1080 px
        // at density 3.0 gives 360 dp, and 1080 at 2.75 gives 392.
        screenWidth = (int) (windowWidth / density);
        //初始化SDK
        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .appName(activity.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
                .supportMultiProcess(false)
                .build());
        //初始化AdManager
        TTAdSdk.getAdManager().createAdNative(activity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
        //初始化banner容器

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The container wraps its content and sits bottom-centre. addContentView layers it above
        // the content already in the activity.
        layoutParams.gravity = android.view.Gravity.CENTER | android.view.Gravity.BOTTOM;
        bannerViewContainer = new FrameLayout(activity);
        activity.addContentView(bannerViewContainer, layoutParams);

        //预加载开屏广告、激励视频、全屏视频广告
        loadSplashAd();
        // The reward video is preloaded so showVideoAD can play one at once. The full-screen ad is
        // loaded only here.
        loadVideoAD();
        loadFullscreenAD();
    }


    /*----开屏广告----*/
    private static void loadSplashAd() {
        // An empty splash ID skips both the container and the request, so mSplashContainer stays
        // null and startGame is never reached.
        if ("".equals(splashVideoId)) {//未开通开屏广告
            return;
        }
        //初始化开屏广告容器
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mSplashContainer = new FrameLayout(activity);
        // This container is added after the banner container, so the splash is layered above the
        // banner and the game.
        activity.addContentView(mSplashContainer, layoutParams);

        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashVideoId) //广告ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(613, 1334)//开频广告固定
                .build();
        // Every outcome other than a displayed splash calls startGame at once. These are an error,
        // a timeout or a missing view. The load waits at most AD_TIME_OUT (5000 ms).
        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                startGame();
            }

            @Override
            public void onTimeout() {
                startGame();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // Returns without calling startGame; at this point the container has no child
                // view.
                if (ttSplashAd == null) {
                    return;
                }
                View view = ttSplashAd.getSplashView();
                if (view != null) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    startGame();
                }
                // Skipping and the countdown ending both clear the container, and clicks and shows
                // need no action here.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onAdSkip() {
                        startGame();
                    }

                    @Override
                    public void onAdTimeOver() {
                        startGame();
                    }
                });

            }
        }, AD_TIME_OUT);
    }

    /**
     * Removing the splash view uncovers the game beneath it. The empty container stays attached to
     * the activity.
     */
    private static void startGame() {
        mSplashContainer.removeAllViews();
    }


    /*----横幅广告----*/
    //加载横幅广告，每30秒轮播
    private static void loadBanner() {
        // The express size keeps a 613:100 ratio at screen width. For example, 360 dp gives
        // 36000/613 = 58 dp high by integer division. Three ads are requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(screenWidth, screenWidth * 100 / 613)
                .setImageAcceptedSize(613, 100)
                .setAdCount(3)
                .build();
        // A new loader is created on each call. On error, the container is emptied so no earlier
        // banner remains.
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                bannerViewContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first returned ad is used. Its slide interval is set to 30 s, and the
                // view appears only once bindAdListener's render callback fires.
                TTNativeExpressAd mTTBannerExpressAd = ads.get(0);
                mTTBannerExpressAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTBannerExpressAd);
                mTTBannerExpressAd.render();
            }
        });
    }

    /**
     * Attaches the render and dislike handling. A banner view is added only when rendering
     * succeeds, and it replaces whatever the container held.
     */
    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                bannerViewContainer.removeAllViews();
                bannerViewContainer.addView(view);
                // Rendering is asynchronous, so the flag is read now: if a hide arrived during
                // loading, the new banner stays GONE.
                if (showBannerFlag){
                    bannerViewContainer.setVisibility(View.VISIBLE);
                }
                else{
                    bannerViewContainer.setVisibility(View.GONE);
                }
            }
        });
        //dislike设置
        bindDislike(ad);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }


    //dislike设置
    private static void bindDislike(TTNativeExpressAd ad) {
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            // Choosing a dislike reason removes the banner view but leaves the container's
            // visibility unchanged.
            @Override
            public void onSelected(int i, String s) {
                //用户选择不喜欢原因后，移除广告展示
                bannerViewContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override public void onRefuse() {
            }
        });
    }

    /**
     * The flag is stored before the empty-ID check, so the render callback always sees the latest
     * request. Showing loads a new banner each time instead of reusing the last one. Hiding
     * empties and hides the container. Both branches run on the UI thread because they touch
     * views.
     */
    public static void showBannerAD(boolean arg_showBanner) {
        showBannerFlag = arg_showBanner;
        if("".equalsIgnoreCase(bannerId)){
            return;
        }
        if (arg_showBanner) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadBanner();
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerViewContainer.removeAllViews();
                    bannerViewContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    /*----插屏广告----*/
    public static void showNoCooldownInterstitialAD(){
        // Posts a fresh load of interstitialId to the UI thread, the same as showInterstitialAD.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLocalInterstitialAD(interstitialId);
            }
        });
    }

    /**
     * This has the same effect as showNoCooldownInterstitialAD. Neither keeps a cooldown or reuses
     * an earlier interstitial.
     */
    public static void showInterstitialAD(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLocalInterstitialAD(interstitialId);
            }
        });
    }

    /**
     * This loads rather than shows; the ad appears once bindInteractAdListener sees rendering
     * succeed. Unlike the two methods above, it does not post to the UI thread itself.
     */
    public static void showLocalInterstitialAD(String arg_interstitialId){
        loadInteractionAd(arg_interstitialId);
    }

    private static void loadInteractionAd(String arg_interstitialId) {
        // The express view is screen width by 1.5 times that, for example 360 by 540 dp. One ad is
        // requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(arg_interstitialId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(screenWidth, screenWidth * 1.5f)
                .setImageAcceptedSize(600, 900)
                .setAdCount(1)
                .build();
        // Load errors are ignored, so a failed request shows nothing and does not tell the script.
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(
                adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        // Stored in the shared field before rendering; an overlapping load may
                        // overwrite the field before this ad renders.
                        mttInteractionAd = ads.get(0);
                        bindInteractAdListener(mttInteractionAd);
                        mttInteractionAd.render();
                    }
                });
    }

    /**
     * Only render success acts. Render failures, clicks and shows are ignored, so a failed render
     * leaves nothing on screen.
     */
    private static void bindInteractAdListener(TTNativeExpressAd mTTAd) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Shows the ad this listener was bound to, even if another load finished first.
                mTTAd.showInteractionExpressAd(activity);
            }
        });

        if (mTTAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /*----激励视频----*/
    private static void loadVideoAD() {
        // The slot uses a fixed 1334x613 size and a fixed reward name, user ID and amount of 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1334, 613)
                .setExpressViewAcceptedSize(1334, 613)
                .setRewardName("REWARD_VIDEO")
                .setRewardAmount(1)  //奖励的数量
                .setUserID("REWARD_VIDEO")//用户id,必传参数
                .setOrientation(1)
                .setMediaExtra("media_extra") //可选参数
                .build();
        // Load errors are ignored. The next showVideoAD then finds no ready ad, tells the script
        // and loads again.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad object is stored as soon as it loads. The ready flag is set separately in
                // onRewardVideoCached, and showVideoAD checks both.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        // Only a verified reward reaches the script. Close, skip and completion
                        // send nothing by themselves.
                        if (rewardVerify) {
                            videoHasPlayed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                rewardVideoIsLoaded = true;
            }
        });
    }

    public static void showVideoAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the object and the cached flag are required; otherwise the script side is
                // told there is no video and another load starts, in case the last one failed.
                if(mttRewardVideoAd!=null&&rewardVideoIsLoaded){
                    mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
                    // The reference and flag are cleared before the reload starts, so a second
                    // show call cannot replay this ad while the next one loads.
                    mttRewardVideoAd=null;
                    rewardVideoIsLoaded = false;
                    loadVideoAD();
                }else{
                    callNativeFunction("cc.xo.adUtils.noVideoToShow()");
                    loadVideoAD();
                }
            }
        });
    }

    /**
     * Called from the SDK's reward callback; callNativeFunction moves the script call onto the GL
     * thread.
     */
    private static void videoHasPlayed() {
        callNativeFunction("cc.xo.adUtils.showVideoCallBack()");
    }

    /**
     * Loaded once at init and never reloaded here; fullscreenVideoIsLoaded is set but not
     * read in this class.
     */
    private static void loadFullscreenAD() {
        if ("".equals(fullscreenVideoId)) {//未开通全屏广告
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(fullscreenVideoId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1334, 613)
                .setExpressViewAcceptedSize(1334, 613)
                .setOrientation(1)
                .build();
        // Load errors are ignored, and no retry is made here.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // The script is told only when the ad closes; skipping and completion send
                        // nothing themselves.
                        callNativeFunction("cc.xo.adUtils.showFullscreenVideoCallBack()");
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                fullscreenVideoIsLoaded = true;
            }
        });
    }

    /**
     * Script code must run on the Cocos2d-x GL thread, so the string is posted there instead of
     * being evaluated on the SDK or UI thread that calls in. func is final so the anonymous
     * Runnable can capture it.
     */
    private static void callNativeFunction(final String func){
        Cocos2dxHelper.runOnGLThread(new Runnable(){
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(func);
            }
        });
    }

}
