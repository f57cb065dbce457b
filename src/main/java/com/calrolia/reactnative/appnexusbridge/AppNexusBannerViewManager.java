/*
 * Exposes the banner wrapper to React Native as a native component named "AppNexusBannerView".
 * React creates one wrapper per component through createViewInstance and passes the placementId,
 * adWidth and adHeight props to the wrapper's setters, which start a load once all three are
 * known. When React drops the component, the wrapper's banner is released. The viewWrapper field
 * only holds the most recently created instance.
 */
package com.calrolia.reactnative.appnexusbridge;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class AppNexusBannerViewManager extends ViewGroupManager<AppNexusViewWrapper> {

    public static final String REACT_CLASS = "AppNexusBannerView";

    private AppNexusViewWrapper viewWrapper;

    @Override
    public String getName() {
        return REACT_CLASS;
    }
   
    @Override
    public AppNexusViewWrapper createViewInstance(ThemedReactContext context) {
        viewWrapper = new AppNexusViewWrapper(context);
        return viewWrapper;
    }

    /**
     * Runs React's own cleanup first, then releases the banner the wrapper built, if any.
     */
    @Override
    public void onDropViewInstance(AppNexusViewWrapper view) {
        super.onDropViewInstance(view);
        view.destroy();
    }

    @ReactProp(name = "placementId")
    public void setPlacementIdProp(AppNexusViewWrapper view, String placementId) {
        view.setPlacementId(placementId);
    }

    @ReactProp(name = "adWidth")
    public void setAdWidthProp(AppNexusViewWrapper view, int adWidth) {
        view.setAdWidth(adWidth);
    }

    @ReactProp(name = "adHeight")
    public void setAdHeightProp(AppNexusViewWrapper view, int adHeight) {
        view.setAdHeight(adHeight);
    }

    /**
     * Registers the two event names the wrapper emits through receiveEvent as bubbling events, so
     * each reaches the JavaScript prop of the same name.
     */
    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        return MapBuilder.builder()
            .put(
                "onAdLoaded",
                MapBuilder.of(
                    "phasedRegistrationNames",
                    MapBuilder.of("bubbled", "onAdLoaded")))
            .put(
                "onAdRequestFailed",
                MapBuilder.of(
                    "phasedRegistrationNames",
                    MapBuilder.of("bubbled", "onAdRequestFailed")))
            .build();
    }
}
