/* Xandr ad SDK stand-in: where a click on an ad goes. */
package com.appnexus.opensdk;

public enum ANClickThroughAction {
  /**
   * The real SDK's enum also offers OPEN_SDK_BROWSER and RETURN_URL.
   */
  OPEN_DEVICE_BROWSER
}
