/*
 * Launches the app under Robolectric and mounts one banner through the UI manager the way
 * JavaScript would, printing its events and every log line. AppTest reuses the static helpers,
 * which need an activity that has already been set up.
 */
package com.calrolia.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.uimanager.UIManagerModule;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The README's start: it mounts a banner as the JavaScript bundle does. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

  static UIManagerModule uiManager(Activity activity) {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost()
      .getReactInstanceManager().getCurrentReactContext().getNativeModule(UIManagerModule.class);
  }

  static View mountBanner(Activity activity, int tag, Map<String, Object> props, Consumer<String> js) {
    // The props are copied so that an immutable map such as Map.of can be passed in.
    Map<String, Object> withHandlers = new HashMap<>(props);
    for (String handler : new String[] {"onAdLoaded", "onAdRequestFailed", "onLazyAdLoaded"}) {
      // Each handler reports the tag, the handler name and its first argument, so an empty event
      // map from tag 2 gives "2 onAdLoaded {}".
      withHandlers.put(handler, (Callback) args -> js.accept(tag + " " + handler + " " + args[0]));
    }
    uiManager(activity).createView(tag, "AppNexusBannerView", 1, withHandlers);
    return activity.findViewById(tag);
  }

  /**
   * Runs every main-looper task that falls due within millis, including delayed ones and ones
   * posted meanwhile. It then returns all messages logged under tag since the test began, not just
   * those from this span.
   */
  static List<String> idleThenLog(long millis, String tag) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
  }

  @Test
  public void start() {
    ShadowLog.stream = System.out;
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // These can be overridden with -DplacementId, -DadWidth or -DadHeight. A missing or unparsable
    // number falls back to 320 or 50.
    mountBanner(activity, 2, Map.of("placementId", System.getProperty("placementId", "1234567"),
      "adWidth", Integer.getInteger("adWidth", 320), "adHeight", Integer.getInteger("adHeight", 50)),
      event -> System.out.println("JS " + event));
    idleThenLog(10000, "");
  }
}
