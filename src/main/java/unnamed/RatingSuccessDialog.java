/*
 * Builds a cancelable dialog from layout_dialog_success that shows a random success percentage
 * and, on the first run only, a rating prompt. On later runs the prompt is hidden and a native ad
 * is requested to fill the ad unit. Callers construct it with an Activity, call initContent to
 * inflate and wire the view, then call show. hide dismisses the dialog, and the rate button opens
 * the rating flow before hiding. PrefManager's first_run flag is cleared the first time
 * initContent runs, so the prompt appears once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.volumestudio.volumebooster.R;

import java.util.Random;

/**
 * Dialog success for rating
 */

public class RatingSuccessDialog extends ContentActivity implements View.OnClickListener {

  private Context context;
  private LinearLayout adUnit;
  private LinearLayout ratingContainer;
  private View view;
  private Dialog dialog;
  private PrefManager prefs;
  private AlertDialog.Builder dialogBuilder;
  private Point screenSize;

  /**
   * context must be an Activity, because of the cast below. PrefManager returns its existing
   * instance if one was already created, else opens the file with this context.
   */
  public RatingSuccessDialog(Context context) {
    this.context = context;
    prefs = PrefManager.getInstance(context);

    Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
    screenSize = new Point();
    display.getSize(screenSize);
  }

  private void init() {
    updateRatingVisibility();
  }

  /**
   * Reads first_run with default true, so a fresh install shows the rating container and hides the
   * ad unit, then stores false so later calls take the ad branch.
   */
  private void updateRatingVisibility() {
    boolean firstRun = prefs.getBoolean("first_run", true);
    if (firstRun) {
      ratingContainer.setVisibility(View.VISIBLE);
      adUnit.setVisibility(View.GONE);
      prefs.putBoolean("first_run", false);
    }
    else {
      ratingContainer.setVisibility(View.GONE);
      loadAd();
    }
  }

  private void loadAd() {
    final NativeAd nativeAd = new NativeAd(this.context, "YOUR_PLACEMENT_ID");
    nativeAd.setAdListener(new AbstractAdListener() {
      // Fills the ad views only if the network is available when the ad loads; otherwise the ad
      // unit keeps the visibility the layout gave it.
      @Override public void onAdLoaded(Ad ad) {
        if (NetworkUtils.isNetworkAvailable(context)) {
          adUnit.setVisibility(View.VISIBLE);
          ImageView nativeAdIcon = (ImageView) view.findViewById(R.id.native_ad_icon);
          TextView nativeAdTitle = (TextView) view.findViewById(R.id.native_ad_title);
          TextView nativeAdBody = (TextView) view.findViewById(R.id.native_ad_body);
          MediaView nativeAdMedia = (MediaView) view.findViewById(R.id.native_ad_media);
          TextView nativeAdSocialContext = (TextView) view.findViewById(R.id.native_ad_social_context);
          Button nativeAdCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);

          // Setting the Text
          nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
          nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
          nativeAdTitle.setText(nativeAd.getAdTitle());
          nativeAdBody.setText(nativeAd.getAdBody());
          // Media height is a quarter of the screen height, for example 480 px on a 1920 px tall
          // screen.
          nativeAdMedia.getLayoutParams().height = screenSize.y / 4;

          // Downloading and setting the ad icon.
          NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

          // Download and setting the cover image.
          nativeAdMedia.setNativeAd(nativeAd);

          // Register the ad view to listen for clicks.
          nativeAd.registerViewForInteraction(view);
        }
      }

      // A failed load hides the ad unit, so the dialog shows only the percentage and buttons.
      @Override public void onError(Ad ad, AdError adError) {
        adUnit.setVisibility(View.GONE);
      }

      @Override public void onAdClicked(Ad ad) {
        logEvent("CLICKED FB ADS", null);
        hide();
      }
    });

    // Request an ad
    nativeAd.loadAd();
  }

  @Override public Object getContentLayout() {
    return R.layout.layout_dialog_success;
  }

  public RatingSuccessDialog initContent() {
    view = LayoutInflater.from(this.context).inflate(R.layout.layout_dialog_success, null, false);
    TextView txtPercent = (TextView) ViewHelper.findView(view, R.id.text_percent_success);
    TextView txtLater = (TextView) ViewHelper.findView(view, R.id.btn_later);
    TextView txtRate = (TextView) ViewHelper.findView(view, R.id.btn_rate);
    ratingContainer = (LinearLayout) view.findViewById(R.id.rating_container);
    adUnit = (LinearLayout) view.findViewById(R.id.ad_unit);

    // nextInt(30) yields 0 to 29 and values under 24 are drawn again, so the text shows 24 to 29;
    // for example, draws of 7 then 26 give " 26%".
    int min = 24;
    Random random = new Random();
    int percent = random.nextInt(30);
    while (percent < min) {
      percent = random.nextInt(30);
    }
    txtPercent.setText(" " + percent + "%");

    txtLater.setOnClickListener(this);
    txtRate.setOnClickListener(this);

    // init must follow the findViewById calls because updateRatingVisibility uses ratingContainer
    // and adUnit.
    init();

    dialogBuilder = new AlertDialog.Builder(this.context);
    dialogBuilder.setCancelable(true);
    dialogBuilder.setView(view);

    return this;
  }

  /**
   * Requires initContent first, since dialogBuilder is null until then; the dialog is created
   * once, given a transparent window background, and reused on later calls.
   */
  public RatingSuccessDialog show() {
    if (dialog == null) {
      dialog = dialogBuilder.create();
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    dialog.show();

    return this;
  }

  public RatingSuccessDialog hide() {
    if (dialog != null) {
      // Dismissed, so its window goes with it; a later show reuses the dialog.
      dialog.dismiss();
    }
    return this;
  }

  /**
   * Both buttons dismiss the dialog; only btn_rate first logs and opens the rating page for this
   * package.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.btn_rate) {
      logEvent("CLICKED RATE APP", null);
      AppRater.rateApp(this.context, this.context.getPackageName());
    }
    hide();

  }
}
