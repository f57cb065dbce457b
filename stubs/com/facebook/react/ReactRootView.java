/* React Native stand-in: a main component's root view, which leaves layout to React. */
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;
import com.facebook.react.uimanager.UIManagerModule;

/**
 * startReactApplication adds the view straight to the current context's UIManagerModule, while
 * React Native attaches it through the instance manager.
 */
public class ReactRootView extends FrameLayout {

  private String jsModuleName;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
    jsModuleName = moduleName;
    reactInstanceManager.getCurrentReactContext().getNativeModule(UIManagerModule.class).addRootView(this);
  }

  public String getJSModuleName() {
    return jsModuleName;
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}
}
