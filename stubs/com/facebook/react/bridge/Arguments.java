/* React Native stand-in: makes maps for JavaScript. */
package com.facebook.react.bridge;

public final class Arguments {

  public static WritableMap createMap() {
    return new WritableMap();
  }
}
