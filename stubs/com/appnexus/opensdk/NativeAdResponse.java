/* Xandr ad SDK stand-in: a native ad. */
package com.appnexus.opensdk;

public interface NativeAdResponse {}
