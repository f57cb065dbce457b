package com.calrolia.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.uimanager.UIManagerModule;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: the app starts as on Android, then this plays the JavaScript bundle's part,
 * mounts one banner and prints the app's log and each event that reaches a JS handler.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    static UIManagerModule uiManager(Activity activity) {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost()
            .getReactInstanceManager().getCurrentReactContext().getNativeModule(UIManagerModule.class);
    }

    /** Mounts an AppNexusBannerView whose JS handlers hand "tag handler event" to js. */
    static View mountBanner(Activity activity, int tag, Map<String, Object> props, Consumer<String> js) {
        Map<String, Object> withHandlers = new HashMap<>(props);
        for (String handler : new String[] {"onAdLoaded", "onAdRequestFailed", "onLazyAdLoaded"}) {
            withHandlers.put(handler, (Callback) args -> js.accept(tag + " " + handler + " " + args[0]));
        }
        int rootViewTag = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getId();
        uiManager(activity).createView(tag, "AppNexusBannerView", rootViewTag, withHandlers);
        return uiManager(activity).resolveView(tag);
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mountBanner(activity, 2, Map.of("placementId", System.getProperty("placementId", "1234567"),
            "adWidth", Integer.getInteger("adWidth", 320), "adHeight", Integer.getInteger("adHeight", 50)),
            event -> System.out.println("JS " + event));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 10)));
    }
}
