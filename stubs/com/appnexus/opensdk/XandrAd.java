/*
  * Stand-in for the Xandr (AppNexus) ad SDK, an ad service that is not served here: initialisation
  * starts once and finishes asynchronously on the main thread, as the SDK's own does.
  */
package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class XandrAd {

    private static final String TAG = "XandrAd";
    private static final long INIT_MS = 2500;

    private static boolean pending;
    private static boolean initialised;

    private XandrAd() {}

    public static boolean isInitialised() {
        return initialised;
    }

    public static void init(int memberId, Context context, boolean preCacheContent, InitListener listener) {
        if (pending || initialised) {
            return;
        }
        pending = true;
        Log.i(TAG, "init member " + memberId + ", pre-cache " + preCacheContent);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            pending = false;
            initialised = true;
            listener.onInitFinished();
        }, INIT_MS);
    }
}
