/*
 * Checks behaviour shared through the base activity, content activity and fragment classes under
 * Robolectric: opening an activity, toasts, events that the analytics stub writes to the log,
 * content given as a layout id or as a view, and the transition animations queued on start and on
 * finish. The two nested activities give ContentActivity each of these two kinds of content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.volumestudio.volumebooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

  /**
   * Returns a layout id, reusing the auto booster layout so that finding btn_boost proves the
   * layout was inflated.
   */
  public static class LayoutContent extends ContentActivity {
    @Override
    public Object getContentLayout() {
      return R.layout.fragment_auto_booster;
    }
  }

  public static class ViewContent extends ContentActivity {
    /**
     * Keeps the view it hands out, so the test can check where it was attached.
     */
    View content;

    @Override
    public Object getContentLayout() {
      content = new TextView(this);
      return content;
    }
  }

  @Test
  public void baseClassesOpenToastLogAndAnimate() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.openActivity(LayoutContent.class);
    assertEquals(LayoutContent.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    // Takes whichever fragment the manager holds first; only BaseFragment methods are used on it.
    BaseFragment fragment = (BaseFragment) main.getSupportFragmentManager().getFragments().get(0);
    fragment.showToast("Boosted");
    assertEquals("Boosted", ShadowToast.getTextOfLatestToast());

    main.logEvent("OPEN", null);
    fragment.logEvent("TAB", null);
    // The stub logs the name, a space and the bundle, so a null bundle reads "OPEN null"; the
    // indices assume these are the first two entries under that tag.
    assertEquals("OPEN null", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    assertEquals("TAB null", ShadowLog.getLogsForTag("FirebaseAnalytics").get(1).msg);

    LayoutContent fromLayout = Robolectric.buildActivity(LayoutContent.class).setup().get();
    assertNotNull(fromLayout.findViewById(R.id.btn_boost));
    // Starting from a content activity queues expand_in to enter and skin_out to exit.
    fromLayout.startActivity(new Intent(fromLayout, ViewContent.class));
    ShadowActivity shadow = shadowOf(fromLayout);
    assertEquals(R.anim.expand_in, shadow.getPendingTransitionEnterAnimationResourceId());
    assertEquals(R.anim.skin_out, shadow.getPendingTransitionExitAnimationResourceId());

    ViewContent fromView = Robolectric.buildActivity(ViewContent.class).setup().get();
    // A view given as content is attached directly under the window's content frame.
    assertEquals(fromView.findViewById(android.R.id.content), fromView.content.getParent());
    fromView.finish();
    // Finishing queues skin_in to enter and skin_out to exit.
    assertEquals(R.anim.skin_in, shadowOf(fromView).getPendingTransitionEnterAnimationResourceId());
    assertEquals(R.anim.skin_out, shadowOf(fromView).getPendingTransitionExitAnimationResourceId());
  }
}
