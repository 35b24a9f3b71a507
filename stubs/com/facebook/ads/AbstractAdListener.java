// Stand-in for the ad SDK's listener, which is not served here.
package com.facebook.ads;

public abstract class AbstractAdListener {

  public void onAdLoaded(Ad ad) {
  }

  public void onError(Ad ad, AdError error) {
  }

  public void onAdClicked(Ad ad) {
  }
}
