/* React Native stand-in: loads the main component into the activity through the app's host. */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * onCreate here ignores the saved state and passes no launch options, while React Native's
 * delegate hands launch options to startReactApplication.
 */
public class ReactActivityDelegate {

  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  private ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  public void onCreate(Bundle savedInstanceState) {
    ReactRootView rootView = new ReactRootView(activity);
    rootView.startReactApplication(getReactInstanceManager(), mainComponentName);
    activity.setContentView(rootView);
  }

  public void onResume() {
    getReactInstanceManager().getCurrentReactContext().onHostResume(activity);
  }
}
