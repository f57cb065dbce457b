/*
 * Hosts an ad SDK banner inside a React Native FrameLayout and reports load results back to
 * JavaScript as view events. The constructor starts SDK initialization if the SDK is not yet
 * initialized. Each prop setter stores its value and calls updateSettings, which waits until
 * placement, width and height are all set, then lazily builds the banner, sizes it and calls
 * loadAd. loadAd re-checks whether the SDK is initialized on a delayed handler until it is ready
 * or the retries run out. As the banner's AdListener, the wrapper turns load and failure callbacks
 * into React events keyed by its view id, and it forces its own layout pass.
 */
package com.calrolia.reactnative.appnexusbridge;

import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.appnexus.opensdk.ANClickThroughAction;
import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.BannerAdView;
import com.appnexus.opensdk.InitListener;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ResultCode;
import com.appnexus.opensdk.XandrAd;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppNexusViewWrapper extends FrameLayout  implements AdListener {

    public static final String LOG_TAG = "AppNexusViewWrapper";
    
    private ThemedReactContext context;

    private BannerAdView bannerAdView;
    private int appNexusMemberId = 3525;
    /**
     * With the one-second delay below, five retries wait up to about five seconds for
     * initialization before loadAd gives up.
     */
    private int defaultLoadDelayRetries = 5;
    private int defaultLoadRetryDelay = 1000;
    private boolean preCacheContent = true;
    /**
     * Each of these three stays null until its prop arrives, and updateSettings does nothing while
     * any of them is null.
     */
    private String placementId = null;
    private Integer adWidth = null;
    private Integer adHeight = null;
    
    /* Constructors. */
    //
    public AppNexusViewWrapper(ThemedReactContext context) {
        super(context);
        this.context = context;
        
        // Initialization finishes asynchronously, so a load can be requested before it completes;
        // loadAd handles that case by retrying.
        if(!XandrAd.isInitialised()) {
            Log.d(LOG_TAG, "Initalizing XandR SDK...");
            XandrAd.init(appNexusMemberId, context, preCacheContent, new InitListener() {
                @Override
                public void onInitFinished() {
                    Log.d(LOG_TAG, "XandR SDK initialization complete.");
                    if(getBannerAdView() == null) {
                        // Not necessarily fatal: 'getBannerAdView()' is called again when an
                        // ad is loaded and will retry creating the view then.
                        var msg = "AppNexusViewWrapper() could not construct AppNexus ad on init.";
                        Log.e(LOG_TAG, msg);
                        // Recorded both as a log line and as a non-fatal exception so the failure
                        // appears in crash reports without crashing the app.
                        var fc = FirebaseCrashlytics.getInstance();
                        fc.log(msg);
                        fc.recordException(new Throwable(msg));
                    }
                }
            });
        }
    }
    // - End: Constructors

    /**
     * Lazily creates and adds the banner view.  Exceptions are logged to
     * Firebase-Crashlytics, but not propagated to the caller, so this may return null.
     */
    protected BannerAdView getBannerAdView()
    {
        // The banner is built once and cached; after a failed attempt the field stays null, so
        // each later call tries again.
        if(bannerAdView == null) {
            try {
                // This only logs and carries on; any exception from building the banner without an
                // activity is caught below.
                if(context.getCurrentActivity() == null) {
                    FirebaseCrashlytics.getInstance().log("getCurrentActivity() returned null");
                }
                BannerAdView adView = new BannerAdView(context.getCurrentActivity());
                // 1*60*60*1000 = 3,600,000 ms, so the banner refreshes itself once an hour.
                adView.setAutoRefreshInterval(1*60*60*1000);
                adView.setFocusable(true);
                adView.setShouldServePSAs(true);
                adView.setResizeAdToFitContainer(true);
                adView.setClickThroughAction(ANClickThroughAction.OPEN_DEVICE_BROWSER);
                // Makes this wrapper the listener, so the SDK callbacks below arrive on this
                // object.
                adView.setAdListener(this);
                bannerAdView = adView;

                addView(bannerAdView);
            } 
            catch (Exception exc) {
                // The exception is swallowed, so callers see null and skip their work instead of
                // failing.
                FirebaseCrashlytics.getInstance().recordException(exc);
            }
        }
        return bannerAdView;
    }

    /**
     * Releases the banner, if built, once React Native drops this view.
     */
    public void destroy() {
        // Skipped when the banner was never built, for example when the props never all arrived or
        // construction failed.
        if(bannerAdView != null) {
            bannerAdView.destroy();
        }
    }

    /**
     * Loads an ad for the given placement, using the default number of init retries.
     */
    public void loadAd(String aPlacementId) {
        this.loadAd(aPlacementId, this.defaultLoadDelayRetries);
    }

    /**
     * The SDK initializes asynchronously.  If it is not ready yet, the load is retried
     * after a delay until the retries run out, after which the ad fails to load.
     */
    public void loadAd(String aPlacementId, int aDelayRetries) 
    {
        Log.v(LOG_TAG, "loadAd() called.  retries remaining: " + aDelayRetries);

        // Note the SDK spells the method 'isInitialised'.
        //
        if(this.getBannerAdView() != null) {
            // If getBannerAdView returns null, the whole method does nothing and schedules no
            // retry.
            if(XandrAd.isInitialised()) {
                this.getBannerAdView().loadAd(aPlacementId);
            } else {
                Log.w(LOG_TAG, "loadAd() called before AppNexus SDK finished initializing.  Retrying...");
                if(aDelayRetries > 0) {
                    // Trace: loadAd(p, 5) with the SDK not ready posts loadAd(p, 4) one second
                    // later, and so on down to loadAd(p, 0), which only logs. That is at most five
                    // retries, and no failure event is sent to JavaScript.
                    new Handler().postDelayed(new Runnable() {
                        @Override 
                        public void run() {
                            loadAd(aPlacementId, aDelayRetries - 1);
                        }
                    }, this.defaultLoadRetryDelay);
                } else {
                    Log.e(LOG_TAG, "loadAd() 'init' reties exhausted.  Failed to load ad. ");
                }
            }
        }
    }

    /**
     * Called after every prop change. If props arrive as placementId, adWidth, adHeight, only the
     * third call loads; after that, any single change, such as a new width, resizes and reloads.
     */
    protected void updateSettings() {
        // Only apply once placement and size are all known.
        if(this.placementId != null && this.adWidth != null && this.adHeight != null) {
            if(this.getBannerAdView() != null) {
                this.getBannerAdView().setAdSize(this.adWidth, this.adHeight);
                this.loadAd(this.placementId);
            }
        }
    }

    // - Start: Accessors
    //
    public void setPlacementId(String placementId) {
        Log.v(LOG_TAG, "setPlacementId() called: ");
        this.placementId = placementId;
        this.updateSettings();
    }

    public void setAdWidth(int adWidth) {
        Log.v(LOG_TAG, "setAdWidth() called: ");
        this.adWidth = adWidth;
        this.updateSettings();
    }

    public void setAdHeight(int adHeight) {
        Log.v(LOG_TAG, "setAdHeight() called: ");
        this.adHeight = adHeight;
        this.updateSettings();
    }
    // - End: Accessors

    /// - Start: AppNexus AdListener Overrides./////////////////////////////////////////////////////////
    //
    @Override
    public void onAdLoaded(AdView ad)
    {
        Log.v(LOG_TAG, "onAdLoaded(AdView) called: ");
        // The payload is empty, so JavaScript only learns that a load succeeded.
        WritableMap event = Arguments.createMap();
        ReactContext reactcontext = (ReactContext) this.getContext();
        // The event is addressed by this view's React tag, and its name must match a key exported
        // by the view manager.
        reactcontext.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onAdLoaded", event);
    }

    @Override
    public void onAdLoaded(NativeAdResponse response)
    {
        // Native ad responses are only logged and are not forwarded to JavaScript.
        Log.v(LOG_TAG, "onAdLoaded(NativeAdResponse) called: ");
    }

    /**
     * Emits 'onLazyAdLoaded'; the view manager does not export this event to Javascript.
     */
    @Override
    public void onLazyAdLoaded(AdView adView) {
        Log.v(LOG_TAG, "onLazyAdLoaded(AdView) called: ");
        WritableMap event = Arguments.createMap();
        ReactContext reactcontext = (ReactContext) this.getContext();
        reactcontext.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onLazyAdLoaded", event);
    }

    @Override
    public void onAdImpression(AdView ad) {
        // Impressions, and the expand, collapse and click callbacks below, are only logged.
        Log.v(LOG_TAG, "onAdImpression(AdView) called: ");
    }

    @Override
    public void onAdRequestFailed(AdView ad, ResultCode code) {
        Log.v(LOG_TAG, "onAdRequestFailed() called: Result Code: " + code.toString() + " : " + code);
        WritableMap event = Arguments.createMap();
        // The result code's string form is the only data JavaScript receives about the failure.
        event.putString("resultCodeStr", code.toString());
        ReactContext reactcontext = (ReactContext) this.getContext();
        reactcontext.getJSModule(RCTEventEmitter.class).receiveEvent(this.getId(), "onAdRequestFailed", event);
    }

    @Override
    public void onAdExpanded(AdView ad) {
        Log.v(LOG_TAG, "onAdExpanded() called: ");
    }

    @Override
    public void onAdCollapsed(AdView ad) {
        Log.v(LOG_TAG, "onAdCollapsed() called: ");
    }

    @Override
    public void onAdClicked(AdView ad) {
        Log.v(LOG_TAG, "onAdClicked() called: ");
    }

    @Override
    public void onAdClicked(AdView ad, String clickUrl) {
        Log.v(LOG_TAG, "onAdClicked(String) called: ");
    }

    // - End: AppNexus AdListener Overrides./////////////////////////////////////////////////////////
    
    // Re-measures and lays out the native children, since React Native does not
    // lay out views added outside its own hierarchy.
    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            // Measures at the wrapper's current size with EXACTLY, so the banner child is sized to
            // the bounds React already assigned.
            measure(
                MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            // Lays out again at the same position so the children get placed after the measure
            // pass.
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };
    @Override public void requestLayout() {
        super.requestLayout();
        // Posting runs the measure and layout pass on a later loop iteration, after the layout
        // request that triggered it.
        post(measureAndLayout);
    }
}
