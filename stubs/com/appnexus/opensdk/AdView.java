/* Xandr ad SDK stand-in: a view that shows ads. */
package com.appnexus.opensdk;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AdView extends FrameLayout {

  AdView(Context context) {
    super(context);
  }
}
