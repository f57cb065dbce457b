/*
  * Stand-in for the Xandr ad SDK's banner. It keeps the settings it is given and answers a request
  * from its input, asynchronously on the main thread: a placement id that is not a number, or no
  * positive ad size, fails; otherwise a plain placeholder creative of the ad size is shown, and the
  * placement loads again after the auto-refresh interval.
  */
package com.appnexus.opensdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class BannerAdView extends AdView {

    private static final String TAG = "BannerAdView";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int autoRefreshInterval;
    private boolean shouldServePSAs;
    private boolean resizeAdToFitContainer;
    private ANClickThroughAction clickThroughAction;
    private AdListener adListener;
    private int adWidth;
    private int adHeight;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAutoRefreshInterval(int autoRefreshInterval) {
        this.autoRefreshInterval = autoRefreshInterval;
    }

    public void setShouldServePSAs(boolean shouldServePSAs) {
        this.shouldServePSAs = shouldServePSAs;
    }

    public void setResizeAdToFitContainer(boolean resizeAdToFitContainer) {
        this.resizeAdToFitContainer = resizeAdToFitContainer;
    }

    public void setClickThroughAction(ANClickThroughAction clickThroughAction) {
        this.clickThroughAction = clickThroughAction;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(int adWidth, int adHeight) {
        this.adWidth = adWidth;
        this.adHeight = adHeight;
    }

    public void loadAd(String placementId) {
        Log.i(TAG, "loadAd placement " + placementId + ", size " + adWidth + "x" + adHeight
                + ", refresh " + autoRefreshInterval + " ms, focusable " + isFocusable() + ", PSAs " + shouldServePSAs
                + ", resize to fit " + resizeAdToFitContainer + ", click " + clickThroughAction);
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (!placementId.matches("\\d+") || adWidth <= 0 || adHeight <= 0) {
                adListener.onAdRequestFailed(this, ResultCode.INVALID_REQUEST);
                return;
            }
            View creative = new View(getContext());
            creative.setBackgroundColor(Color.GRAY);
            removeAllViews();
            addView(creative, new LayoutParams(adWidth, adHeight));
            adListener.onAdLoaded(this);
            if (autoRefreshInterval > 0) {
                handler.postDelayed(() -> loadAd(placementId), autoRefreshInterval);
            }
        });
    }
}
