/*
 * Drives the boost screens of a fresh MainActivity for each test: the volume slider, the boost
 * button and the dialog it opens. The first_run preference chooses what the dialog shows: when it
 * is true there is a percentage and rating buttons and no ad; when it is false the rating part is
 * hidden and the NativeAd stub's test ad fills the ad unit, unless no network is active. boost
 * writes the preference before each click, so one test can show both kinds of dialog.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.volumestudio.volumebooster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BoosterTest {

  private MainActivity activity;
  private AudioManager audio;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
  }

  /**
   * Stores first_run before the click so the dialog reads the wanted value, and returns the newest
   * dialog, so a second call gives the new one.
   */
  private Dialog boost(boolean firstRun) {
    PrefManager.getInstance(activity).putBoolean("first_run", firstRun);
    activity.findViewById(R.id.btn_boost).performClick();
    // Lets the button take its next click.
    shadowOf(getMainLooper()).idle();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void sliderSetsMusicVolume() {
    ((SeekBar) activity.findViewById(R.id.seek_volume)).setProgress(7);
    assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
  }

  @Test
  public void firstBoostMaxesVolumeAndAsksForRating() {
    Dialog dialog = boost(true);
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertTrue(dialog.isShowing());
    String percent = ((TextView) dialog.findViewById(R.id.text_percent_success)).getText().toString();
    // The text has a leading space and a value from 24 to 29; the text itself doubles as the
    // failure message.
    assertTrue(percent, percent.matches(" 2[4-9]%"));
    assertEquals(View.GONE, dialog.findViewById(R.id.ad_unit).getVisibility());
    dialog.findViewById(R.id.btn_rate).performClick();
    // The market link is what gets recorded, since starting it did not fail and so the web link
    // was not tried.
    assertEquals(Uri.parse("market://details?id=com.volumestudio.volumebooster"),
            shadowOf(activity).getNextStartedActivity().getData());
    assertFalse(dialog.isShowing());

    // The earlier intent was already taken off the queue, so the null below proves that Later
    // started nothing new.
    dialog = boost(true);
    dialog.findViewById(R.id.btn_later).performClick();
    assertFalse(dialog.isShowing());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void laterBoostShowsAdWhoseClickHidesDialog() {
    Dialog dialog = boost(false);
    assertEquals(View.GONE, dialog.findViewById(R.id.rating_container).getVisibility());
    View adUnit = dialog.findViewById(R.id.ad_unit);
    assertEquals(View.VISIBLE, adUnit.getVisibility());
    assertFalse(((TextView) dialog.findViewById(R.id.native_ad_title)).getText().toString().isEmpty());
    ((View) adUnit.getParent()).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void dialogOpensPrefsBeforeAnyOtherCaller() throws Exception {
    java.lang.reflect.Field instance = PrefManager.class.getDeclaredField("instance");
    instance.setAccessible(true);
    // Clears the preferences singleton, so the dialog must create it itself; the test passes if
    // showing the dialog does not fail.
    instance.set(null, null);
    new RatingSuccessDialog(activity).initContent().show();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void adErrorHidesAdUnit() {
    // With no active network the NativeAd stub reports an error instead of an ad.
    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    Dialog dialog = boost(false);
    assertEquals(View.GONE, dialog.findViewById(R.id.ad_unit).getVisibility());
  }
}
