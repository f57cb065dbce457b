/* Xandr ad SDK stand-in: told when initialisation finishes. */
package com.appnexus.opensdk;

public interface InitListener {
  void onInitFinished();
}
