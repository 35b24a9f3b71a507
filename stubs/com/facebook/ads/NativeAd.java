// Stand-in for the ad SDK's native ad, which is not served here. It downloads nothing: with the
// network up, loadAd hands the listener one plain test ad; without it, an error.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {

  private final Context context;
  private AbstractAdListener listener;

  public NativeAd(Context context, String placementId) {
    this.context = context;
  }

  public void setAdListener(AbstractAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
        .getActiveNetworkInfo();
    if (network != null && network.isConnected()) {
      listener.onAdLoaded(this);
    } else {
      listener.onError(this, new AdError());
    }
  }

  public String getAdTitle() {
    return "Test ad";
  }

  public String getAdBody() {
    return "A plain test ad";
  }

  public String getAdSocialContext() {
    return "Test";
  }

  public String getAdCallToAction() {
    return "Open";
  }

  public Image getAdIcon() {
    return null;
  }

  public static void downloadAndDisplayImage(Image image, ImageView view) {
  }

  public void registerViewForInteraction(View view) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        listener.onAdClicked(NativeAd.this);
      }
    });
  }

  public static class Image {
  }
}
