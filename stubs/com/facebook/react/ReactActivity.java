/* React Native stand-in: an activity that hands onCreate and onResume to its delegate. */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * onPause and onDestroy reach no delegate here, unlike React Native.
 */
public abstract class ReactActivity extends Activity {

  private ReactActivityDelegate delegate;

  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate = createReactActivityDelegate();
    delegate.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    delegate.onResume();
  }
}
