/* Stand-in for the Xandr ad SDK: why an ad request failed. */
package com.appnexus.opensdk;

public enum ResultCode {
    INVALID_REQUEST
}
