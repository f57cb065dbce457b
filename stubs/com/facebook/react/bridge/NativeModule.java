/* React Native stand-in: a native module. */
package com.facebook.react.bridge;

public interface NativeModule {}
