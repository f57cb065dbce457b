/* Xandr ad SDK stand-in: the callbacks of an ad view. */
package com.appnexus.opensdk;

public interface AdListener {
  void onAdLoaded(AdView adView);
  void onAdLoaded(NativeAdResponse response);
  void onLazyAdLoaded(AdView adView);
  void onAdImpression(AdView adView);
  void onAdRequestFailed(AdView adView, ResultCode resultCode);
  void onAdExpanded(AdView adView);
  void onAdCollapsed(AdView adView);
  void onAdClicked(AdView adView);
  void onAdClicked(AdView adView, String clickUrl);
}
