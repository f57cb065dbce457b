package com.calrolia.news;

import static com.calrolia.news.AppLauncher.mountBanner;
import static com.calrolia.news.AppLauncher.uiManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import com.appnexus.opensdk.XandrAd;
import com.calrolia.reactnative.appnexusbridge.AppNexusViewWrapper;
import com.facebook.react.ReactRootView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String BANNER = "AppNexusBannerView";
    private static final Map<String, Object> PROPS = Map.of("placementId", "1234", "adWidth", 320, "adHeight", 50);

    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class);
    private final List<String> js = new ArrayList<>();

    @Before
    public void resetSdk() throws Exception {
        for (String state : new String[] {"pending", "initialised"}) {
            var field = XandrAd.class.getDeclaredField(state);
            field.setAccessible(true);
            field.set(null, false);
        }
    }

    private AppNexusViewWrapper mount(int tag, Map<String, Object> props) {
        return (AppNexusViewWrapper) mountBanner(app.get(), tag, props, js::add);
    }

    private void update(int tag, String prop, Object value) {
        uiManager(app.get()).updateView(tag, BANNER, Map.of(prop, value));
    }

    private static List<String> idleThenLog(long millis, String tag) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    @Test
    public void startShowsSplashAndLoadsMainComponent() {
        MainActivity activity = app.setup().get();
        assertTrue(activity.getApplication() instanceof MainApplication);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing() && !shadowOf(splash).isCancelable());
        TypedValue background = new TypedValue();
        splash.getContext().getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        assertEquals(R.drawable.splash_news, background.resourceId);
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("MilitaryNewsApp", ((ReactRootView) content.getChildAt(0)).getJSModuleName());
    }

    @Test
    public void reactNativeFindsBannerAndItsExportedEvents() {
        app.setup();
        mount(2, PROPS);
        assertEquals(Set.of("onAdLoaded", "onAdRequestFailed"),
            uiManager(app.get()).resolveViewManager(BANNER).getExportedCustomBubblingEventTypeConstants().keySet());
    }

    @Test
    public void bannerLoadsOnceAllPropsAreSetAndAgainOnChange() {
        app.setup();
        int tag = 2;
        for (String missing : PROPS.keySet()) {
            Map<String, Object> props = new HashMap<>(PROPS);
            props.remove(missing);
            mount(tag, props);
            assertEquals(tag - 2, idleThenLog(3000, "BannerAdView").size());
            update(tag++, missing, PROPS.get(missing));
        }
        update(2, "adWidth", 300.0);
        List<String> loads = idleThenLog(100, "BannerAdView");
        assertEquals("loadAd placement 1234, size 320x50, refresh 3600000 ms, focusable true, PSAs true,"
            + " resize to fit true, click OPEN_DEVICE_BROWSER", loads.get(0));
        assertTrue(loads.get(3).startsWith("loadAd placement 1234, size 300x50,"));
        assertEquals(List.of("2 onAdLoaded {}", "3 onAdLoaded {}", "4 onAdLoaded {}", "2 onAdLoaded {}"), js);

        ViewGroup wrapper = (ViewGroup) uiManager(app.get()).resolveView(2);
        wrapper.layout(0, 0, 300, 50);
        wrapper.requestLayout();
        idleThenLog(100, "");
        assertEquals(List.of(300, 50), List.of(wrapper.getChildAt(0).getWidth(), wrapper.getChildAt(0).getHeight()));
    }

    @Test
    public void loadsWaitForOneSdkInitOrGiveUp() {
        app.setup();
        mount(2, PROPS).loadAd("1234", 1);
        assertTrue(idleThenLog(1500, AppNexusViewWrapper.LOG_TAG).contains("loadAd() 'init' reties exhausted.  Failed to load ad. "));
        mount(3, PROPS);
        assertEquals(List.of("init member 3525, pre-cache true"), idleThenLog(5000, "XandrAd"));
        assertEquals(List.of("3 onAdLoaded {}", "2 onAdLoaded {}"), js);
    }

    @Test
    public void adEventsReachTheirJsHandlers() {
        app.setup();
        mount(2, Map.of("placementId", "x", "adWidth", 320, "adHeight", 50));
        idleThenLog(4000, "");
        update(2, "placementId", "1234");
        idleThenLog(100, "");
        ((AppNexusViewWrapper) uiManager(app.get()).resolveView(2)).onLazyAdLoaded(null);
        assertEquals(List.of("2 onAdRequestFailed {resultCodeStr=INVALID_REQUEST}", "2 onAdLoaded {}"), js);
        assertEquals(List.of("event onLazyAdLoaded of view 2 reaches no JS handler"), idleThenLog(0, "ReactNative"));
    }

    @Test
    public void bannerWithoutActivityIsReportedAndBuiltLater() {
        app.create();
        AppNexusViewWrapper wrapper = mount(2, PROPS);
        String onInit = "AppNexusViewWrapper() could not construct AppNexus ad on init.";
        assertEquals(List.of("log: getCurrentActivity() returned null", "recordException", "log: getCurrentActivity() returned null",
            "recordException", "log: " + onInit, "recordException"), idleThenLog(3000, "FirebaseCrashlytics"));
        assertEquals(onInit, ShadowLog.getLogsForTag("FirebaseCrashlytics").get(5).throwable.getMessage());
        assertEquals(0, wrapper.getChildCount());

        app.start().resume();
        update(2, "adHeight", 90);
        idleThenLog(100, "");
        assertEquals(List.of("2 onAdLoaded {}"), js);
    }
}
