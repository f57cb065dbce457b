/* Firebase Crashlytics stand-in: reports go to the log. */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

  public static FirebaseCrashlytics getInstance() {
    // A new instance per call, unlike Crashlytics' shared instance.
    return new FirebaseCrashlytics();
  }

  public void log(String message) {
    Log.i("FirebaseCrashlytics", "log: " + message);
  }

  public void recordException(Throwable throwable) {
    Log.e("FirebaseCrashlytics", "recordException", throwable);
  }
}
