/* React Native stand-in: the new architecture is off. */
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {

  public static final boolean fabricEnabled = false;
}
