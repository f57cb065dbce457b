/* Xandr ad SDK stand-in: why an ad request failed. */
package com.appnexus.opensdk;

public enum ResultCode {
  INVALID_REQUEST
}
