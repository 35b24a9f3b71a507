/*
 * Supplies three pages to a view pager: a volume control, an auto booster and an equalizer
 * fragment, each with a selector icon for the tab strip and a title. Position indexes tabIcons,
 * getItem and getPageTitle in the same order, so the three must stay aligned. As a
 * FragmentStatePagerAdapter, it may destroy pages and rebuild them by calling getItem again.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.equalizer.volumebooster.fragment.FragmentAutoBooster;
import com.equalizer.volumebooster.fragment.FragmentEqualizer;
import com.equalizer.volumebooster.fragment.FragmentVolumeControl;
import com.equalizer.volumebooster.views.PagerSlidingTabStrip;
import com.volumestudio.volumebooster.R;

/**
 * Pager adapter for the three main tabs
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
  private final int[] tabIcons = {
          R.drawable.tab_volume_selector,
          R.drawable.tab_boost_selector,
          R.drawable.tab_equalizer_selector
  };

  public TabPagerAdapter(FragmentManager supportFragmentManager) {
    super(supportFragmentManager);
    // Commits an empty transaction, allowing state loss, before any pages are added.
    supportFragmentManager.beginTransaction().commitAllowingStateLoss();
  }

  @Override
  public int getPageIcon(int position) {
    return tabIcons[position];
  }

  @Override
  public int getCount() {
    // Fixed at 3, equal to tabIcons.length. Larger positions would throw in getPageIcon.
    return 3;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment frg = null;
    switch (position) {
      case 0:
        frg = FragmentVolumeControl.newInstance();
        break;
      case 1:
        frg = FragmentAutoBooster.newInstance();
        break;
      case 2:
        frg = FragmentEqualizer.newInstance();
        break;
      // Positions outside 0 to 2 fall back to a FragmentAutoBooster built with its constructor
      // instead of newInstance.
      default:
        frg = new FragmentAutoBooster();
        break;
    }
    return frg;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Any position other than 0 to 2 keeps this default title.
    String title = "Unknows";
    switch (position) {
      case 0:
        title = "Volume Control";
        break;
      case 1:
        title = "Auto Booster";
        break;
      case 2:
        title = "Advance";
        break;
    }
    return title;
  }
}
