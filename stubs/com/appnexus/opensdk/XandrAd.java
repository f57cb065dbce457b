/* Xandr ad SDK stand-in: initialisation starts once and finishes later on the main thread. */
package com.appnexus.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class XandrAd {

  private static boolean started;
  private static boolean initialised;

  public static boolean isInitialised() {
    return initialised;
  }

  public static void init(int memberId, Context context, boolean preCacheContent, InitListener listener) {
    if (started) {
      return;
    }
    started = true;
    Log.i("XandrAd", "init member " + memberId);
    // Init always takes 2.5 s here; the real init's time varies.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      initialised = true;
      listener.onInitFinished();
    }, 2500);
  }
}
