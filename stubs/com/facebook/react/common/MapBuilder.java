/* React Native stand-in: builds the constants that view managers export. */
package com.facebook.react.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapBuilder {

  public static <K, V> Map<K, V> of(K key, V value) {
    // Immutable here; React Native's MapBuilder.of returns a mutable HashMap.
    return Collections.singletonMap(key, value);
  }

  public static <K, V> Builder<K, V> builder() {
    return new Builder<>();
  }

  public static final class Builder<K, V> {

    private final Map<K, V> map = new HashMap<>();

    public Builder<K, V> put(K key, V value) {
      map.put(key, value);
      return this;
    }

    public Map<K, V> build() {
      return map;
    }
  }
}
