/* Xandr ad SDK stand-in: a banner that answers a request from its input. */
package com.appnexus.opensdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class BannerAdView extends AdView {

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
    Log.i("BannerAdView", "loadAd placement " + placementId + ", size " + adWidth + "x" + adHeight + ", refresh "
      + autoRefreshInterval + " ms, focusable " + isFocusable() + ", PSAs " + shouldServePSAs + ", resize to fit "
      + resizeAdToFitContainer + ", click " + clickThroughAction);
    handler.removeCallbacksAndMessages(null);
    // Unlike the real SDK, this answers on the main thread without a network request. It gives a
    // grey view of the set size, or INVALID_REQUEST for a non-numeric placement or a non-positive
    // size.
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
      handler.postDelayed(() -> loadAd(placementId), autoRefreshInterval);
    });
  }

  public void destroy() {
    handler.removeCallbacksAndMessages(null);
  }
}
