package com.calrolia.reactnative.appnexusbridge;

public final class R {
  private R() {}
}
