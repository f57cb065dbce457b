/* Stand-in for the Xandr ad SDK: a native ad, which banners never get. */
package com.appnexus.opensdk;

public interface NativeAdResponse {}
