/*
 * Checks the Advance tab against a fake device equalizer installed as a Robolectric shadow. A
 * preference stored before launch must switch the equalizer on. The tab must then lay out a label
 * and a slider per band, and a slider move must reach the band level. Turning the switch off must
 * disable the equalizer and store false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.Equalizer;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.volumestudio.volumebooster.R;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerTest.DeviceEqualizer.class)
public class EqualizerTest {

  /** The device's part: levels from -1500 to 1500 millibels, all at 0, centres 60 Hz apart. */
  @Implements(Equalizer.class)
  public static class DeviceEqualizer extends ShadowEqualizer {
    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
      // Reads the key's first int in native order, as the Equalizer lays out its buffers; any case
      // not listed here is passed to the base shadow.
      switch (key.order(ByteOrder.nativeOrder()).getInt(0)) {
        case 1:
          return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort(0, (short) -1500).putShort(2, (short) 1500));
        case 2:
          return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, (short) 0));
        case 3:
          // The int after the id picks the centre, 60000 * (n + 1); n = 1 gives 120000, shown as
          // "120 Hz".
          return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, 60000 * (key.getInt(4) + 1)));
        default:
          return super.getDefaultParameter(key);
      }
    }
  }

  @Test
  public void advanceTabSetsBandsAndKeepsTheSwitch() throws Exception {
    // Stored before the activity is built, because MainActivity reads it in onCreate when enabling
    // the effects.
    PrefManager.getInstance(RuntimeEnvironment.getApplication()).putBoolean(AudioEffects.AUTOSTART_KEY, true);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Field field = AudioEffects.class.getDeclaredField("equalizer");
    field.setAccessible(true);
    // Reads the private field so the test checks the equalizer's own state.
    Equalizer equalizer = (Equalizer) field.get(AudioEffects.getInstance());
    assertTrue(equalizer.getEnabled());

    ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
    Switch onOff = (Switch) activity.findViewById(R.id.switch_equalizer);
    ViewGroup screen = (ViewGroup) onOff.getParent();
    // The switch plus a label and a slider for each of 5 bands gives 11 children, so band 1's
    // label is child 3 and its slider child 4.
    assertEquals(11, screen.getChildCount());
    assertEquals("120 Hz", ((TextView) screen.getChildAt(3)).getText().toString());
    SeekBar slider = (SeekBar) screen.getChildAt(4);
    assertEquals(3000, slider.getMax());
    // A level of 0 minus the minimum of -1500 gives progress 1500 on a slider of range 3000.
    assertEquals(1500, slider.getProgress());
    slider.setProgress(2000);
    // Progress 2000 plus the minimum of -1500 gives level 500.
    assertEquals(500, AudioEffects.getInstance().getBandLevel(1));

    assertTrue(onOff.isChecked());
    onOff.setChecked(false);
    assertFalse(equalizer.getEnabled());
    // Reading with a default of true shows that false was really written.
    assertFalse(PrefManager.getInstance(activity).getBoolean(AudioEffects.AUTOSTART_KEY, true));
  }
}
