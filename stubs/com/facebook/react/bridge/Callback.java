/* React Native stand-in: a JavaScript function. */
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
