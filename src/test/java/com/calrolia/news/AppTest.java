/*
 * Robolectric tests that drive the app through the UI-manager calls JavaScript would make, then
 * check the log and the JS handlers. Each test mounts banners with tags counting up from 2 and
 * collects every handler call, in order, in js. The main looper only moves inside idleThenLog, so
 * SDK init and ad answers land at known times. The log lists that idleThenLog returns keep growing
 * over a whole test.
 */
package com.calrolia.news;

import static com.calrolia.news.AppLauncher.idleThenLog;
import static com.calrolia.news.AppLauncher.mountBanner;
import static com.calrolia.news.AppLauncher.uiManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import com.appnexus.opensdk.XandrAd;
import com.calrolia.reactnative.appnexusbridge.AppNexusViewWrapper;
import com.facebook.react.ReactRootView;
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

  private static final Map<String, Object> PROPS = Map.of("placementId", "1234", "adWidth", 320, "adHeight", 50);

  /**
   * The activity is not started yet, so each test chooses setup() for a resumed activity or
   * create() for one that never becomes current.
   */
  private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class);
  private final List<String> js = new ArrayList<>();

  @Before
  public void resetSdk() throws Exception {
    // The SDK keeps these flags in static fields that outlive a test. Without clearing them, only
    // the first test would see init start.
    for (String state : new String[] {"started", "initialised"}) {
      var field = XandrAd.class.getDeclaredField(state);
      field.setAccessible(true);
      field.set(null, false);
    }
  }

  private AppNexusViewWrapper mount(int tag, Map<String, Object> props) {
    return (AppNexusViewWrapper) mountBanner(app.get(), tag, props, js::add);
  }

  private void update(int tag, String prop, Object value) {
    uiManager(app.get()).updateView(tag, "AppNexusBannerView", Map.of(prop, value));
  }

  @Test
  public void startShowsSplashAndLoadsMainComponent() {
    MainActivity activity = app.setup().get();
    Dialog splash = ShadowDialog.getLatestDialog();
    assertTrue(splash.isShowing() && !shadowOf(splash).isCancelable());
    assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
    TypedValue background = new TypedValue();
    splash.getContext().getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
    assertEquals(R.drawable.splash_news, background.resourceId);
    assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    // The root view carries tag 1, which is the parent of every banner mounted in these tests.
    assertEquals("MilitaryNewsApp", ((ReactRootView) activity.findViewById(1)).getJSModuleName());
  }

  @Test
  public void reactNativeFindsBannerAndItsExportedEvents() {
    app.setup();
    // onLazyAdLoaded is left out of this set, so its events reach no JS handler.
    assertEquals(Set.of("onAdLoaded", "onAdRequestFailed"), uiManager(app.get())
      .resolveViewManager("AppNexusBannerView").getExportedCustomBubblingEventTypeConstants().keySet());
  }

  @Test
  public void bannerLoadsOnceAllPropsAreSetAndAgainOnChange() {
    app.setup();
    int tag = 2;
    // Each pass mounts a banner that lacks one prop, checks the load count, then supplies the
    // missing prop. With tags 2, 3 and 4 the cumulative counts are 0, 1 and 2, so each banner
    // loads only once all its props are present.
    for (String missing : PROPS.keySet()) {
      Map<String, Object> props = new HashMap<>(PROPS);
      props.remove(missing);
      mount(tag, props);
      assertEquals(tag - 2, idleThenLog(3000, "BannerAdView").size());
      update(tag++, missing, PROPS.get(missing));
    }
    update(2, "adWidth", 300);
    List<String> loads = idleThenLog(100, "BannerAdView");
    // 3600000 ms is a one-hour refresh. Entry 3 is banner 2 reloading at its new width.
    assertEquals("loadAd placement 1234, size 320x50, refresh 3600000 ms, focusable true, PSAs true,"
      + " resize to fit true, click OPEN_DEVICE_BROWSER", loads.get(0));
    assertTrue(loads.get(3).startsWith("loadAd placement 1234, size 300x50,"));
    assertEquals(List.of("2 onAdLoaded {}", "3 onAdLoaded {}", "4 onAdLoaded {}", "2 onAdLoaded {}"), js);

    ViewGroup wrapper = (ViewGroup) app.get().findViewById(2);
    // The root view lays nothing out, so the wrapper is placed by hand and is expected to size its
    // banner to 300 x 50.
    wrapper.layout(0, 0, 300, 50);
    wrapper.requestLayout();
    idleThenLog(100, "");
    assertEquals(List.of(300, 50), List.of(wrapper.getChildAt(0).getWidth(), wrapper.getChildAt(0).getHeight()));

    uiManager(app.get()).dropView(2);
    // Idling past the one-hour refresh lets banners 3 and 4 reload once each, giving 4 + 2 = 6
    // loads. Banner 2 has been dropped and does not reload.
    assertEquals(6, idleThenLog(3700000, "BannerAdView").size());
  }

  @Test
  public void loadsWaitForOneSdkInitOrGiveUp() {
    app.setup();
    // loadAd is called directly with one retry before init can finish, so it gives up within 1.5
    // s. The expected strings must match the log exactly.
    mount(2, PROPS).loadAd("1234", 1);
    assertTrue(idleThenLog(1500, AppNexusViewWrapper.LOG_TAG).containsAll(
      List.of("loadAd() called.  retries remaining: 0", "loadAd() 'init' reties exhausted.  Failed to load ad. ")));
    mount(3, PROPS);
    // Two banners are mounted, but init starts only once.
    assertEquals(List.of("init member 3525"), idleThenLog(5000, "XandrAd"));
    assertEquals(List.of("3 onAdLoaded {}", "2 onAdLoaded {}"), js);
  }

  @Test
  public void adEventsReachTheirJsHandlers() {
    app.setup();
    // The non-numeric placement makes the request fail. Calling onLazyAdLoaded directly sends an
    // event that no exported type maps to a handler.
    mount(2, Map.of("placementId", "x", "adWidth", 320, "adHeight", 50)).onLazyAdLoaded(null);
    assertEquals(List.of("event onLazyAdLoaded of view 2 reaches no JS handler"), idleThenLog(4000, "ReactNative"));
    assertEquals(List.of("2 onAdRequestFailed {resultCodeStr=INVALID_REQUEST}"), js);
  }

  @Test
  public void bannerWithoutActivityIsReportedAndBuiltLater() {
    // The activity is created but never resumed, so React has no current activity when the banner
    // mounts.
    app.create();
    AppNexusViewWrapper wrapper = mount(2, PROPS);
    String unbuilt = "log: getCurrentActivity() returned null";
    String onInit = "AppNexusViewWrapper() could not construct AppNexus ad on init.";
    // Each of the three reports is a log message followed by a recorded exception.
    assertEquals(List.of(unbuilt, "recordException", unbuilt, "recordException", "log: " + onInit, "recordException"),
      idleThenLog(3000, "FirebaseCrashlytics"));
    assertEquals(onInit, ShadowLog.getLogsForTag("FirebaseCrashlytics").get(5).throwable.getMessage());
    assertEquals(0, wrapper.getChildCount());

    // Resuming makes the activity current. The next prop change then builds the banner, and it
    // loads once.
    app.start().resume();
    update(2, "adHeight", 90);
    idleThenLog(100, "");
    assertEquals(List.of("2 onAdLoaded {}"), js);
  }
}
