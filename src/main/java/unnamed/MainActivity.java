package unnamed;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.equalizer.volumebooster.views.PagerSlidingTabStrip;
import com.volumestudio.volumebooster.R;

/**
 * Launcher: the three tabs over their pager, with the audio effects made at start.
 */
public class MainActivity extends BaseActivity {

  @Bind(R.id.tabs) PagerSlidingTabStrip tabs;
  @Bind(R.id.pager) ViewPager pager;

  @Override
  public Integer getLayoutResId() {
    return R.layout.activity_main;
  }

  @Override
  public void initViews() {
    pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
    tabs.setViewPager(pager);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Before the tabs, which use both singletons.
    AudioEffects effects = AudioEffects.getInstance();
    effects.initEffects(0);
    effects.setEnabled(PrefManager.getInstance(this).getBoolean(AudioEffects.AUTOSTART_KEY, false));
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    AudioEffects.getInstance().release();
    super.onDestroy();
  }
}
