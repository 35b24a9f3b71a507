/*
 * Holds one shared set of Android audio effects (equalizer, virtualizer and bass boost), all
 * attached to the same audio session. Callers must run initEffects before any band getter or
 * setter, since the effect fields stay null until then. release frees all three effects, and
 * initEffects is needed again before further use.
 */
package unnamed;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

public class AudioEffects {

  public static String AUTOSTART_KEY = "autostart";

  private Equalizer equalizer;
  private Virtualizer virtualizer;
  private BassBoost bassBoost;
  private Boolean enabled = false;

  private static AudioEffects instance;

  public static AudioEffects getInstance() {
    if (instance == null) {
      instance = new AudioEffects();
    }
    return instance;
  }

  public int getCenterFreq(int band) {
    return equalizer.getCenterFreq((short) band);
  }

  public int getBandLevel(int band) {
    return equalizer.getBandLevel((short) band);
  }

  public int getNumberOfBands() {
    return equalizer.getNumberOfBands();
  }

  public int getMinBandLevel() {
    // getBandLevelRange returns a two-element array in which index 0 is the lowest band level and
    // index 1 is the highest.
    return equalizer.getBandLevelRange()[0];
  }

  public int getMaxBandLevel() {
    return equalizer.getBandLevelRange()[1];
  }

  /**
   * A null session id becomes 0; all three effects share priority 100 and that session.
   */
  public void initEffects(Integer audioSessionId) {
    if (audioSessionId == null) {
      audioSessionId = 0;
    }
    int priority = 100;

    equalizer = new Equalizer(priority, audioSessionId);
    virtualizer = new Virtualizer(priority, audioSessionId);
    bassBoost = new BassBoost(priority, audioSessionId);
    enabled = true;
  }

  /**
   * Only the equalizer is toggled here, and the enabled field is left unchanged.
   */
  public void setEnabled(boolean enable) {
    equalizer.setEnabled(enable);
  }

  public void setBandLevel(int band, int level) {
    equalizer.setBandLevel((short) band, (short) level);
  }

  public void release() {
    equalizer.release();
    virtualizer.release();
    bassBoost.release();
    enabled = false;
  }
}
