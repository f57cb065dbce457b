/* React Native stand-in: knows the current activity and the UI manager, which plays JS too. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import com.facebook.react.uimanager.UIManagerModule;

public class ReactContext extends ContextWrapper {

  private Activity currentActivity;
  private UIManagerModule uiManager;

  public ReactContext(Context base) {
    super(base);
  }

  public void initialize(UIManagerModule uiManager) {
    this.uiManager = uiManager;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  /**
   * Any class but UIManagerModule fails this cast; React Native looks modules up by class.
   */
  public <T> T getNativeModule(Class<T> moduleInterface) {
    return moduleInterface.cast(uiManager);
  }

  public <T> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(uiManager);
  }
}
