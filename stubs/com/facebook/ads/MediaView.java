// Stand-in for the ad SDK's media view, which is not served here: it shows no cover image.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setNativeAd(NativeAd ad) {
  }
}
