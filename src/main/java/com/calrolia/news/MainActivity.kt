/*
 * Android activity hosting the React Native app: it shows a splash screen, then starts React with
 * the named root component.
 */
package com.calrolia.news

import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

import org.devio.rn.splashscreen.SplashScreen

class MainActivity : ReactActivity() {

  /**
   * This must match the name the JavaScript side registers.
   */
  override fun getMainComponentName(): String = "MilitaryNewsApp"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)

  override fun onCreate(savedInstanceState: Bundle?) {
    SplashScreen.show(this, R.style.AppTheme_Launcher, true)
    // Null replaces the saved bundle, so previously saved activity state is never restored.
    super.onCreate(null)
  }
}
