/*
 * Stand-in for React Native's UI manager, and as RCTEventEmitter for its JavaScript side: views are
 * mounted by their manager's name, props go to the @ReactProp setters, function props stay here as
 * JS handlers, and an event reaches the handler that the view's manager exports for it.
 */
package com.facebook.react.uimanager;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UIManagerModule implements NativeModule, RCTEventEmitter {

    private final ReactApplicationContext reactContext;
    private final Map<String, ViewManager> viewManagers = new HashMap<>();
    private final Map<Integer, View> views = new HashMap<>();
    private final Map<Integer, ViewManager> viewManagerOfTag = new HashMap<>();
    private final Map<Integer, Map<String, Callback>> handlers = new HashMap<>();
    private int nextRootViewTag = 1;

    public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagerList) {
        this.reactContext = reactContext;
        for (ViewManager viewManager : viewManagerList) {
            viewManagers.put(viewManager.getName(), viewManager);
        }
    }

    public int addRootView(View rootView) {
        rootView.setId(nextRootViewTag);
        views.put(nextRootViewTag, rootView);
        nextRootViewTag += 10;
        return rootView.getId();
    }

    public ViewManager resolveViewManager(String className) {
        return viewManagers.get(className);
    }

    public View resolveView(int tag) {
        return views.get(tag);
    }

    public void createView(int tag, String className, int rootViewTag, Map<String, Object> props) {
        ViewGroup rootView = (ViewGroup) views.get(rootViewTag);
        ViewManager viewManager = resolveViewManager(className);
        View view = viewManager.createViewInstance(new ThemedReactContext(reactContext, rootView.getContext()));
        view.setId(tag);
        views.put(tag, view);
        viewManagerOfTag.put(tag, viewManager);
        handlers.put(tag, new HashMap<>());
        rootView.addView(view);
        updateView(tag, className, props);
    }

    public void updateView(int tag, String className, Map<String, Object> props) {
        props.forEach((name, value) -> {
            if (value instanceof Callback) {
                handlers.get(tag).put(name, (Callback) value);
                return;
            }
            for (Method setter : viewManagerOfTag.get(tag).getClass().getMethods()) {
                ReactProp prop = setter.getAnnotation(ReactProp.class);
                if (prop != null && prop.name().equals(name)) {
                    try {
                        setter.invoke(viewManagerOfTag.get(tag), views.get(tag),
                            setter.getParameterTypes()[1] == int.class ? ((Number) value).intValue() : value);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException(name, e);
                    }
                }
            }
        });
    }

    @Override
    public void receiveEvent(int targetTag, String eventName, WritableMap event) {
        Map type = (Map) viewManagerOfTag.get(targetTag).getExportedCustomBubblingEventTypeConstants().get(eventName);
        Callback handler = type == null ? null
            : handlers.get(targetTag).get(((Map) type.get("phasedRegistrationNames")).get("bubbled"));
        if (handler == null) {
            Log.w("ReactNative", "event " + eventName + " of view " + targetTag + " reaches no JS handler");
        } else {
            handler.invoke(event);
        }
    }
}
