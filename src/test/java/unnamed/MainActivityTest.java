/*
 * Launches a MainActivity subclass and checks start and end: the config callback has run once the
 * main looper is idle, the effects report five bands, the strip holds three ImageButton tabs and
 * the third selects pager page 2, and after destroy the released effects throw
 * IllegalStateException.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.volumestudio.volumebooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * Replaces the callback's body with a flag that the test can read.
   */
  public static class Probe extends MainActivity {
    boolean configFetched;

    @Override
    public void onConfigFetched() {
      configFetched = true;
    }
  }

  @Test
  public void startShowsThreeIconTabsOverThePagerAndHoldsTheEffects() {
    ActivityController<Probe> controller = Robolectric.buildActivity(Probe.class).setup();
    Probe activity = controller.get();
    // Runs tasks queued on the main looper during setup before the flag is checked.
    shadowOf(getMainLooper()).idle();
    assertTrue(activity.configFetched);
    assertEquals(5, AudioEffects.getInstance().getNumberOfBands());

    // The strip's first child holds the tab views.
    ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
    assertEquals(3, tabs.getChildCount());
    for (int i = 0; i < 3; i++) {
      assertTrue(tabs.getChildAt(i) instanceof ImageButton);
    }
    tabs.getChildAt(2).performClick();
    assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

    controller.destroy();
    assertThrows(IllegalStateException.class, () -> AudioEffects.getInstance().getMaxBandLevel());
  }
}
