/*
 * Gives React Native one host for the whole app; its only package is the banner package, so the
 * banner view manager is the native view that JavaScript can create.
 */
package com.calrolia.news

import android.app.Application

import com.calrolia.reactnative.appnexusbridge.AppNexusBannerPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

class MainApplication : Application(), ReactApplication {

  private val reactNativeHost =
      object : ReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(AppNexusBannerPackage())
      }

  override fun getReactNativeHost(): ReactNativeHost = reactNativeHost
}
