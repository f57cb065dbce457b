/* Stand-in for the Xandr ad SDK: told when initialisation finishes. */
package com.appnexus.opensdk;

public interface InitListener {
    void onInitFinished();
}
