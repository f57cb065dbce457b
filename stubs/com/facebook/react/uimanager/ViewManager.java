/* React Native stand-in: makes the native views of one React component. */
package com.facebook.react.uimanager;

import android.view.View;
import java.util.Map;

public abstract class ViewManager<T extends View> {

  public abstract String getName();

  public abstract T createViewInstance(ThemedReactContext context);

  /**
   * Abstract here; React Native's default returns null.
   */
  public abstract Map getExportedCustomBubblingEventTypeConstants();

  public void onDropViewInstance(T view) {}
}
