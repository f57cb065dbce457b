/* Stand-in for the Xandr ad SDK: where a click on an ad goes. */
package com.appnexus.opensdk;

public enum ANClickThroughAction {
    OPEN_DEVICE_BROWSER
}
