/*
 * Hands React Native the banner's view manager: each createViewManagers call returns an
 * unmodifiable one-item list holding a new AppNexusBannerViewManager.
 */
package com.calrolia.reactnative.appnexusbridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class AppNexusBannerPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.singletonList(new AppNexusBannerViewManager());
    }
}
