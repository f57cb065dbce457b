/* React Native stand-in: the app's React context, with the view managers of all packages. */
package com.facebook.react;

import android.app.Application;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

  private final ReactApplicationContext reactContext;

  public ReactInstanceManager(Application application, List<ReactPackage> packages) {
    reactContext = new ReactApplicationContext(application);
    List<ViewManager> viewManagers = new ArrayList<>();
    packages.forEach(reactPackage -> viewManagers.addAll(reactPackage.createViewManagers(reactContext)));
    reactContext.initialize(new UIManagerModule(reactContext, viewManagers));
  }

  /**
   * Never null here; React Native's is null until its context is created.
   */
  public ReactContext getCurrentReactContext() {
    return reactContext;
  }
}
