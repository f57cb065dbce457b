/* React Native stand-in: the UI manager and, as RCTEventEmitter, JavaScript's handlers. */
package com.facebook.react.uimanager;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UIManagerModule implements RCTEventEmitter {

  private final ReactApplicationContext reactContext;
  private final Map<String, ViewManager> viewManagers = new HashMap<>();
  private final Map<Integer, ViewManager> viewManagerOfTag = new HashMap<>();
  private final Map<String, Object> jsHandlers = new HashMap<>();
  private ViewGroup rootView;

  public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagerList) {
    this.reactContext = reactContext;
    viewManagerList.forEach(viewManager -> viewManagers.put(viewManager.getName(), viewManager));
  }

  public int addRootView(View rootView) {
    this.rootView = (ViewGroup) rootView;
    rootView.setId(1);
    return 1;
  }

  public ViewManager resolveViewManager(String className) {
    return viewManagers.get(className);
  }

  /**
   * React Native attaches new views later through manageChildren. Here rootViewTag is ignored and
   * every view joins the root view at once.
   */
  public void createView(int tag, String className, int rootViewTag, Map<String, Object> props) {
    ViewManager viewManager = resolveViewManager(className);
    View view = viewManager.createViewInstance(new ThemedReactContext(reactContext, rootView.getContext()));
    view.setId(tag);
    viewManagerOfTag.put(tag, viewManager);
    rootView.addView(view);
    updateView(tag, className, props);
  }

  public void updateView(int tag, String className, Map<String, Object> props) {
    ViewManager viewManager = viewManagerOfTag.get(tag);
    props.forEach((name, value) -> {
      // React Native passes no JavaScript functions as props. Here Callback props become
      // receiveEvent's handlers, keyed by tag and name, such as "2onAdLoaded".
      if (value instanceof Callback) {
        jsHandlers.put(tag + name, value);
      }
      for (Method setter : viewManager.getClass().getMethods()) {
        ReactProp prop = setter.getAnnotation(ReactProp.class);
        if (prop != null && prop.name().equals(name)) {
          try {
            setter.invoke(viewManager, rootView.findViewById(tag), value);
          } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
          }
        }
      }
    });
  }

  public void dropView(int tag) {
    View view = rootView.findViewById(tag);
    rootView.removeView(view);
    viewManagerOfTag.get(tag).onDropViewInstance(view);
  }

  @Override
  public void receiveEvent(int targetTag, String eventName, WritableMap event) {
    Map type = (Map) viewManagerOfTag.get(targetTag).getExportedCustomBubblingEventTypeConstants().get(eventName);
    Object handler = type == null ? null
      : jsHandlers.get(targetTag + (String) ((Map) type.get("phasedRegistrationNames")).get("bubbled"));
    if (handler == null) {
      Log.w("ReactNative", "event " + eventName + " of view " + targetTag + " reaches no JS handler");
    } else {
      ((Callback) handler).invoke(event);
    }
  }
}
